/*
 * Wraps Glide so that callers can load an image into an ImageView with one static call. Each
 * method builds its own RequestOptions and starts a request from a URL or path string, a byte
 * array, or a resource id, and the static drawable ids serve as error images. Requests started
 * with BaseApplication.getInstance() follow the application's lifecycle, while those given a
 * Context follow that context. The byte-array loads turn the disk cache off; the first two loader
 * overloads and loaderFromDrawable keep only the decoded result on disk.
 */
package com.quamero.qingtian.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseApplication;
import com.qingtian.mylibrary.views.GlideCircleTransform;
import com.qingtian.mylibrary.views.GlideRoundTransform;

public class MyImageLoaderUtils {

    private static String key="http://";

    /**
     * Shown only when a load fails; no method here sets any of these ids as a placeholder during
     * loading.
     */
    private static int loadingDrawableId = R.drawable.no_icon;
    private static int failureDrawableId = R.drawable.no_icon;
    /**
     * Used only as the error image of the circular loadRound request.
     */
    private static int loadingDrawableTouXiang=R.drawable.no_touxiang;


    /**
     * gif动图加载
     *
     * @param mImageView
     * @param gifResId
     */
    public static void loaderGif(ImageView mImageView, int gifResId) {
        // asGif makes the request decode an animated GIF, and thumbnail(0.2f) first shows a copy
        // at a fifth of the target size while the full load runs.
        Glide.with(BaseApplication.getInstance()).asGif().load(gifResId).thumbnail(0.2f).into(mImageView);
    }
    /**
     * mImageView 显示对象
     * */
    public static void loadBitPic(Context context, byte[] bytes, ImageView mImageView) {
        // Disk caching is off, so the bytes are decoded again on every call, and a failed decode
        // shows the default error drawable.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(loadingDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(bytes)
                .apply(options)
                .into(mImageView);
    }

  public static void loadRound(Context context, String mediaPath, ImageView mImageView) {
      // A circular image with its own error drawable, at HIGH priority so that Glide schedules it
      // ahead of normal-priority requests.
      RequestOptions options = new RequestOptions()
              .centerCrop()
              .error(loadingDrawableTouXiang)
              .priority(Priority.HIGH)
              .transform(new GlideCircleTransform());
      Glide.with(context)
              .load(mediaPath)
              .apply(options)
              .into(mImageView);

  }


    /*
    显示圆角*/
    public static void loadRoundCorner(Context context, String mediaPath, ImageView mImageView) {
        // Unlike the other loaders, no error drawable is set here; GlideRoundTransform is built
        // with the caller's context.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context));

        Glide.with(context)
                .load(mediaPath)
                .apply(options)
                .into(mImageView);
    }

    public static void loadRoundBitmap(Context context,  byte[] bytes, ImageView mImageView) {
        // The byte-array form of loadRound: it uses the same circle transform, but with the
        // default error image and no disk cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(loadingDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideCircleTransform());
        Glide.with(context)
                .load(bytes)
                .apply(options)
                .into(mImageView);
    }
    /**
     * @param mediaPath  图片地址
     * @param mImageView 显示对象
     */
    public static void loader(ImageView mImageView, String mediaPath) {
        // RESOURCE stores only the decoded, transformed image on disk, not the downloaded
        // original, and skipMemoryCache(false) keeps the memory cache in use.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .error(loadingDrawableId)
                .priority(Priority.HIGH)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The 0.1 thumbnail, for example 30 by 30 px for a 300 by 300 px view, is shown first, and
        // the full image then fades in over 200 ms.
        Glide.with(BaseApplication.getInstance())
                .load(mediaPath)
                .transition(new DrawableTransitionOptions().crossFade(200))
                .thumbnail(0.1f)
                .apply(options)
                .into(mImageView);
    }

    /**
     * The same request as the two-argument loader, except that a failure shows errorId.
     */
    public static void loader(ImageView mImageView, String mediaPath, int errorId) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .error(errorId)
                .priority(Priority.HIGH)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(BaseApplication.getInstance())
                .load(mediaPath)
                .transition(new DrawableTransitionOptions().crossFade(200))
                .thumbnail(0.1f)
                .apply(options)
                .into(mImageView);
    }

    public static void loader(ImageView mImageView, String mediaPath, int mW, int mH) {
        // override requests mW by mH pixels instead of the view's measured size, for example 200
        // by 100, and nothing is written to the disk cache.
        RequestOptions options = new RequestOptions()
                .error(loadingDrawableId)
                .skipMemoryCache(false)
                .override(mW, mH).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(BaseApplication.getInstance())
                .load(mediaPath)
                .apply(options)
                .into(mImageView);
    }

    public static void loaderFromDrawable(int mDrawableId, ImageView mImageView) {
        // Loads a local drawable resource through Glide, so it gets the same centre crop, caching
        // and thumbnail handling as a remote image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(loadingDrawableId)
                .priority(Priority.HIGH)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(BaseApplication.getInstance())
                .load(mDrawableId)
                .thumbnail(0.1f)
                .apply(options)
                .into(mImageView);
    }
}
