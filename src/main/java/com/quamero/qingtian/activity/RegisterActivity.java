/*
 * Registers an account with phone, password and verification code. An edit listener watches the
 * three fields and sets the register button's enabled state from the status it reports. Tapping
 * the code label starts a countdown on it and requests a code for the phone; tapping register
 * sends phone, code and password, and on success moves to LoginActivity and closes this page. The
 * eye icon toggles whether the password is shown, and the countdown is cancelled in onDestroy.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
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
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.info.LoginInfo;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.view.BaseEditListener;
import com.quamero.qingtian.view.CodeCountDownTimer;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

import retrofit2.Response;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edit_phone_regist)
    EditText editPhoneRegist;
    @BindView(R.id.edit_pwd_regist)
    EditText editPwdRegist;
    @BindView(R.id.img_regist_eye)
    ImageView imgRegistEye;
    @BindView(R.id.edit_yzm_regist)
    EditText editYzmRegist;
    @BindView(R.id.tv_regist_code)
    TextView tvRegistCode;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    /**
     * true means the next eye tap reveals the password.
     */
    private boolean pwdHidden = true;
    /**
     * Held so onDestroy can cancel the running countdown; each code tap replaces it with a new
     * one.
     */
    private CodeCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // The button's enabled state follows the status the listener reports for these three
        // fields.
        BaseEditListener.getInstance()
                .addListener(editPhoneRegist)
                .addListener(editPwdRegist)
                .addListener(editYzmRegist)
                .setOnEditChangeListener(new BaseEditListener.onEditChangeListener() {
                    @Override
                    public void onTextChange(boolean status) {
                        btnRegist.setEnabled(status);
                    }
                });
    }

    @Override
    public void initHeaderLayout() {
        BaseWhiteHeaderView header = new BaseWhiteHeaderView(this);
        header.setTitleText("注册");
        header.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(header);
    }

    @OnClick({R.id.img_regist_eye, R.id.tv_regist_code, R.id.btn_regist, R.id.tv_regist_tologin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_regist_code:
                String phone = editPhoneRegist.getText().toString();
                // An empty phone stops here, before any countdown starts or request is sent.
                if (MyEmptyUtils.isEmpty(phone)) {
                    MyToastView.setCenter(mContext, "手机号码不能为空");
                    return;
                }
                // The countdown starts before the request, whatever its outcome.
                timer = new CodeCountDownTimer(tvRegistCode);
                timer.start();
                getHttpcode(phone);
                break;
            case R.id.img_regist_eye://密码切换
                if (pwdHidden) {
                    // Switching the input type shows the characters; the icon changes with it so
                    // it matches the current state.
                    editPwdRegist.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdHidden = false;
                    imgRegistEye.setImageResource(R.drawable.eye_open);
                } else {
                    editPwdRegist.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdHidden = true;
                    imgRegistEye.setImageResource(R.drawable.eye_close);
                }
                // Changing the input type can move the cursor, so it is put back at the end; with
                // 6 characters the selection becomes 6.
                editPwdRegist.setSelection(editPwdRegist.getText().length());
                break;
            case R.id.btn_regist:
                // Values are sent as typed, with no checks here; a disabled button does not
                // deliver this click.
                toRegistHttp(editPhoneRegist.getText().toString(), editYzmRegist.getText().toString(), editPwdRegist.getText().toString());
                break;
            case R.id.tv_regist_tologin:
                gotoActivity(LoginActivity.class, true);
                break;
        }
    }

    private void toRegistHttp(String phone, String code, String password) {
        // Argument order is code, password, phone, then the constants "1" and "register", unlike
        // this method's own parameter order.
        HttpClientApi.getCommonClientApi().getRegist(
                HttpParamsHelper.getRegist(code, password, phone, "1", "register"))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall<LoginInfo>>(mContext) {
            @Override
            public void onFail(String error) {

            }

            @Override
            public void onSuccess(Response<RetrofitBaseCall<LoginInfo>> response) {
                MyToastView.setCenter(mContext, "注册成功请登录");
                // true closes the registration page, so back from login does not return here.
                gotoActivity(LoginActivity.class, true);
            }
        });
    }

    private void getHttpcode(String phone) {
        // Uses the same "register" value as the registration request.
        HttpClientApi.getCommonClientApi().getRegistCode(HttpParamsHelper.getRegistCode(phone, "register"))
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops the countdown from updating tvRegistCode after the activity is gone.
            timer.cancel();
        }
    }
}
