/*
 * Checks the app's small helpers one at a time, mostly hosted by a WriteBbsActivity: formatting,
 * picture saving, photo picking and cropping, scroll reporting, counting text, toasts and field
 * watching. Results are read back from Robolectric shadows (content-resolver inserts, broadcasts,
 * started activities and toasts). Activity results are fed in by calling attachToActivityForResult
 * directly, as the activity would. Views built by hand get a fixed size from layout() before they
 * scroll, since an unmeasured view has no room to scroll in.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamero.qingtian.activity.WriteBbsActivity;
import com.quamero.qingtian.adapter.HomeBookAdapter;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.BitmapUtil;
import com.quamero.qingtian.utils.DecimalUtil;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.view.BaseEditListener;
import com.quamero.qingtian.view.FindRecyclerView;
import com.quamero.qingtian.view.LQRPhotoSelectUtils;
import com.quamero.qingtian.view.ObservableScrollView;
import com.quamero.qingtian.view.RiseNumberTextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics make Bitmap.compress write real PNG bytes for the picture tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilitiesTest extends AppTestBase {

    @Test
    public void decimalUtilParsesFormatsAndJoins() {
        // string2int reads whole numbers only, so "12.5" gives 0.
        assertEquals(12, DecimalUtil.string2int("12"));
        assertEquals(0, DecimalUtil.string2int("12.5"));
        // The double and float parsers read a number followed by 元 and give 0 when no number is
        // there, as for "abc" or a bare 元.
        assertEquals(12.5, DecimalUtil.string2double("12.5元"), 0);
        assertEquals(0, DecimalUtil.string2double("abc"), 0);
        assertEquals(3.5f, DecimalUtil.string2float("3.5元"), 0);
        assertEquals(0f, DecimalUtil.string2float("元"), 0);
        // string2 groups thousands and keeps two decimals, whether given a number or text ending
        // in 元: 1234.5 becomes 1,234.50.
        assertEquals("1,234.50", DecimalUtil.string2(1234.5));
        assertEquals("1,234.50", DecimalUtil.string2("1234.5元"));
        assertEquals("3.1", DecimalUtil.string1("3.14"));
        // be2String pads single digits to two: 7 becomes "07".
        assertEquals("07", DecimalUtil.be2String(7));
        // 25000 is 2.5 in units of 万 and shows as 2万, dropping the .5, while 9999 stays plain.
        assertEquals("2万", DecimalUtil.getMoneyZH(25000));
        assertEquals("9999", DecimalUtil.getMoneyZH(9999));
        // urlAddParams joins with ? when the address has no query yet, and with & after an
        // existing one.
        assertEquals("http://a.example/p?x=1", DecimalUtil.urlAddParams("http://a.example/p", "x=1"));
        assertEquals("http://a.example/p?y=2&x=1", DecimalUtil.urlAddParams("http://a.example/p?y=2", "x=1"));
    }

    @Test
    public void bitmapUtilSavesABase64OrDownloadedPictureToTheGalleryAndFailsOnNoPicture() throws Exception {
        Activity activity = start(WriteBbsActivity.class);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4 by 3 PNG wrapped as a data URL is the inline case. Saving it inserts a media row
        // named with 17 digits plus .png, and a media-scanner broadcast follows.
        String data = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        assertTrue(BitmapUtil.getInstance().savePicture(activity, data));
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("\\d{17}\\.png"));
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());

        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        chunked.createContext("/", ex -> {
            // A length of 0 makes HttpServer send the body chunked with no Content-Length, so the
            // download has to read until the stream ends.
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        chunked.start();
        try {
            assertTrue(BitmapUtil.getInstance().savePicture(activity, "http://localhost:" + chunked.getAddress().getPort() + "/p.png"));
        } finally {
            chunked.stop(0);
        }

        // An empty string and an address that cannot be fetched both make savePicture return
        // false.
        assertFalse(BitmapUtil.getInstance().savePicture(activity, ""));
        assertFalse(BitmapUtil.getInstance().savePicture(activity, "http://www.app-server.example/img/none.png"));
    }

    @Test
    public void photoSelectTakesAPhotoAndReportsItUnlessCancelled() {
        Activity activity = start(WriteBbsActivity.class);
        List<Object> done = new ArrayList<>();
        // The listener records only the URI it is handed.
        LQRPhotoSelectUtils photo = new LQRPhotoSelectUtils(activity, (file, uri) -> done.add(uri), false);
        File shot = new File(activity.getCacheDir(), "shot.jpg");
        photo.setImgPath(shot.getPath());
        // A cancelled camera result reports nothing. RESULT_OK with no intent data reports the
        // file URI of the path given to setImgPath.
        photo.attachToActivityForResult(LQRPhotoSelectUtils.REQ_TAKE_PHOTO, Activity.RESULT_CANCELED, null);
        assertTrue(done.isEmpty());
        photo.attachToActivityForResult(LQRPhotoSelectUtils.REQ_TAKE_PHOTO, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(shot), done.get(0));
    }

    @Test
    public void photoSelectCropsAPickedPictureAndReportsTheCroppedFile() {
        Activity activity = start(WriteBbsActivity.class);
        List<Object> done = new ArrayList<>();
        LQRPhotoSelectUtils photo = new LQRPhotoSelectUtils(activity, (file, uri) -> done.add(uri), 1, 1, 300, 300);
        photo.selectPhoto();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        ContentValues gallery = new ContentValues();
        gallery.put(MediaStore.MediaColumns.DISPLAY_NAME, "picked.jpg");
        gallery.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        gallery.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
        // Inserting a row into the images collection yields a content URI that serves as the
        // gallery pick.
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery);
        // The pick result goes back under the pick's own request code, and that triggers a crop
        // request on the same URI.
        photo.attachToActivityForResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());
        // The crop asks for an output width of 300.
        assertEquals(300, crop.intent.getIntExtra("outputX", 0));
        photo.attachToActivityForResult(crop.requestCode, Activity.RESULT_OK, new Intent());
        // The crop's result intent is empty. The reported URI is the one the crop was told to
        // write to through EXTRA_OUTPUT.
        assertEquals(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), done.get(0));
    }

    @Test
    public void scrollAndRecyclerViewsReportTheirPosition() {
        Activity activity = start(WriteBbsActivity.class);
        ObservableScrollView scroll = new ObservableScrollView(activity, null);
        View content = new View(activity);
        // Content 1000 tall inside a 300-tall view leaves 700 pixels to scroll, enough for both
        // moves below.
        content.setMinimumHeight(1000);
        scroll.addView(content);
        layout(scroll);
        int[] seen = new int[2];
        scroll.setScrollViewListener((view, x, y, oldx, oldy) -> {
            seen[0] = y;
            seen[1] = oldy;
        });
        // After two scrolls the listener holds the last call's values: y is 50 and oldy is the
        // earlier 120.
        scroll.scrollTo(0, 120);
        scroll.scrollTo(0, 50);
        assertEquals(50, seen[0]);
        assertEquals(120, seen[1]);

        FindRecyclerView list = new FindRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The book asset gives the list enough rows to scroll. isTop holds before scrolling and
        // turns false after 50 pixels.
        list.setAdapter(new HomeBookAdapter(R.layout.item_book,
                PageTest.asset("book.json", HomelistInfo.class).getData()));
        layout(list);
        assertTrue(list.isTop());
        list.scrollBy(0, 50);
        assertFalse(list.isTop());
    }

    @Test
    public void riseNumberCountsUpToTheEndAndCallsTheListener() {
        RiseNumberTextView number = new RiseNumberTextView(start(WriteBbsActivity.class));
        boolean[] ended = {false};
        number.setOnEndListener(() -> ended[0] = true);
        // Counts from 0 to 250 over 500 ms. Right after start() the text is "0" and the end
        // listener has not run.
        number.setDuration(500);
        number.setInteger(0, 250);
        number.start();
        assertEquals("0", number.getText().toString());
        assertFalse(ended[0]);
        // After idle() the text shows the end value and the listener has run.
        idle();
        assertEquals("250", number.getText().toString());
        assertTrue(ended[0]);
        // A float range shows two decimals, so 1.5 comes out as 1.50.
        number.setFloat(0, 1.5f);
        number.start();
        idle();
        assertEquals("1.50", number.getText().toString());
    }

    @Test
    public void toastsShowTheirTextWhereAskedAndReplaceEachOther() throws Exception {
        Activity activity = start(WriteBbsActivity.class);
        // setCenter takes a number and shows it as text, centred.
        MyToastView.setCenter(activity, 12);
        Toast first = ShadowToast.getLatestToast();
        assertEquals("12", lastToast());
        assertEquals(Gravity.CENTER, first.getGravity());
        MyToastView.setTop(activity, "top");
        // Showing a new toast cancels the one before it.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
        MyToastView.setBottom(activity, "bottom");
        assertEquals("bottom", lastToast());
        assertEquals(Gravity.BOTTOM, ShadowToast.getLatestToast().getGravity());
        // cancel() acts on the toast currently held, here the bottom one.
        MyToastView.cancel();
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());

        // A toast asked for from another thread appears only after the main looper runs, so the
        // work is posted to that looper. join() makes sure the post happened before idle().
        Thread worker = new Thread(() -> MyToastView.setCenter(activity, "from a worker"));
        worker.start();
        worker.join();
        idle();
        assertEquals("from a worker", lastToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void editListenerReportsWhetherEveryFieldIsLongerThanItsLimit() {
        Activity activity = start(WriteBbsActivity.class);
        EditText phone = new EditText(activity);
        EditText password = new EditText(activity);
        List<Boolean> all = new ArrayList<>();
        // The phone field gets the default limit and the password a limit of 5. Every text change
        // reports whether all fields pass.
        BaseEditListener.getInstance().addListener(phone).addListener(password, 5).setOnEditChangeListener(all::add);
        phone.setText("1");
        password.setText("12345");
        password.setText("123456");
        phone.setText("");
        // Worked through: phone "1" with an empty password gives false. Password "12345" is not
        // longer than 5, so false again. "123456" makes both pass, so true, which means a
        // one-character phone already clears the default limit. Emptying the phone gives false.
        assertEquals(Arrays.asList(false, false, true, false), all);
    }

    private static void layout(View view) {
        // Exact 100 by 300 specs, followed by a matching layout, give the view the size that
        // scroll ranges and isTop depend on.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 300);
    }
}
