/*
 * Shows the installed version name. A tap on the update row asks the server whether a newer build
 * exists, sending the current version name. A response with a non-empty download URL starts
 * DownApkUtils on it; otherwise a toast says the app is current.
 */
package com.quamero.qingtian.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamero.qingtian.R;
import com.quamero.qingtian.Retrofithttp.HttpClientApi;
import com.quamero.qingtian.Retrofithttp.HttpParamsHelper;
import com.quamero.qingtian.Retrofithttp.MyRetrofitCallBack;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.info.UpdateInfo;
import com.quamero.qingtian.utils.DownApkUtils;
import com.quamero.qingtian.utils.MyToastView;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

import retrofit2.Response;

/**
 * 设置：当前版本和检查更新
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;
    /**
     * Stays empty if the package lookup fails, and that empty value is then both shown and sent in
     * the update check.
     */
    private String versionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        try {
            // Looks up this app's own package; a NameNotFoundException is caught and only printed.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvSettingVersion.setText("当前版本 " + versionName);
    }

    @Override
    public void initHeaderLayout() {
        BaseWhiteHeaderView header = new BaseWhiteHeaderView(this);
        header.setTitleText("设置");
        header.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(header);
    }

    //检查更新
    @OnClick(R.id.rel_setting_update)
    public void onViewClicked() {
        // The request carries versionName as read in onCreate.
        HttpClientApi.getCommonClientApi().getcheckUpdate(HttpParamsHelper.getcheckUpdate(versionName))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall<UpdateInfo>>(mContext) {
            @Override
            public void onSuccess(Response<RetrofitBaseCall<UpdateInfo>> response) {
                UpdateInfo data = response.body().getData();
                // A null data body and an empty URL both count as up to date; for example, data
                // with an empty verUrl shows the toast.
                if (data != null && MyEmptyUtils.isNotEmpty(data.getVerUrl())) {
                    new DownApkUtils().downApk(mContext, data.getVerUrl());
                } else {
                    MyToastView.setCenter(mContext, "已是最新版本");
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
