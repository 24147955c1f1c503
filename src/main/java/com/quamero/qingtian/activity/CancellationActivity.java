/*
 * Screen for deleting the signed-in account. It shows the phone number stored in SPUtils. The code
 * button starts a countdown on itself and requests a verification code for that number. The cancel
 * button submits the number with the typed code. On success the activity clears the stored token
 * and phone, posts a USERINFO event so other screens refresh, and closes. The countdown is
 * cancelled when the screen is destroyed.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.quamero.qingtian.event.MyEvent;
import com.quamero.qingtian.event.MyEventBusUtil;
import com.quamero.qingtian.event.MyEventCode;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.CodeCountDownTimer;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;

import retrofit2.Response;

/**
 * 注销账号：验证已登录的手机号后删除账号
 */
public class CancellationActivity extends BaseActivity {

    @BindView(R.id.tv_cancel_phone)
    TextView tvCancelPhone;
    @BindView(R.id.edit_yzm_cancel)
    EditText editYzmCancel;
    @BindView(R.id.tv_cancel_code)
    TextView tvCancelCode;
    /**
     * Read once in onCreate and used by both requests; it is an empty string when nothing is
     * stored.
     */
    private String phone;
    /**
     * Holds the countdown most recently started from the code button.
     */
    private CodeCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        // Must come after setContentView so the bound views exist.
        ButterKnife.bind(this);
        phone = SPUtils.getIns(mContext).getString(SPkeyUtils.PHONE, "");
        tvCancelPhone.setText(phone);
    }

    @Override
    public void initHeaderLayout() {
        BaseWhiteHeaderView header = new BaseWhiteHeaderView(this);
        header.setTitleText("注销账号");
        header.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(header);
    }

    @OnClick({R.id.tv_cancel_code, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_code:
                // Each tap creates and starts a new countdown before the request is sent, whatever
                // the request's outcome.
                timer = new CodeCountDownTimer(tvCancelCode);
                timer.start();
                getHttpcode();
                break;
            case R.id.btn_cancel:
                toCancellationHttp(editYzmCancel.getText().toString());
                break;
        }
    }

    private void getHttpcode() {
        // Both requests pass the same "cancellation" value alongside the phone.
        HttpClientApi.getCommonClientApi().getRegistCode(HttpParamsHelper.getRegistCode(phone, "cancellation"))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall>(mContext) {
            @Override
            public void onFail(String error) {

            }

            @Override
            public void onSuccess(Response<RetrofitBaseCall> response) {
                MyToastView.setCenter(mContext, "验证码已发送,请注意查收");
            }
        });
    }

    private void toCancellationHttp(String code) {
        HttpClientApi.getCommonClientApi().getCancellation(HttpParamsHelper.getCancellation(phone, code, "cancellation"))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall>(mContext) {
            @Override
            public void onFail(String error) {

            }

            @Override
            public void onSuccess(Response<RetrofitBaseCall> response) {
                // Removing the token and phone signs the user out locally.
                SPUtils.getIns(mContext).removeKey(SPkeyUtils.TOKEN);
                SPUtils.getIns(mContext).removeKey(SPkeyUtils.PHONE);
                // Posted before finish so listeners reload user info.
                MyEventBusUtil.sendEvent(new MyEvent<>(MyEventCode.USERINFO));
                MyToastView.setCenter(mContext, "账号已注销");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the countdown from updating the code button after the screen is
        // gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
