/*
 * Runs the account flows through the real activities against the local API server: login, a failed
 * login, registration, password reset, closing the account, and a token the server no longer
 * accepts. Checks read the saved preferences, the last toast and the on-screen text once the
 * server's answers have arrived. The code helper taps "get code", checks the 60 s countdown, moves
 * the main looper's clock past it and reads the code the server recorded. logIn returns the toast
 * that a login attempt ends with.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quamero.qingtian.activity.CancellationActivity;
import com.quamero.qingtian.activity.FindPwdActivity;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.activity.Main2Activity;
import com.quamero.qingtian.activity.ProductDetailsActivity;
import com.quamero.qingtian.activity.RegisterActivity;
import com.quamero.qingtian.fragment.main.MyFragment;
import com.quamero.qingtian.start.AppHost;
import com.quamero.qingtian.utils.SPkeyUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountTest extends ScreenTestBase {

    /**
     * The toast text the server's wrong-login reply produces, compared in several tests.
     */
    private static final String WRONG = "Wrong phone number or password";

    @Test
    public void loginSavesTokenAndPhoneAndRedrawsTheMyPage() throws Exception {
        Main2Activity main = main("我的");
        // The My page view is taken before login, so the later checks show that the page refreshes
        // in place.
        View my = page(main, MyFragment.class).getView();
        click(my.findViewById(R.id.tv_my_info));
        sureOpens(main, LoginActivity.class);
        login("13800000001", "qt123456");
        assertEquals("13800000001", prefs(SPkeyUtils.PHONE));
        // Only the first three and last four digits of 13800000001 stay visible.
        assertEquals("138****0001", text(my, R.id.tv_my_name));
        assertEquals("drop out", text(my, R.id.tv_my_info));
    }

    @Test
    public void wrongPasswordShowsTheStandInsMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The number exists but the password differs, so the server refuses it.
        assertEquals(WRONG, logIn(login, "13800000001", "qt654321"));
        // No token is saved after the refused login, and the screen stays open.
        assertEquals("", prefs(SPkeyUtils.TOKEN));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerSendsACodeWithCountdownThenTheNewAccountLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_login_toregist));
        RegisterActivity register = startNext(login, RegisterActivity.class);
        type(register.findViewById(R.id.edit_phone_regist), "13900000003");
        type(register.findViewById(R.id.edit_pwd_regist), "fresh123");
        String code = code(register, R.id.tv_regist_code, "13900000003", "register");
        // A code that the server did not send must be refused first, and registration only
        // succeeds after the real code is entered.
        type(register.findViewById(R.id.edit_yzm_regist), "0000");
        click(register.findViewById(R.id.btn_regist));
        waitFor(() -> "Wrong verification code".equals(lastToast()));
        type(register.findViewById(R.id.edit_yzm_regist), code);
        click(register.findViewById(R.id.btn_regist));
        waitFor(() -> "注册成功请登录".equals(lastToast()));
        // Registration hands over to a fresh LoginActivity, where the new account then logs in.
        login = startNext(register, LoginActivity.class);
        logIn(login, "13900000003", "fresh123");
        assertEquals("13900000003", prefs(SPkeyUtils.PHONE));
    }

    @Test
    public void findPasswordChecksThePhoneAndBothPasswordsThenResets() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_login_findpwd));
        FindPwdActivity find = startNext(login, FindPwdActivity.class);
        // Asking for a code with no phone entered only shows the empty-phone toast.
        click(find.findViewById(R.id.tv_findpwd_code));
        assertEquals("手机号码不能为空", lastToast());
        type(find.findViewById(R.id.edit_phone_findpwd), "13800000002");
        type(find.findViewById(R.id.edit_yzm_findpwd), code(find, R.id.tv_findpwd_code, "13800000002", "findpwd"));
        type(find.findViewById(R.id.edit_pwd_findpwd), "renewed1");
        // The two passwords differ on purpose, to trigger the local mismatch check before any
        // request is made.
        type(find.findViewById(R.id.edit_pwd_findpwd_two), "renewed2");
        click(find.findViewById(R.id.btn_login_findpwd));
        assertEquals("两次密码不一致,请检查后重试", lastToast());
        type(find.findViewById(R.id.edit_pwd_findpwd_two), "renewed1");
        click(find.findViewById(R.id.btn_login_findpwd));
        waitFor(() -> "修改密码成功请登录".equals(lastToast()));
        login = startNext(find, LoginActivity.class);
        // After the reset the old password is refused and the new one works.
        assertEquals(WRONG, logIn(login, "13800000002", "qt654321"));
        logIn(login, "13800000002", "renewed1");
        assertEquals("13800000002", prefs(SPkeyUtils.PHONE));
    }

    @Test
    public void closingTheAccountLogsOutAndTheAccountIsGone() throws Exception {
        login("13800000001", "qt123456");
        Main2Activity main = main("我的");
        View my = page(main, MyFragment.class).getView();
        // Opens the account-closing screen from the My page while logged in.
        click(my.findViewById(R.id.my_lin_ext));
        CancellationActivity cancel = startNext(main, CancellationActivity.class);
        assertEquals("13800000001", text(cancel.getWindow().getDecorView(), R.id.tv_cancel_phone));
        String code = code(cancel, R.id.tv_cancel_code, "13800000001", "cancellation");
        type(cancel.findViewById(R.id.edit_yzm_cancel), code);
        click(cancel.findViewById(R.id.btn_cancel));
        // A successful close clears the token. The phone is cleared as well, the My page goes back
        // to "Login", the screen finishes, and the account can no longer log in.
        waitFor(() -> prefs(SPkeyUtils.TOKEN).isEmpty());
        assertEquals("", prefs(SPkeyUtils.PHONE));
        assertEquals("Login", text(my, R.id.tv_my_info));
        assertTrue(cancel.isFinishing());
        assertEquals(WRONG, logIn(start(LoginActivity.class), "13800000001", "qt123456"));
    }

    @Test
    public void aTokenTheServerDoesNotKnowLogsOutAndOpensLogin() throws Exception {
        login("13800000001", "qt123456");
        // A new server loaded from the same data does not know the token issued before.
        // startServer points the proxy at its new port, and the field is reassigned so later calls
        // reach the new server.
        server.stop();
        server = AppHost.startServer(AppHost.DEFAULT_DATA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        ProductDetailsActivity details = start(ProductDetailsActivity.class, intent.putExtra("id", "1"));
        // Waits until the product has loaded, so that the apply tap acts on real data.
        waitFor(() -> !text(details.getWindow().getDecorView(), R.id.tv_details_name).isEmpty());
        click(details.findViewById(R.id.btn_details_apply));
        // The server rejects the unknown token, so the app clears the login, shows the
        // expired-login toast and opens LoginActivity.
        waitFor(() -> prefs(SPkeyUtils.TOKEN).isEmpty());
        assertEquals("", prefs(SPkeyUtils.PHONE));
        assertEquals("登录失效,请重新登录", lastToast());
        assertEquals(LoginActivity.class.getName(), started(details));
    }

    /** Taps "get code": the countdown runs from 60 s while the stand-in sends the code; it returns the code. */
    private String code(Activity screen, int codeView, String phone, String codeName) throws Exception {
        TextView label = screen.findViewById(codeView);
        click(label);
        // The tap starts the countdown at once and disables the label until it ends.
        assertEquals("剩余:60s", label.getText().toString());
        assertFalse(label.isEnabled());
        // The code reaches the server's record through a network round trip, so the test waits for
        // it before moving the clock.
        waitFor(() -> server.lastCode(phone, codeName) != null);
        // Moving the looper's clock 60 s ahead runs every countdown tick, which re-enables the
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", label.getText().toString());
        assertTrue(label.isEnabled());
        return server.lastCode(phone, codeName);
    }

    /** Logs in on this LoginActivity; returns the toast it ends with. */
    private static String logIn(LoginActivity login, String phone, String password) throws Exception {
        // The count taken before the tap makes the wait look for a new toast, not an earlier one.
        int shown = ShadowToast.shownToastCount();
        type(login.findViewById(R.id.edit_phone_login), phone);
        type(login.findViewById(R.id.edit_pwd_login), password);
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return lastToast();
    }
}
