/*
 * Sign-in screen. Typing in the phone and password fields drives the login button's enabled state
 * through BaseEditListener. The eye icon switches the password between masked and visible, and two
 * links open the register and password-reset screens. A successful login stores the token from the
 * response and the typed phone in SPUtils, posts a USERINFO event and closes the screen.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.quamero.qingtian.info.LoginInfo;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.BaseEditListener;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;

import retrofit2.Response;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_phone_login)
    EditText editPhoneLogin;
    @BindView(R.id.edit_pwd_login)
    EditText editPwdLogin;
    @BindView(R.id.img_login_eye)
    ImageView imgLoginEye;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Starts true, so the first tap on the eye reveals the password.
     */
    private boolean pwdHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Both fields report to one listener, and the status it passes decides whether login can
        // be pressed.
        BaseEditListener.getInstance()
                .addListener(editPhoneLogin)
                .addListener(editPwdLogin)
                .setOnEditChangeListener(new BaseEditListener.onEditChangeListener() {
                    @Override
                    public void onTextChange(boolean status) {
                        btnLogin.setEnabled(status);
                    }
                });
    }

    @Override
    public void initHeaderLayout() {
        BaseWhiteHeaderView header = new BaseWhiteHeaderView(this);
        header.setTitleText("登录");
        header.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(header);
    }

    @OnClick({R.id.img_login_eye, R.id.btn_login, R.id.tv_login_toregist, R.id.tv_login_findpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_login_eye://密码切换
                if (pwdHidden) {
                    // The visible-password variation shows the characters unmasked.
                    editPwdLogin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdHidden = false;
                    imgLoginEye.setImageResource(R.drawable.eye_open);
                } else {
                    // Text class plus the password variation masks the characters again.
                    editPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdHidden = true;
                    imgLoginEye.setImageResource(R.drawable.eye_close);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                editPwdLogin.setSelection(editPwdLogin.getText().length());
                break;
            case R.id.btn_login:
                // Sends the fields' text exactly as typed, without trimming.
                toLoginHttp(editPhoneLogin.getText().toString(), editPwdLogin.getText().toString());
                break;
            case R.id.tv_login_toregist:
                gotoActivity(RegisterActivity.class, true);
                break;
            case R.id.tv_login_findpwd:
                gotoActivity(FindPwdActivity.class, true);
                break;
        }
    }

    private void toLoginHttp(final String phone, String password) {
        // HttpParamsHelper.getLogin takes the password first and the phone second.
        HttpClientApi.getCommonClientApi().getLogin(HttpParamsHelper.getLogin(password, phone))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall<LoginInfo>>(mContext) {
            @Override
            public void onSuccess(Response<RetrofitBaseCall<LoginInfo>> response) {
                // Reads the token from the body's data, so a success response must carry a body
                // with non-null data.
                SPUtils.getIns(mContext).putString(SPkeyUtils.TOKEN, response.body().getData().getToken());
                // The phone is saved as well, because CancellationActivity and
                // CollectionListActivity read it.
                SPUtils.getIns(mContext).putString(SPkeyUtils.PHONE, phone);
                // Tells listeners to reload user info before the screen closes.
                MyEventBusUtil.sendEvent(new MyEvent<>(MyEventCode.USERINFO));
                MyToastView.setCenter(mContext, "登录成功");
                finish();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
