package com.quamero.qingtian.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamero.qingtian.R;
import com.quamero.qingtian.Retrofithttp.HttpClientApi;
import com.quamero.qingtian.Retrofithttp.HttpParamsHelper;
import com.quamero.qingtian.Retrofithttp.MyRetrofitCallBack;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.info.JumpInfo;
import com.quamero.qingtian.info.MyIpInfo;
import com.quamero.qingtian.utils.Const;
import com.quamero.qingtian.utils.IpUtils;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;
import com.qingtian.mylibrary.utils.MyLogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.start_image)
    ImageView startImage;
    @BindView(R.id.start_time)
    TextView startTime;

    private boolean ISH5TEST = false;

    @Override
    public void initHeaderLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无状态栏模式
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initFaceBook();

        if (ISH5TEST) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(Const.H5TITLE, "H5");
            intent.putExtra(Const.H5URL, "http://m.test.example/");
            startActivity(intent);
            Toast.makeText(mContext,"Test",Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                final String ipstr = IpUtils.getOutNetIP(mContext);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setIpHttp(ipstr);
                    }
                });
            }
        }).start();

    }


    private void initFaceBook() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(
                    "com.bigomex.blockchain", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e("KeyHash:", keyHash);
            }
        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    private void setIpHttp(String ip) {
        IpUtils.getIPAddress(mContext);
        String appstr = getResources().getString(R.string.app_name);
        Call<RetrofitBaseCall<MyIpInfo>> call = HttpClientApi.getCommonClientApi().getHotip(HttpParamsHelper.getHotIp(ip,"谷歌",appstr));
        call.enqueue(new MyRetrofitCallBack<RetrofitBaseCall<MyIpInfo>>(mContext) {
            @Override
            public void onSuccess(Response<RetrofitBaseCall<MyIpInfo>> response) {
                if (response.body().getData().getResult().getIs_black().equals("0")) {
                    initJump();
                } else {
                    gotoActivity(Main2Activity.class,true);
                }
            }

            @Override
            public void onFail(String msg) {
                initJump();
            }
        });
    }

    private void initJump() {
        Call<RetrofitBaseCall<JumpInfo>> call = HttpClientApi.getCommonClientApi().getJump(HttpParamsHelper.getJump("100027"));
        call.enqueue(new MyRetrofitCallBack<RetrofitBaseCall<JumpInfo>>(mContext) {
            @Override
            public void onSuccess(Response<RetrofitBaseCall<JumpInfo>> response) {
                if (response.body().getData().getResult().get(0).getZt().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Const.H5TITLE, "");
                    bundle.putString(Const.H5URL,response.body().getData().getResult().get(0).getAsd() );
                    gotoActivity(WebViewActivity.class, bundle, true);
                } else {
                    gotoActivity(Main2Activity.class, true);
                }
            }

            @Override
            public void onFail(String msg) {
                MyLogUtils.e(msg);
                gotoActivity(Main2Activity.class, true);
            }
        });
    }

    /**
     * 请求权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(WelcomeActivity.this, "Deny permission will not be able to use the program", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
