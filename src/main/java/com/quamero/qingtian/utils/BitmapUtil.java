/*
 * Saves an image into the device gallery from either a web URL or an inline base64 data string.
 * savePicture picks the route: a URL is downloaded and decoded by url2bitmap, a data string is
 * decoded by savePictureBase64, and both pass the Bitmap to saveBitmap. saveBitmap writes a PNG
 * into the app's external files area, copies those bytes into a new MediaStore image entry,
 * requests a media scan and deletes the temporary file. A single shared instance is created lazily
 * through getInstance.
 */
package com.quamero.qingtian.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtil {

    private BitmapFactory.Options mOptions;//保存bitmap配置
    private static BitmapUtil sInstance;//单例对象

    private BitmapUtil(){
        mOptions=new BitmapFactory.Options();
        mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        mOptions.inDither=true;
        mOptions.inSampleSize=1;
    }

    public static BitmapUtil getInstance(){
        // 双重检查
        if (sInstance == null) {
            synchronized (BitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BitmapUtil();
                }
            }
        }
        return sInstance;
    }


    public boolean savePicture(Context context, String url) {
        // 检查传入的图像地址是否为空
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // result stays false for a string that is neither a valid URL nor contains "data:image".
        boolean result=false;
        if (URLUtil.isValidUrl(url)) {
            result= url2bitmap(context,url);
        } else if (url.contains("data:image")) {
            result= savePictureBase64(context,url);
        }
        return result;
    }


    /**
     * 将图片转换为Bitmap然后传给 saveBitmap()方法保存
     *
     * @param context 上下文
     * @param url     图片URL
     * @return true: 下载成功, false: 下载失败
     */
    public boolean url2bitmap(Context context,String url){
        try {
            // 创建URL连接
            URL u = new URL(url);
            URLConnection connection = u.openConnection();
            // getContentLength connects implicitly, so the size is known before connect; a
            // non-HTTP URL fails the cast with ClassCastException, which the catch below turns
            // into false.
            final int length = ((HttpURLConnection) connection).getContentLength(); // 图片总大小
            connection.connect();

            // 获取图片的Bitmap
            InputStream inputStream = connection.getInputStream();
            // Without a content length (a chunked answer) length is -1, so the default buffer size is used.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(inputStream, length) : new BufferedInputStream(inputStream);
            // decodeStream returns null for data that is not a decodable image, and that null is
            // tested before saving.
            Bitmap bitmap = BitmapFactory.decodeStream(bis);

            bis.close();
            inputStream.close();

            // Success needs both a decoded bitmap and a non-null path from saveBitmap.
            return bitmap != null && saveBitmap(context, bitmap)!=null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存base64格式的图片
     *
     * @param context 上下文
     * @param base64  图片base64字符段
     * @return true: 下载成功, false: 下载失败
     */
    public boolean savePictureBase64(Context context, String base64) {
        // Expects a data URI such as "data:image/png;base64,<payload>"; index 1 after splitting on
        // commas is the payload, and input without a comma throws ArrayIndexOutOfBoundsException
        // to the caller.
        String imgData=base64.split(",")[1];

        byte[] decodedString = Base64.decode(imgData, Base64.DEFAULT);

        // An undecodable payload gives a null bitmap; saveBitmap then throws on compress inside
        // its try and returns null, so this method returns false.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        return saveBitmap(context,bitmap)!=null;
    }

    /**
     * 将Bitmap保存到相册中
     *
     * @param context 上下文
     * @param bitmap  需要保存的图片
     * @return 文件地址string
     */
    public String saveBitmap(Context context, Bitmap bitmap) {
        // Stays null unless the gallery write is reached, which is what callers test.
        String result=null;

        File imageFile = null;
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        OutputStream os = null;

        try {
            // 通过应用私有路径获得保存路径和文件类
            File appDir = new File(context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES) + context.getPackageName()+"/photo/");
            if (!appDir.exists()) {
                // The mkdirs result is only logged; if the folder cannot be made, the
                // FileOutputStream below throws and the method returns null.
                Log.e("aaa->","is: "+appDir.mkdirs());
            }
            imageFile = new File(appDir, getCurTimeString() + ".png");
            fos = new FileOutputStream(imageFile);

            // 将bitmap保存为本地文件
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // 使用OutputStream写入保存图像的相册

            ContentValues values = new ContentValues();
            // 标题
            values.put(MediaStore.MediaColumns.DISPLAY_NAME,
                    getCurTimeString() + ".png");
            // 格式
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // 文件名
            values.put(MediaStore.MediaColumns.TITLE, "Image.png");
            // 路径
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/");
            // getCurTimeString is called a second time for DISPLAY_NAME, so the gallery name can
            // differ by milliseconds from the temporary file's name.
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = context.getContentResolver();
            // insert returns null when the provider refuses the entry; os then stays null, nothing
            // is copied and the result stays null.
            final Uri insertUri = resolver.insert(external, values);

            bis = new BufferedInputStream(new FileInputStream(imageFile));
            if (insertUri != null) {
                os = resolver.openOutputStream(insertUri);
            }
            if (os != null) {
                // Copies the temporary PNG in 4 KB chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024 * 4];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.flush();
            }

            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(imageFile)));

            // Only a picture written to the gallery counts as saved.
            result = os != null ? imageFile.getPath() : null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
                if (os != null) os.close();
                if (bis != null) bis.close();
                // The temporary file is deleted even after success, since the gallery entry holds
                // its own copy; if an exception came before imageFile was assigned, this call
                // throws and is caught below.
                imageFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * 获取当前时间的字符串
     * @return 时间字符串
     */
    public String getCurTimeString() {
        // The pattern gives a 17-digit string down to milliseconds, so names differ for calls at
        // least a millisecond apart.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return sdf.format(new Date());
    }
}
