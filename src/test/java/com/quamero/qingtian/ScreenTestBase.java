package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamero.qingtian.activity.Main2Activity;

/** The main screen, the loan market's lists and the screens that taps open. */
abstract class ScreenTestBase extends PageTest {

    /** Main2Activity with the page of this tab title selected by a tap on its tab. */
    protected Main2Activity main(String tab) {
        // The tab is chosen by tapping it, the same way a user would, so the tab's own click
        // handling runs as well.
        Main2Activity main = start(Main2Activity.class);
        click(withText(main.findViewById(R.id.main_tablayout), tab));
        return main;
    }

    protected static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** The product list of tab `tab` in HomeFragment's view. */
    protected static RecyclerView productList(View home, int tab) {
        ViewPager pager = home.findViewById(R.id.home_vp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_product_tab);
    }

    /** Taps the sure button of the MyDialogUtils dialog; the activity it opens must be cls. */
    protected static void sureOpens(Activity from, Class<?> cls) {
        // The positive button is the dialog's sure button.
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(cls.getName(), started(from));
    }

    /** The class name (or else the action) of the activity that `from` asked for last (consumed). */
    protected static String started(Activity from) {
        // getNextStartedActivity removes the intent, so a second call returns the one after it, or
        // null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // An intent without a component, such as a browser VIEW, is reported by its action
        // instead.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }
}
