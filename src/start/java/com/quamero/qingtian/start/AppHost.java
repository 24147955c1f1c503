package com.quamero.qingtian.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import apistub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app in the Robolectric host against the API stand-in: the stand-in listens on a free
 * loopback port and the JVM's HTTP proxy setting points the app's fixed URLs at it.
 */
public class AppHost {

    public static final Path DEFAULT_DATA = Paths.get("stubs/server/api-data.json");

    public static ApiServer startServer(Path dataFile) throws Exception {
        ApiServer server = new ApiServer(dataFile);
        int port = server.start(0);
        // These JVM-wide properties affect only plain HTTP URLs and only clients that honour the
        // JVM proxy settings. A second call repoints the app to the newest server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return server;
    }

    /** Runs the main looper's work until the condition holds; false after the timeout. */
    public static boolean idleUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // The condition is checked after each idle and once more after the deadline passes, so
        // even a timeout of 0 runs one full check.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The pause lets background network threads post their results to the main looper
            // before the next idle.
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another one, then starts that one as the system would. */
    public static Activity follow(final Activity from, long timeoutMs) throws Exception {
        // A one-element array carries the intent out of the anonymous class, which can only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent from the queue, so the value read here
                // is the only copy.
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        }, timeoutMs);
        if (next[0] == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** The texts of the TextViews on screen and the pages of the web views, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A shown WebView is listed before the visible-rect check, so its URL is reported even
        // when it has no visible area.
        if (view instanceof WebView && view.isShown()) {
            texts.add("[web page] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        // Hidden subtrees and views scrolled fully off screen are skipped together with all their
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
