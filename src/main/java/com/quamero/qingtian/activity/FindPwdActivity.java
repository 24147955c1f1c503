/*
 * Drives the password-reset screen: the user enters a phone number, asks for a verification code,
 * types the new password twice and submits. onCreate binds the views and registers the four inputs
 * with BaseEditListener, whose reported status becomes the submit button's enabled state.
 * onViewClicked handles every tap by view id. A code request starts a 60-second countdown on the
 * code label and sends the request. Submit checks that the two passwords match before sending the
 * reset request. The countdown is held in a field so onDestroy can cancel it.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamero.qingtian.R;
import com.quamero.qingtian.Retrofithttp.HttpClientApi;
import com.quamero.qingtian.Retrofithttp.HttpParamsHelper;
import com.quamero.qingtian.Retrofithttp.MyRetrofitCallBack;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.info.LoginInfo;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.view.BaseEditListener;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

import retrofit2.Response;

/**
 * 忘记密码页面
 */

public class FindPwdActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call.
     */
    @BindView(R.id.edit_phone_findpwd)
    EditText editPhoneFindpwd;
    @BindView(R.id.img_findpwd_eye)
    ImageView imgFindpwdEye;
    @BindView(R.id.edit_pwd_findpwd)
    EditText editPwdFindpwd;
    @BindView(R.id.edit_pwd_findpwd_two)
    EditText editPwdFindpwdTwo;
    @BindView(R.id.img_findpwd_eye_two)
    ImageView imgFindpwdEyeTwo;
    @BindView(R.id.edit_yzm_findpwd)
    EditText editYzmFindpwd;
    @BindView(R.id.tv_findpwd_code)
    TextView tvFindpwdCode;
    @BindView(R.id.btn_login_findpwd)
    Button btnLoginFindpwd;
    /**
     * True while the first password field is masked; each eye tap flips it and swaps the icon.
     * confirmPwdHidden does the same for the confirm field.
     */
    private boolean pwdHidden = true;
    private boolean confirmPwdHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen; it is set before setContentView, so the layout is
        // first shown in a fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_find_pwd);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initData uses the bound fields right after.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // A change in any of the four inputs reports one status, and that status is copied
        // straight into the submit button's enabled state.
        BaseEditListener.getInstance()
                .addListener(editPhoneFindpwd)
                .addListener(editPwdFindpwd)
                .addListener(editPwdFindpwdTwo)
                .addListener(editYzmFindpwd)
                .setOnEditChangeListener(new BaseEditListener.onEditChangeListener() {
                    @Override
                    public void onTextChange(boolean status) {
                        btnLoginFindpwd.setEnabled(status);
                    }
        });
    }

    /**
     * Left empty, so this screen builds no header of its own.
     */
    @Override
    public void initHeaderLayout() {


    }

    /**
     * One handler serves all six clickable views, and the branch is chosen by view id.
     */
    @OnClick({R.id.tv_findpwd_toregist, R.id.tv_findpwd_tologin,R.id.tv_findpwd_code, R.id.img_findpwd_eye, R.id.img_findpwd_eye_two, R.id.btn_login_findpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_findpwd_code:
                String phone = editPhoneFindpwd.getText().toString();
                // An empty phone number stops here, before the countdown starts and before any
                // request is built.
                if(MyEmptyUtils.isEmpty(phone)){
                    MyToastView.setCenter(mContext,"手机号码不能为空");
                    return;
                }
                // The countdown is started before the request is enqueued, so the label is
                // disabled from the first tick without waiting for the server.
                CodeSetting();
                getHttpcode(phone);
                break;
            case R.id.tv_findpwd_tologin:
                gotoActivity(LoginActivity.class,true);
                break;
            case R.id.tv_findpwd_toregist:
                gotoActivity(RegisterActivity.class,true);
                break;
            case R.id.img_findpwd_eye://密码切换
                // Going from masked to visible switches to the visible-password input type and
                // shows the open eye; the else branch restores text plus password variation and
                // the closed eye.
                if (pwdHidden) {
                    editPwdFindpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdHidden = false;
                    imgFindpwdEye.setImageResource(R.drawable.eye_open);
                } else {
                    editPwdFindpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdHidden = true;
                    imgFindpwdEye.setImageResource(R.drawable.eye_close);
                }
                // Changing the input type can move the caret, so it is put back at the end of the
                // current text.
                editPwdFindpwd.setSelection(editPwdFindpwd.getText().length());
                break;
            case R.id.img_findpwd_eye_two:
                if (confirmPwdHidden) {
                    editPwdFindpwdTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPwdHidden = false;
                    imgFindpwdEyeTwo.setImageResource(R.drawable.eye_open);
                } else {
                    editPwdFindpwdTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmPwdHidden = true;
                    imgFindpwdEyeTwo.setImageResource(R.drawable.eye_close);
                }
                // Same caret reset for the confirm field after its type change.
                editPwdFindpwdTwo.setSelection(editPwdFindpwdTwo.getText().length());
                break;
            case R.id.btn_login_findpwd:
                String phone2 = editPhoneFindpwd.getText().toString();
                String code = editYzmFindpwd.getText().toString();
                String newpwd = editPwdFindpwd.getText().toString();
                String confirmpwd = editPwdFindpwdTwo.getText().toString();
                // A mismatch stops here with a toast, so "abc123" against "abc124" never reaches
                // the request; two empty strings are equal and pass this check.
                if(!newpwd.equals(confirmpwd)){
                    MyToastView.setCenter(mContext,"两次密码不一致,请检查后重试");
                    return;
                }
                // At this point confirmpwd equals newpwd, so either value could be sent as the new
                // password.
                toFindPwdHttp(phone2,code,confirmpwd);
                break;
        }
    }

    /**
     * Uses the same getRegist call as registration, with type "0" and code name "findpwd".
     */
    private void toFindPwdHttp(String account, String code, String confirmpwd) {
        // On success the user is told to log in and is sent to LoginActivity; onFail adds no
        // handling of its own here.
        HttpClientApi.getCommonClientApi().getRegist(
                HttpParamsHelper.getRegist(code, confirmpwd, account, "0", "findpwd"))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall<LoginInfo>>(mContext) {
            @Override
            public void onFail(String error) {

            }
            @Override
            public void onSuccess(Response<RetrofitBaseCall<LoginInfo>> response) {
                MyToastView.setCenter(mContext,"修改密码成功请登录");
                gotoActivity(LoginActivity.class,true);
            }
        });
    }

    /**
     * Requests a code for the phone under the same "findpwd" name the reset call uses; success
     * only shows a toast, because the caller has already started the countdown.
     */
    private void getHttpcode(String phone) {
        HttpClientApi.getCommonClientApi().getRegistCode(HttpParamsHelper.getRegistCode(phone,"findpwd"))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall>(mContext) {
            @Override
            public void onFail(String error) {

            }

            @Override
            public void onSuccess(Response<RetrofitBaseCall> response) {
                MyToastView.setCenter(mContext,"验证码已发送,请注意查收");
            }
        });
    }



    /**
     * Holds the countdown most recently started by CodeSetting so onDestroy can cancel it; it
     * stays null until the first code request.
     */
    private CountDownTimer timer;

    private void CodeSetting() {
        // Runs 60000 ms in 1000 ms steps, and integer division drops the fraction:
        // millisUntilFinished 59400 gives 59400/1000 = 59, shown as "剩余:59s".
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive while the activity is closing or after its views are
                // unbound, so both cases return without touching the label.
                if(isFinishing()){
                    return;
                }
                if(tvFindpwdCode == null){
                    return;
                }
                tvFindpwdCode.setText("剩余:" + String.valueOf(millisUntilFinished / 1000) + "s");

                // The label is disabled again on every tick so it stays untappable until onFinish.
                tvFindpwdCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                if(isFinishing()){
                    return;
                }
                if(tvFindpwdCode == null){
                    return;
                }
                // After the full 60 s the label shows the retry text and becomes tappable again.
                tvFindpwdCode.setText("重新获取");
                tvFindpwdCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks once the activity is gone; timer
        // is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }

}
