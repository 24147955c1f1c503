/*
 * Downloads an installer package and hands it to the system installer. downApk shows a progress
 * dialog, and download then fetches the file with OkHttpUtils into the app's external files folder
 * "by" as by.apk. Progress, success and failure are relayed through an HttpCallBack: progress goes
 * to the dialog's handler, and success dismisses the dialog and calls setup. setup opens the
 * package with an ACTION_VIEW intent of the package-archive MIME type.
 */
package com.quamero.qingtian.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quamero.qingtian.base.BaseApplication;
import com.quamero.qingtian.view.SuccinctProgress;
import com.qingtian.mylibrary.httpcallback.HttpCallBack;
import com.qingtian.mylibrary.utils.MyNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class DownApkUtils {
    /**
     * Created again on each downApk call and used by the callback to update and dismiss the
     * dialog.
     */
    private SuccinctProgress succinct;

    public void downApk(Context context, String appUrl) {
        succinct = new SuccinctProgress();
        succinct.showSuccinctProgress(context, false, false);
        // This path is both the download target folder and the base that setup later joins with
        // "/by.apk".
        String path =  context.getExternalFilesDir("by") + "";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        DownApkUtils.download(context, appUrl, path, new HttpCallBack() {
            @Override
            public void onSuccess(String file) {
                super.onSuccess(file);
                succinct.dismiss();
                // Uses the folder path captured above, not the name passed to onSuccess.
                setup(context, new File(path));
            }

            @Override
            public void onFailure(int status_code, String msg) {
                super.onFailure(status_code, msg);
                MyToastView.setCenter(context, "下载失败,请检查网络后重试!");
                succinct.dismiss();
            }

            @Override
            public void onLoading(Float progress) {
                super.onLoading(progress);
                // A fresh Message per update carries the progress in a Bundle under the key "data"
                // for the dialog's handler.
                succinct.pd.setMax(100);
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putFloat("data", progress);
                message.setData(bundle);
                succinct.handler.sendMessage(message);
            }
        });
    }

    //安装APP的方法
    private void setup(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //申请临时访问权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri（android 7.0需要这样的方法跨应用访问）
            //安装APP所需参数，调用系统自带Android安装的service
            File apkFile = new File(file + "/by.apk");
            Uri uri = FileProvider.getUriForFile(BaseApplication.getInstance(), "com.bigomex.blockchain.fileProvider", apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.parse("file://" + file + "/by.apk"), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * 文件下载
     */
    public static synchronized void download(Context context, String fileUrl, final String destFileDir, final HttpCallBack callBack) {
        // Without a connection no request is made: a Toast is shown and onFailure gets status 0,
        // the same code used for request errors.
        if (MyNetUtils.isNetworkConnected(context)) {
            GetBuilder getBuilder = OkHttpUtils.get().url(fileUrl);
            getBuilder.addHeader("Content-Type", "application/json");
            getBuilder.addHeader("charset", "utf-8");
            // FileCallBack writes the response body to destFileDir/by.apk, and each of its
            // callbacks is relayed to the matching HttpCallBack method.
            getBuilder.build().execute(new FileCallBack(destFileDir, "by.apk") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    callBack.onFailure(0, e.getMessage());
                }

                @Override
                public void onResponse(File response, int id) {
                    // Only the file's name, not its full path, reaches onSuccess.
                    callBack.onSuccess(response.getName());
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    callBack.onLoading(progress);
                }
            });
        } else {
            Toast.makeText(context, "网络连接失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            callBack.onFailure(0, "网络连接失败");
        }
    }
}
