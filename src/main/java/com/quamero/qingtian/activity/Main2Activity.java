/*
 * Main screen that puts eleven fragments in a ViewPager, with a NavitationLayout tab strip above
 * it. The titles and fragments lists are parallel, so index i of one must match index i of the
 * other. For example, index 0 is 书城 with StarBookFragment, and index 10 is 我的 with MyFragment.
 * Every page change posts a USERINFO event so pages that show user info can refresh.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BasePagerAdapter;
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
import com.quamero.qingtian.view.pagerindex.NavitationLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主界面：每个主页面一页，顶部为页签
 */
public class Main2Activity extends BaseActivity {

    @BindView(R.id.main_tablayout)
    NavitationLayout mainTablayout;
    @BindView(R.id.main_vp)
    ViewPager mainVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        initPager();
    }

    /**
     * Left empty, so no header is set for this screen.
     */
    @Override
    public void initHeaderLayout() {

    }

    private void initPager() {
        // Must stay in step with the fragments list below; adding a page means adding to both
        // lists at the same index.
        List<String> titles = Arrays.asList("书城", "书单", "口子", "学习", "答题", "练习", "题库", "收藏", "社区", "百科", "我的");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StarBookFragment());
        fragments.add(new StarBookFragment2());
        fragments.add(new HomeFragment());
        fragments.add(new HomeFragmentStudy());
        fragments.add(new HomeFragmentAnswer());
        fragments.add(new HomeFragmentAnswer1());
        fragments.add(new HomeFragmentAnswer2());
        fragments.add(new HomeFragmentAnswer3());
        fragments.add(new ProductFragment());
        fragments.add(new DataPeopleFragment());
        fragments.add(new MyFragment());
        // BasePagerAdapter receives both lists together with the support fragment manager.
        mainVp.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit equal to the page count keeps every fragment alive once created, so switching
        // tabs does not recreate them.
        mainVp.setOffscreenPageLimit(fragments.size());
        // Links the tab strip to the pager and the titles; the remaining arguments style the tabs.
        mainTablayout.setViewPager(mContext, titles, mainVp, R.color.main_text666, R.color.main, 14, 16, 0, 12, true);
        mainTablayout.setBgLine(mContext, 1, R.color.line_color);
        mainTablayout.setNavLine(mContext, 2, R.color.main, 0);
        // Only page selection has a handler; the two scroll callbacks are empty.
        mainTablayout.setOnNaPageChangeListener(new NavitationLayout.OnNaPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //主界面切换刷新个人信息
                MyEventBusUtil.sendEvent(new MyEvent<>(MyEventCode.USERINFO));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
