/*
 * Drives WelcomeActivity against the local server and checks which screen it hands over to.
 * handOver() starts it and waits until it queues a next activity, and startNext() takes that
 * activity. serve() restarts the server on a copy of its default data with texts swapped, so a
 * test can turn the "zt" jump flag from "0" to "1" or change an address in the data. With the
 * default data the main screen opens. The last two tests cut the network or answer every request
 * with HTTP 500, and in both cases the main screen still opens.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.quamero.qingtian.activity.Main2Activity;
import com.quamero.qingtian.activity.WebViewActivity;
import com.quamero.qingtian.activity.WelcomeActivity;
import com.quamero.qingtian.start.AppHost;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StartTest extends AppTestBase {

    @Test
    public void echoedAddressNotBlacklistedAndJumpOffOpensMainScreen() throws Exception {
        WelcomeActivity welcome = handOver();
        startNext(welcome, Main2Activity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void jumpOnOpensWebPageOnItsAddress() throws Exception {
        serve("\"zt\": \"0\"", "\"zt\": \"1\"");
        WebViewActivity web = startNext(handOver(), WebViewActivity.class);
        // With the jump flag on, the web screen loads the address the data gives for the jump.
        assertEquals("http://m.jump-target.example/", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void blacklistedEchoedAddressOpensMainScreenDespiteJump() throws Exception {
        // Along with the jump flag, an address in the data becomes the loopback one, which puts
        // the echoed address on the blacklist. The main screen then opens in spite of the jump.
        serve("\"zt\": \"0\"", "\"zt\": \"1\"", "203.0.113.9", "127.0.0.1");
        startNext(handOver(), Main2Activity.class);
    }

    @Test
    public void failedHotipStillAsksIosOnceAndAFailedIosOpensMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // with no network both requests fail; WelcomeActivity logs only the failure of ios
        waitFor(() -> !ShadowLog.getLogsForTag("qingtian").isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("qingtian").size());
        startNext(welcome, Main2Activity.class);
    }

    @Test
    public void serverErrorAnswersStillOpenMainScreen() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        // Every path answers status 500 with no body (length -1). Pointing http.proxyPort at this
        // server's port sends HTTP traffic that goes through the proxy settings here.
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            startNext(handOver(), Main2Activity.class);
        } finally {
            // stop(0) closes the server at once, even when the hand-over check fails.
            failing.stop(0);
        }
    }

    private WelcomeActivity handOver() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // The welcome screen works in the background, so the test polls for a queued activity with
        // peek, which leaves it on the queue for startNext().
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return welcome;
    }

    /** Restarts the stand-in on the default data with each pair of texts replaced. */
    private void serve(String... replace) throws Exception {
        String data = new String(Files.readAllBytes(AppHost.DEFAULT_DATA), StandardCharsets.UTF_8);
        // Texts come in pairs, old then new. String.replace swaps every occurrence, and a missing
        // old text leaves the data unchanged. An odd count throws ArrayIndexOutOfBoundsException
        // on the lone last text.
        for (int i = 0; i < replace.length; i += 2) {
            data = data.replace(replace[i], replace[i + 1]);
        }
        Path file = Files.createTempFile("api-data", ".json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        // The running server is stopped first so that the new one can take its place in the server
        // field.
        server.stop();
        server = AppHost.startServer(file);
    }
}
