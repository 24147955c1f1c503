/*
 * Covers three screens reached from settings: the study-book request form, the feedback form, and
 * the update check with its download. The forms are filled through type() and submit() and judged
 * by their last toast and by whether the activity finishes. The update tests run against the local
 * server, whose data carries "version": "1.1" against the app's 1.0, so a check starts a download
 * shown in a progress dialog. theLatestVersionIsToldSo restarts the server on a copy of that data
 * where the two versions match.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;

import com.quamero.qingtian.activity.GetStudyBookActivity;
import com.quamero.qingtian.activity.SettingActivity;
import com.quamero.qingtian.activity.SuggestionActivity;
import com.quamero.qingtian.start.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class SettingsFeedbackTest extends ScreenTestBase {

    @Test
    public void studyBookNeedsEmailOrQq() {
        GetStudyBookActivity book = start(GetStudyBookActivity.class);
        // With both fields empty the form refuses and says e-mail or QQ must not both be empty.
        submit(book, R.id.btn_submit_ok);
        assertEquals("邮箱或qq不能全为空", lastToast());
        // A QQ made only of spaces counts as empty, so the form stays open.
        type(book.findViewById(R.id.edit_qq), "   ");
        submit(book, R.id.btn_submit_ok);
        assertFalse(book.isFinishing());
        type(book.findViewById(R.id.edit_qq), "123456");
        submit(book, R.id.btn_submit_ok);
        assertEquals("恭喜你，你的申请已经提交成功", lastToast());
        assertTrue(book.isFinishing());
    }

    @Test
    public void feedbackNeedsTextThenThanks() {
        SuggestionActivity suggestion = start(SuggestionActivity.class);
        // Whitespace-only feedback is rejected the same way as empty feedback.
        type(suggestion.findViewById(R.id.edit_suggestion), "  ");
        submit(suggestion, R.id.btn_suggestion_submit);
        assertEquals("请输入您的意见", lastToast());
        assertFalse(suggestion.isFinishing());
        type(suggestion.findViewById(R.id.edit_suggestion), "More quizzes, please");
        submit(suggestion, R.id.btn_suggestion_submit);
        assertEquals("感谢您的反馈", lastToast());
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void anOlderVersionDownloadsTheUpdateWithProgressAndStartsTheInstaller() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("当前版本 1.0", text(setting.getWindow().getDecorView(), R.id.tv_setting_version));
        click(setting.findViewById(R.id.rel_setting_update));
        // Waits for the background download until an activity is asked for. idle() then runs the
        // main-looper tasks still queued, so the dialog checks below see the state after them.
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog ends at 100% in both its text and its ProgressBar, and it is already
        // dismissed when the installer starts.
        assertEquals("100%", text(progress.getWindow().getDecorView(), R.id.progress_jindu));
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progress)).getProgress());
        assertFalse(progress.isShowing());
        // The installer opens through an ACTION_VIEW intent with the package-archive MIME type, on
        // a content URI under the app's FileProvider authority.
        Intent install = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.bigomex.blockchain.fileProvider", install.getData().getAuthority());
        // The downloaded file lands in the app's external files dir as by/by.apk and is expected
        // to be 8192 bytes long.
        assertEquals(8192, new File(setting.getExternalFilesDir("by"), "by.apk").length());
    }

    @Test
    public void withNoNetworkTheUpdateDownloadFailsAndItsProgressCloses() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        click(setting.findViewById(R.id.rel_setting_update));
        // the network drops after the update check is answered and before the download starts
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        shadowOf((ConnectivityManager) setting.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        idle();
        // The progress dialog was shown and then closed, and the failure toast asks the user to
        // check the network.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载失败,请检查网络后重试!", lastToast());
    }

    @Test
    public void theLatestVersionIsToldSo() throws Exception {
        Path data = Files.createTempFile("api-data", ".json");
        String json = new String(Files.readAllBytes(AppHost.DEFAULT_DATA), StandardCharsets.UTF_8);
        // Rewrites the offered version to 1.0, the version the settings screen shows, then
        // restarts the server on the copy. If the text to replace were missing, the copy would
        // still offer 1.1.
        Files.write(data, json.replace("\"version\": \"1.1\"", "\"version\": \"1.0\"").getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = AppHost.startServer(data);
        SettingActivity setting = start(SettingActivity.class);
        click(setting.findViewById(R.id.rel_setting_update));
        // A matching version stops at the toast: no dialog appears and no activity is started.
        waitFor(() -> "已是最新版本".equals(lastToast()));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(setting).getNextStartedActivity());
        Files.delete(data);
    }

    private static void submit(Activity screen, int button) {
        click(screen.findViewById(button));
    }
}
