/*
 * Checks the main screen's tab bar against its pager. PAGES lists eleven pages in tab order. Each
 * tab tap must show that page's fragment inside the pager, colour the tab's text and post one
 * USERINFO event on the app's event bus, which an Events instance collects. A second test checks
 * that the quiz page loads its content only once it is first shown.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quamero.qingtian.activity.Main2Activity;
import com.quamero.qingtian.event.MyEvent;
import com.quamero.qingtian.event.MyEventBusUtil;
import com.quamero.qingtian.event.MyEventCode;
import com.quamero.qingtian.fragment.main.DataPeopleFragment;
import com.quamero.qingtian.fragment.main.HomeFragment;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer1;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer2;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer3;
import com.quamero.qingtian.fragment.main.HomeFragmentStudy;
import com.quamero.qingtian.fragment.main.MyFragment;
import com.quamero.qingtian.fragment.main.ProductFragment;
import com.quamero.qingtian.fragment.main.StarBookFragment;
import com.quamero.qingtian.fragment.main.StarBookFragment2;
import com.quamero.qingtian.info.AnswerAllInfo;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends PageTest {

    /**
     * The order must match the tabs: tab i shows pager item i and PAGES.get(i).
     */
    private static final List<Class<? extends Fragment>> PAGES = Arrays.asList(StarBookFragment.class,
            StarBookFragment2.class, HomeFragment.class, HomeFragmentStudy.class, HomeFragmentAnswer.class,
            HomeFragmentAnswer1.class, HomeFragmentAnswer2.class, HomeFragmentAnswer3.class, ProductFragment.class,
            DataPeopleFragment.class, MyFragment.class);

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MyEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void eachTabShowsItsPageAndAPageChangeSendsUserInfo() {
        Main2Activity main = start(Main2Activity.class);
        ViewPager pager = main.findViewById(R.id.main_vp);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tablayout)).getChildAt(0);
        assertEquals(PAGES.size(), tabs.getChildCount());
        Events events = new Events();
        MyEventBusUtil.register(events);
        try {
            // The loop walks from the last tab to the first so that every tap changes the page;
            // after the tap on tab i, PAGES.size() - i events are expected, for example one event
            // after the tap on tab 10.
            for (int i = PAGES.size() - 1; i >= 0; i--) {
                click(tabs.getChildAt(i));
                Fragment page = fragment(main.getSupportFragmentManager(), PAGES.get(i));
                assertEquals(i, pager.getCurrentItem());
                // The page must be marked visible to the user, and its view must sit directly in
                // the pager.
                assertTrue(page.getUserVisibleHint() && page.getView().getParent() == pager);
                assertEquals(ContextCompat.getColor(main, R.color.main), ((TextView) tabs.getChildAt(i)).getCurrentTextColor());
                assertEquals(PAGES.size() - i, events.codes.size());
            }
            for (int code : events.codes) {
                assertEquals(MyEventCode.USERINFO, code);
            }
        } finally {
            // Unregistering in finally keeps the collector off the bus even when an assertion
            // fails.
            MyEventBusUtil.unregister(events);
        }
    }

    @Test
    public void aLazyPageLoadsWhenItIsFirstShown() {
        Main2Activity main = start(Main2Activity.class);
        ViewPager pager = main.findViewById(R.id.main_vp);
        // Setting item 3 without a smooth scroll already creates HomeFragmentAnswer at item 4 as a
        // neighbour, so its view exists while its title is still empty.
        pager.setCurrentItem(3, false);
        idle();
        View quiz = fragment(main.getSupportFragmentManager(), HomeFragmentAnswer.class).getView();
        assertEquals("", text(quiz, R.id.tv_answer_title));
        pager.setCurrentItem(4, false);
        idle();
        // Only after item 4 becomes current does the quiz show the first topic of the bundled
        // answers.
        assertEquals(asset("answer_english.json", AnswerAllInfo.class).getData().getList().get(0).getTopic(),
                text(quiz, R.id.tv_answer_title));
    }
}
