/*
 * Gets an image from the camera or the gallery, optionally sends it through the system crop
 * screen, and then hands a File and a Uri to a PhotoSelectListener. takePhoto and selectPhoto
 * start another activity with a request code. The hosting Activity must pass its onActivityResult
 * arguments to attachToActivityForResult, which reads the result and, when cropping is on, calls
 * zoomPhoto and waits for a third result. imgPath, mInputFile, mOutputFile and mOutputUri carry
 * state between these steps, so the same instance must receive the results of the requests it
 * started. New file names are built from the current time under the app's directory on external
 * storage.
 */
package com.quamero.qingtian.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class LQRPhotoSelectUtils {

  public static final int REQ_TAKE_PHOTO = 10001;//拍照选取请求码
  public static final int REQ_SELECT_PHOTO = 10002;//图片选取请求码
  public static final int REQ_ZOOM_PHOTO = 10003;//图片剪切请求码

  /**
   * Both constructors replace this storage-root path with one from generateImgePath.
   */
  private String imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + String.valueOf(System.currentTimeMillis()) + ".jpg";//拍照保存路径

  private File mInputFile;//原图
  private File mOutputFile;//剪切后图
  private Uri mOutputUri = null;//裁剪之后的输出路径
  private Activity mActivity;
  /**
   * The constructor sets this to the package name plus ".fileprovider", and setAuthorities can
   * replace it.
   */
  private String AUTHORITIES = "packageName.fileprovider";//provider的manifest属性authorities

  private boolean mShouldCrop = false;//是否裁剪

  PhotoSelectListener mListener;

  public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
    this.mActivity = activity;
    this.mListener = listener;
    this.mShouldCrop = shouldCrop;
    AUTHORITIES = activity.getPackageName() + ".fileprovider";
    this.imgPath = generateImgePath();
  }

  public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, int mAspectX, int mAspectY, int mOutputX, int mOutputY) {
    // This overload always turns cropping on, and its values replace the default 1:1 aspect and
    // 800 by 480 output size.
    this(activity, listener, true);
    this.mAspectX = mAspectX;
    this.mAspectY = mAspectY;
    this.mOutputX = mOutputX;
    this.mOutputY = mOutputY;
  }

  public void setAuthorities(String authorities) {
    AUTHORITIES = authorities;
  }

  public void setImgPath(String imgPath) {
    this.imgPath = imgPath;
  }

  /**
   * 拍照获取图片
   */
  public void takePhoto() {
    Uri imgUri;
    File mFile = new File(imgPath);
    // The camera app writes straight to this path, so its directory has to exist first.
    if (!mFile.getParentFile().exists()) {
      mFile.getParentFile().mkdirs();
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      imgUri = Uri.fromFile(mFile);
    } else {
      ContentValues contentValues = new ContentValues(1);
      contentValues.put(MediaStore.Images.Media.DATA, mFile.getAbsolutePath());
      imgUri = mActivity.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }
    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
    mActivity.startActivityForResult(takePhotoIntent, REQ_TAKE_PHOTO);
  }

  /**
   * 选择图片
   */
  public void selectPhoto() {
    // The picker returns a content URI in the result data, which attachToActivityForResult maps
    // back to a file path.
    final Intent selectPhotoIntent = new Intent(Intent.ACTION_PICK, null);
    selectPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    mActivity.startActivityForResult(selectPhotoIntent, REQ_SELECT_PHOTO);
  }

  /**
   * Sent to the crop screen as the aspectX/aspectY and outputX/outputY extras.
   */
  private int mAspectX = 1, mAspectY = 1;//裁剪时的宽比例、高比例
  private int mOutputX = 800, mOutputY = 480;//裁剪时的宽、高

  /**
   * 剪裁图片
   *
   * @param inputFile  输入文件（原文件）
   * @param outputFile 输出文件（剪切后文件）
   */
  private void zoomPhoto(File inputFile, File outputFile) {
    File parentFile = outputFile.getParentFile();
    if (!parentFile.exists()) {
      parentFile.mkdirs();
    }
    Intent intent = new Intent("com.android.camera.action.CROP");

    // From N on, the crop app receives a MediaStore content URI for the input, found or inserted
    // by getImageContentUri, instead of a file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Uri inputUri = getImageContentUri(mActivity, inputFile);
      intent.setDataAndType(inputUri, "image/*");
    } else {
      intent.setDataAndType(Uri.fromFile(inputFile), "image/*");
    }
    // crop为true是设置在开启的intent中设置显示的view可以剪裁
    intent.putExtra("crop", "true");

    // aspectX aspectY 是宽高的比例
    intent.putExtra("aspectX", mAspectX);
    intent.putExtra("aspectY", mAspectY);

    // outputX outputY 是剪裁图片的宽高
    intent.putExtra("outputX", mOutputX);
    intent.putExtra("outputY", mOutputY);

    //不直接返回data
    intent.putExtra("return-data", false);

    // The crop app saves its JPEG result into outputFile, and attachToActivityForResult later
    // reports that same file.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    mActivity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
  }

  //在Activity中回调
  public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
    // A cancelled or failed result leaves all state as it was and calls no listener.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    Uri uri;
    switch (requestCode) {
      case REQ_TAKE_PHOTO:
        // The camera wrote to imgPath, the output target that takePhoto gave it.
        mInputFile = new File(imgPath);
        if (mShouldCrop) {//裁剪
          // Cropping writes to a new time-named file, and the captured original stays at imgPath
          // until the crop result arrives.
          mOutputFile = new File(generateImgePath());
          mOutputUri = Uri.fromFile(mOutputFile);
          zoomPhoto(mInputFile, mOutputFile);
        } else {//不裁剪
          uri = Uri.fromFile(mInputFile);
          mOutputUri = uri;
          if (mListener != null) {
            mListener.onFinish(mInputFile, uri);
          }
        }
        break;
      case REQ_SELECT_PHOTO:
        if (data != null) {
          Uri originalUri = data.getData();
          // The DATA column holds the file path behind the picked content URI, and only the first
          // row is read.
          String[] proj = {MediaStore.Images.Media.DATA};
          @SuppressWarnings("deprecation")
          Cursor cursor = mActivity.managedQuery(originalUri, proj, null, null, null);
          int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          cursor.moveToFirst();
          String inputPath = cursor.getString(columnIndex);
          mInputFile = new File(inputPath);
          if (mShouldCrop) {//裁剪
            mOutputFile = new File(generateImgePath());
            mOutputUri = Uri.fromFile(mOutputFile);
            zoomPhoto(mInputFile, mOutputFile);
          } else {//不裁剪
            uri = Uri.fromFile(mInputFile);
            mOutputUri = uri;
            if (mListener != null) {
              mListener.onFinish(mInputFile, uri);
            }
          }
        }
        break;
      case REQ_ZOOM_PHOTO:
        if (data != null && mOutputUri != null) {
          // Deletes the camera file at imgPath if it exists, because the cropped copy in
          // mOutputFile takes its place.
          File f = new File(imgPath);
          if (f.exists()) {
            f.delete();
          }
          if (mListener != null) {
            // Reports the cropped file together with the file URI built before the crop started.
            mListener.onFinish(mOutputFile, mOutputUri);
          }
        }
        break;
    }
  }

  /**
   * Looks up the MediaStore id for the file's path and appends it as the last path segment of
   * the images URI. If no row exists but the file does, a row is inserted. If the file is missing,
   * returns null.
   */
  private Uri getImageContentUri(Context context, File file) {
    String filePath = file.getAbsolutePath();
    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
    if (cursor != null && cursor.moveToFirst()) {
      int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
      cursor.close();
      // For example, id 42 gives the images URI with /42 appended.
      return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
    } else {
      if (cursor != null) {
        cursor.close();
      }
      if (file.exists()) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      } else {
        return null;
      }
    }
  }

  public interface PhotoSelectListener {
    void onFinish(File mOutputFile, Uri mOutputPathUri);
  }

  /**
   * 生成拍照、剪切后图片的名字
   */
  private String generateImgePath() {
    // Names come from the millisecond clock, so two calls within the same millisecond return the
    // same path.
    return getExternalStoragePath() + File.separator + String.valueOf(System.currentTimeMillis()) + ".jpg";
  }

  //获取外部存储路径
  private String getExternalStoragePath() {
    // Points to Android/data/<package> on external storage and ends with a separator.
    return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + "/" + "data" + "/" + mActivity.getPackageName() + File.separator;
  }
}
