/*
 * Exercises the loan market page of the main screen, both logged out and logged in. It covers the
 * notice flipper, the four filter tabs, a title that fades in as the header scrolls, the
 * auto-playing banner, and a product list for each tab. Many steps wait with waitFor for lists
 * that load in the background. They then compare the product ids a list holds; ids reads these by
 * tapping each row in turn and taking the id extra from the detail intent each tap starts. Tab
 * indexes 0 to 3 pick the lists in the order the tabs are named.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.activity.Main2Activity;
import com.quamero.qingtian.fragment.main.HomeFragment;
import com.quamero.qingtian.Retrofithttp.HttpClientApi;
import com.quamero.qingtian.Retrofithttp.HttpParamsHelper;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.head_viewpager.HeaderViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LoanMarketTest extends ScreenTestBase {

    @Test
    public void marketShowsNoticesTabsFadingTitleAndPlayingBannerThatAsksForLogin() {
        Main2Activity main = main("口子");
        View home = page(main, HomeFragment.class).getView();
        ViewFlipper notices = home.findViewById(R.id.filpper);
        assertEquals(2, notices.getChildCount());
        assertEquals("天天有惊喜，日日有特价", text(notices.getChildAt(1), R.id.tv_item));
        for (String tab : new String[]{"全部口子", "最新口子", "已申请", "未申请"}) {
            assertNotNull(tab, withText(home.findViewById(R.id.home_tablayout), tab));
        }
        View title = home.findViewById(R.id.tv_home_tabtitle);
        // Before any scroll, the title is fully transparent.
        assertEquals(0f, title.getAlpha(), 0);
        ((HeaderViewPager) home.findViewById(R.id.headpager)).scrollTo(0, 58);
        assertEquals(0.5f, title.getAlpha(), 0.01f);

        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_image)).getChildAt(0);
        assertEquals(2, banner.getChildCount());
        // Advancing the main looper's clock by four seconds lets the banner auto-play turn once,
        // from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.getCurrentItem());
        // Logged out, a tap on a banner page asks for login, and confirming it opens
        // LoginActivity.
        click(banner.getChildAt(0));
        sureOpens(main, LoginActivity.class);
    }

    @Test
    public void tabsListTheStandInsProductsOfTheirTypeAfterAVisitTwoPagesAway() throws Exception {
        login("13800000001", "qt123456");
        Main2Activity main = main("口子");
        // The market tab is left for a page two positions away and then opened again, so its lists
        // must fill once more after that return.
        mainTab(main, "练习");
        mainTab(main, "口子");
        View home = page(main, HomeFragment.class).getView();
        // Ids are joined without separators, so "123456" means products 1 to 6 in this order; the
        // newest tab lists the same six products in a different order.
        waitFor(() -> "123456".equals(ids(main, productList(home, 0))));
        click(withText(home, "最新口子"));
        waitFor(() -> "462153".equals(ids(main, productList(home, 1))));
        click(withText(home, "已申请"));
        // Nothing has been applied for yet, so the applied list is hidden and the no-data image
        // beside it is shown.
        waitFor(() -> productList(home, 2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ((View) productList(home, 2).getParent()).findViewById(R.id.img_nodata).getVisibility());
    }

    @Test
    public void rowAndApplyTapsAskForLoginFirst() throws Exception {
        Main2Activity main = main("口子");
        View home = page(main, HomeFragment.class).getView();
        // Waits until the adapter is set, because the list fills in the background and row lookups
        // would fail before that.
        waitFor(() -> productList(home, 0).getAdapter() != null);
        // The apply button on row 1 asks for login, and its message is read from the dialog's
        // window.
        click(row(home, 0, 1).findViewById(R.id.tv_study_go));
        assertEquals("Not yet logged in, go to Login？", text(lastDialog().getWindow().getDecorView(), android.R.id.message));
        click(row(home, 0, 1));
        sureOpens(main, LoginActivity.class);
        login("13800000001", "qt123456");
        click(row(home, 0, 1));
        // Logged in, the row at position 1 opens the details of product "2".
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void appliedElsewhereIsMarkedOnTheStandIn() throws Exception {
        login("13800000001", "qt123456");
        Main2Activity main = main("口子");
        View home = page(main, HomeFragment.class).getView();
        click(withText(home, "未申请"));
        // The not-applied tab starts with six products.
        waitFor(() -> count(productList(home, 3)) == 6);
        click(row(home, 3, 2).findViewById(R.id.tv_study_go));
        // Answers the dialog of row 2's apply button with its negative action.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        // The home endpoint is polled directly with type 3 until its list holds exactly one
        // product, before the screen is checked.
        waitFor(() -> HttpClientApi.getCommonClientApi().gethomeinfo(HttpParamsHelper.gethome(prefs(SPkeyUtils.TOKEN), 3))
                .execute().body().getData().getSupermarket().size() == 1);
        // a page change sends USERINFO, which reloads the current tab
        click(withText(main.findViewById(R.id.main_tablayout), "学习"));
        // After the reload, the not-applied list no longer holds product 3, and the applied list
        // shows only product 3.
        waitFor(() -> "12456".equals(ids(main, productList(home, 3))));
        click(withText(home, "已申请"));
        waitFor(() -> "3".equals(ids(main, productList(home, 2))));
    }

    private static View row(View home, int tab, int position) {
        return row(productList(home, tab), position);
    }

    /** Taps a main tab and runs the pager's smooth scroll to its end (a drawing step that Robolectric leaves out). */
    private static void mainTab(Main2Activity main, String tab) {
        click(withText(main.findViewById(R.id.main_tablayout), tab));
        ViewPager pager = main.findViewById(R.id.main_vp);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    /**
     * Counting a list with no adapter as 0 lets waitFor conditions run before the first load
     * without failing.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The listed product ids, as the details that a tap on each row opens (logged in). */
    private static String ids(Main2Activity main, RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) {
                // Returning an empty string makes a waitFor comparison fail, so the caller retries
                // the whole read.
                return "";  // the list changed meanwhile
            }
            click(row.itemView);
            // Each tap's intent is taken from the queue here, so the next row's tap is read on its
            // own.
            ids.append(shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        }
        return ids.toString();
    }
}
