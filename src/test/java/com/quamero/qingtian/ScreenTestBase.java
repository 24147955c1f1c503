package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamero.qingtian.activity.Main2Activity;

/** Finding pages, fragments and texts on the screens of my test classes. */
abstract class ScreenTestBase extends AppTestBase {

    /** Main2Activity with the page of this tab title selected by a tap on its tab. */
    protected Main2Activity main(String tab) {
        Main2Activity main = start(Main2Activity.class);
        click(find(main.findViewById(R.id.main_tablayout), tab));
        return main;
    }

    protected static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The TextView under root that shows exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The product list of tab `tab` in HomeFragment's view. */
    protected static RecyclerView productList(View home, int tab) {
        ViewPager pager = home.findViewById(R.id.home_vp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_product_tab);
    }

    /** Taps the sure button of the MyDialogUtils dialog; the activity it opens must be cls. */
    protected static void sureOpens(Activity from, Class<?> cls) {
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(cls.getName(), started(from));
    }

    /** The class name (or else the action) of the activity that `from` asked for last (consumed). */
    protected static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
