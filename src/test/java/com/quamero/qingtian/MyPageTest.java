/*
 * Checks the personal page of the main screen in both states. Logged out, it checks the header
 * text, the head image and which entries ask for login; logged in, it checks which screen or
 * intent each entry starts. It also covers logging out, and that questions collected in the quiz
 * appear in the collection list. The class runs with native graphics so that drawables can be
 * drawn into a bitmap. head compares images by the colour of their centre pixel and waits until
 * Glide has put the expected one in place.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.activity.CancellationActivity;
import com.quamero.qingtian.activity.CollectionListActivity;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.activity.Main2Activity;
import com.quamero.qingtian.activity.SettingActivity;
import com.quamero.qingtian.activity.SuggestionActivity;
import com.quamero.qingtian.activity.WebViewActivity;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer3;
import com.quamero.qingtian.fragment.main.MyFragment;
import com.quamero.qingtian.utils.SPkeyUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPageTest extends ScreenTestBase {

    /**
     * The order matters: the first seven entries pair, by index, with the screens in the logged-in
     * test, while tv_qq and tv_my_info are handled separately there.
     */
    private static final int[] ENTRIES = {R.id.tv_test1, R.id.tv_share, R.id.tv_collection, R.id.my_lin_ext,
            R.id.my_lin_setting, R.id.my_lin_suggest, R.id.my_lin_express, R.id.tv_qq, R.id.tv_my_info};

    @Test
    public void loggedOutShowsTheDefaultHeadAndEveryEntryButTheAgreementAsksForLogin() throws Exception {
        Main2Activity main = main("我的");
        View my = page(main, MyFragment.class).getView();
        assertEquals("Login", text(my, R.id.tv_my_info));
        assertEquals(View.GONE, my.findViewById(R.id.tv_my_name).getVisibility());
        head(my, R.drawable.head_default);
        // The agreement is the one entry that opens WebViewActivity without a login.
        click(my.findViewById(R.id.my_lin_agreement));
        assertEquals(WebViewActivity.class.getName(), started(main));
        // Logged out, every listed entry starts nothing and shows a dialog, which is dismissed
        // with its negative button before the next entry.
        for (int entry : ENTRIES) {
            click(my.findViewById(entry));
            assertNull(started(main));
            click(lastDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        }
        click(my.findViewById(R.id.rel_my_info));
        sureOpens(main, LoginActivity.class);
    }

    @Test
    public void loggedInShowsTheMaskedPhoneAndEntriesOpenTheirScreens() throws Exception {
        login("13800000001", "qt123456");
        Main2Activity main = main("我的");
        View my = page(main, MyFragment.class).getView();
        // The phone number is shown with its middle four digits replaced by asterisks, keeping the
        // first three and the last four.
        assertEquals("138****0001", text(my, R.id.tv_my_name));
        assertEquals("drop out", text(my, R.id.tv_my_info));
        head(my, R.drawable.head_show);
        // Index i is the screen or action that ENTRIES[i] starts; the share entry's intent is a
        // chooser, so its action is compared instead of a class.
        String[] opens = {AnswerLogActivity.class.getName(), Intent.ACTION_CHOOSER, CollectionListActivity.class.getName(),
                CancellationActivity.class.getName(), SettingActivity.class.getName(),
                SuggestionActivity.class.getName(), WebViewActivity.class.getName()};
        for (int i = 0; i < opens.length; i++) {
            click(my.findViewById(ENTRIES[i]));
            assertEquals(opens[i], started(main));
        }
        // The tv_qq entry first asks for confirmation, and only the positive answer starts a VIEW
        // intent.
        click(my.findViewById(R.id.tv_qq));
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_VIEW, started(main));
    }

    @Test
    public void logOutClearsTheLogin() throws Exception {
        login("13800000001", "qt123456");
        View my = page(main("我的"), MyFragment.class).getView();
        click(my.findViewById(R.id.tv_my_info));
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Logging out leaves the token and phone preferences as empty strings.
        assertEquals("", prefs(SPkeyUtils.TOKEN));
        assertEquals("", prefs(SPkeyUtils.PHONE));
        assertEquals("Login", text(my, R.id.tv_my_info));
        assertEquals("Log out successfully, please Login again", lastToast());
        head(my, R.drawable.head_default);
    }

    @Test
    public void collectionListShowsTheQuestionsCollectedInTheQuiz() throws Exception {
        login("13800000001", "qt123456");
        Main2Activity main = main("收藏");
        View quiz = page(main, HomeFragmentAnswer3.class).getView();
        // The taps collect question 1, skip question 2, collect question 3, then collect and
        // uncollect question 4. This leaves two collected questions, and position 1 of the list is
        // the third quiz question.
        for (int id : new int[]{R.id.img_tv_collection, R.id.btn_tv_next, R.id.btn_tv_next, R.id.img_tv_collection,
                R.id.btn_tv_next, R.id.img_tv_collection, R.id.img_tv_collection}) {
            click(quiz.findViewById(id));
        }
        click(withText(main.findViewById(R.id.main_tablayout), "我的"));
        click(page(main, MyFragment.class).getView().findViewById(R.id.tv_collection));
        RecyclerView list = startNext(main, CollectionListActivity.class).findViewById(R.id.recy_collection);
        assertEquals(2, list.getAdapter().getItemCount());
        View third = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Choose the plural of 'child'.", text(third, R.id.tv_item_log_title));
        assertEquals("children", text(third, R.id.tv_item_log_answer));
    }

    /** Waits until Glide shows the drawable res (compared by its centre colour) as the head. */
    private static void head(View my, int res) throws Exception {
        // The expected colour comes from drawing the resource itself into the same 8 by 8 bitmap.
        int expected = centre(RuntimeEnvironment.getApplication().getDrawable(res));
        ImageView head = my.findViewById(R.id.img_my_head);
        // A new drawable from the constant state is drawn, so setting bounds for the test leaves
        // the displayed drawable unchanged.
        waitFor(() -> head.getDrawable() != null && centre(head.getDrawable().getConstantState().newDrawable()) == expected);
    }

    private static int centre(Drawable drawable) {
        // setBounds scales the drawable to the whole 8 by 8 bitmap, so the pixel at (4, 4) is its
        // centre.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }
}
