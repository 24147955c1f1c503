/*
 * Glide transformation that center-crops to the target size and then rounds the corners, with a
 * radius of 4dp converted to pixels. The radius is part of equals, hashCode and the disk cache
 * key, so different radii are cached separately.
 */
package com.qingtian.mylibrary.views;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.qingtian.mylibrary.utils.MySizeUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角（4dp）；先居中裁剪，因为 transform() 会替换掉 RequestOptions 里的 centerCrop
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.qingtian.mylibrary.views.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private final int mRadius;

    public GlideRoundTransform(Context context) {
        // Depends on the Context's density; at density 3, 4 * 3 + 0.5 = 12.5 truncates to 12px.
        mRadius = MySizeUtils.dip2px(context, 4);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop may return the input itself when no crop is needed, which is why the check
        // below compares references.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = TransformationUtils.roundedCorners(pool, cropped, mRadius);
        if (cropped != toTransform) {
            // The intermediate crop is not needed after rounding, so it goes back to the pool for
            // reuse. The input bitmap is left alone.
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        // Mixes the radius into the ID hash, so instances with different radii hash differently.
        return ID.hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes; for example, 12 becomes 00 00 00 0C.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadius).array());
    }
}
