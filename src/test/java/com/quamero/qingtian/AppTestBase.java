package com.quamero.qingtian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.start.AppHost;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs each test against a fresh API stand-in, reached through the proxy setting, and closes the
 * activities it opened so that no page stays subscribed to the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer(AppHost.DEFAULT_DATA);
    }

    @After
    public void closeAll() {
        // Closes the newest activity first, in the reverse order they were opened.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        idle();
        // The default EventBus lives for the whole process, so sticky events would otherwise reach
        // the next test's pages.
        EventBus.getDefault().removeAllStickyEvents();
        // Resets the Glide singleton so the next test does not reuse state tied to this test's
        // application.
        Glide.tearDown();
        server.stop();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity that `from` asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // The intent is removed from the queue, so each started activity can be taken only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return start(expected, next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs main-thread work until the condition holds (network answers arrive on the main looper). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Network answers get 10 s before the test fails.
        if (!AppHost.idleUntil(condition, 10000)) {
            throw new AssertionError("timed out");
        }
    }

    protected static void click(View view) {
        // performClick runs the listener at once; idle then runs whatever it posted.
        view.performClick();
        idle();
    }

    protected static void type(EditText edit, String text) {
        edit.setText(text);
        idle();
    }

    /** The text of the last toast, a MyToastView or a plain one. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Toasts with their own view keep the text in toast_text; the rest are read through the
        // shadow.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** The last MyDialogUtils dialog, if it is showing. */
    protected static AlertDialog lastDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null for a dialog that has been dismissed.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    protected static String prefs(String key) {
        return SPUtils.getIns(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /** A real login through LoginActivity against the stand-in. */
    protected void login(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.edit_phone_login), phone);
        type(login.findViewById(R.id.edit_pwd_login), password);
        click(login.findViewById(R.id.btn_login));
        // Waits for both the finish and the saved phone, so the login is complete before the
        // caller goes on.
        waitFor(() -> login.isFinishing() && phone.equals(prefs(SPkeyUtils.PHONE)));
    }
}
