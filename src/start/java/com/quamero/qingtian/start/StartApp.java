package com.quamero.qingtian.start;

import android.app.Activity;

import com.quamero.qingtian.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import apistub.ApiServer;

import java.io.File;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/**
 * The start: launches WelcomeActivity in the Robolectric host against the API stand-in, follows it
 * to the screen it hands over to, prints that screen's texts and writes a picture of it.
 * Run: mvn -q test -Dtest=StartApp -Dtest.redirect=false [-Dstart.data=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // An empty or missing start.data falls back to the default data file.
        String data = System.getProperty("start.data", "");
        ApiServer server = AppHost.startServer(data.isEmpty() ? AppHost.DEFAULT_DATA : Paths.get(data));
        try {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Allows up to 20 s for the welcome screen to start its successor.
            final Activity reached = AppHost.follow(welcome, 20000);
            if (reached == null) {
                throw new AssertionError("WelcomeActivity handed over to no screen");
            }
            // 让页面加载完（本地数据、网络请求、图片）
            AppHost.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return false;
                }
            }, 3000);
            // With the xhdpi w360dp-h640dp qualifiers, the picture is 720 by 1280 px. NATIVE
            // graphics mode is what draws real pixels into it.
            File png = AppHost.screenshot(reached, new File("target/start/" + reached.getClass().getSimpleName() + ".png"));
            System.out.println("Reached: " + reached.getClass().getName());
            System.out.println("Texts on the screen: " + AppHost.texts(reached.getWindow().getDecorView()));
            System.out.println("Picture of the screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
