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
import com.quamero.qingtian.adapter.HomeAdapter;
import com.quamero.qingtian.fragment.main.HomeFragment;
import com.quamero.qingtian.info.HomeProductInfo;
import com.quamero.qingtian.view.head_viewpager.HeaderViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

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
        assertEquals(0f, title.getAlpha(), 0);
        ((HeaderViewPager) home.findViewById(R.id.headpager)).scrollTo(0, 58);
        assertEquals(0.5f, title.getAlpha(), 0.01f);

        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_image)).getChildAt(0);
        assertEquals(2, banner.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.getCurrentItem());
        click(banner.getChildAt(0));
        sureOpens(main, LoginActivity.class);
    }

    @Test
    public void tabsListTheStandInsProductsOfTheirType() throws Exception {
        View home = page(main("口子"), HomeFragment.class).getView();
        waitFor(() -> "123456".equals(ids(productList(home, 0))));
        click(withText(home, "最新口子"));
        waitFor(() -> "462153".equals(ids(productList(home, 1))));
        click(withText(home, "已申请"));
        waitFor(() -> productList(home, 2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ((View) productList(home, 2).getParent()).findViewById(R.id.img_nodata).getVisibility());
    }

    @Test
    public void rowAndApplyTapsAskForLoginFirst() throws Exception {
        Main2Activity main = main("口子");
        View home = page(main, HomeFragment.class).getView();
        waitFor(() -> productList(home, 0).getAdapter() != null);
        click(row(home, 0, 1).findViewById(R.id.tv_study_go));
        assertNotNull(lastDialog());
        click(row(home, 0, 1));
        sureOpens(main, LoginActivity.class);
        login("13800000001", "qt123456");
        click(row(home, 0, 1));
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void appliedElsewhereIsMarkedOnTheStandIn() throws Exception {
        login("13800000001", "qt123456");
        View home = page(main("口子"), HomeFragment.class).getView();
        waitFor(() -> productList(home, 3).getAdapter() != null);
        Object typeOne = data(productList(home, 3));
        click(withText(home, "未申请"));
        waitFor(() -> data(productList(home, 3)) != typeOne);
        click(row(home, 3, 2).findViewById(R.id.tv_study_go));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        waitFor(() -> "123+456".equals(ids(productList(home, 3))));
        // a page change sends USERINFO, which reloads the current tab
        click(withText(home.getRootView().findViewById(R.id.main_tablayout), "学习"));
        waitFor(() -> "12456".equals(ids(productList(home, 3))));
        click(withText(home, "已申请"));
        waitFor(() -> "3+".equals(ids(productList(home, 2))));
    }

    private static View row(View home, int tab, int position) {
        return row(productList(home, tab), position);
    }

    private static List<HomeProductInfo.SupermarketBean> data(RecyclerView list) {
        return ((HomeAdapter) list.getAdapter()).getData();
    }

    /** The listed product ids, "+" after each one marked applied. */
    private static String ids(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        if (list.getAdapter() != null) {
            for (HomeProductInfo.SupermarketBean bean : data(list)) {
                ids.append(bean.getId()).append(bean.getSupStatus() == 1 ? "+" : "");
            }
        }
        return ids.toString();
    }
}
