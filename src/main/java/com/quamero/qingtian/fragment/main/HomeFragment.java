/*
 * Builds the home screen from a notice flipper, an image banner, and a four-tab pager of
 * HomeTabFragment pages under a scrolling header. initData sets these up in order: flipper,
 * banner, pager, then scroll listener. initpager must run before any event reaches receiveEvent,
 * because that method indexes the fragments list. seletepossion is shared between the tab listener
 * and receiveEvent, and a tab at index i is always asked to load type i + 1.
 */
package com.quamero.qingtian.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.base.BasePagerAdapter;
import com.quamero.qingtian.event.MyEvent;
import com.quamero.qingtian.event.MyEventCode;
import com.quamero.qingtian.utils.MyImageLoaderUtils;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.head_viewpager.HeaderViewPager;
import com.quamero.qingtian.view.pagerindex.NavitationLayout;
import com.qingtian.mylibrary.banner.BGABanner;
import com.qingtian.mylibrary.dialog.MyDialogUtils;
import com.qingtian.mylibrary.utils.MyEmptyUtils;
import com.qingtian.mylibrary.utils.MySizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.home_tablayout)
    NavitationLayout home_tablayout;
    @BindView(R.id.filpper)
    ViewFlipper filpper;
    @BindView(R.id.banner_image)
    BGABanner banner_image;
    @BindView(R.id.home_vp)
    ViewPager home_vp;
    @BindView(R.id.headpager)
    HeaderViewPager headpager;
    @BindView(R.id.tv_home_tabtitle)
    TextView tv_home_tabtitle;

    /**
     * Kept as a field and emptied at the start of each initData run, so a new flipper gets each
     * entry once.
     */
    private ArrayList<String> titleList=new ArrayList<>();

    public HomeFragment() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {

        titleList.clear();
        titleList.add("\u65b0\u54c1\u4e0a\u67b6\u7279\u5927\u4f18\u60e0\uff0c\u8d2d\u7269\u6709\u60ca\u559c\u5927\u793c\u5305\u56de\u9988");
        titleList.add("\u5929\u5929\u6709\u60ca\u559c\uff0c\u65e5\u65e5\u6709\u7279\u4ef7");

        // startFlipping casts mContext to Activity, so mContext must be an Activity here.
        startFlipping(mContext, filpper, titleList);

        setBannerData();

        initpager();

        initScroll();
    }

    private void initScroll() {

        tv_home_tabtitle.setAlpha(0);

        // px is 116 dp converted to pixels, the header scroll distance over which the tab title
        // fades in.
        final int px = MySizeUtils.dip2px(mContext, 116);
        headpager.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int mHeaderViewHeight) {
                if (scrollY <= 0) {
                    tv_home_tabtitle.setAlpha(0f);
                } else if (scrollY > 0 && scrollY <= px) {
                    // Alpha grows linearly with scroll. With px = 348, scrollY 174 gives 0.5 and
                    // scrollY 348 gives 1.
                    float scale = (float) scrollY / px;
                    tv_home_tabtitle.setAlpha(scale);
                } else {
                    tv_home_tabtitle.setAlpha((float) scrollY / px);
                }
            }
        });

    }

    /**
     * Index of the selected tab. It starts at 0, matching the first page shown, and only
     * onPageSelected updates it.
     */
    private int seletepossion = 0;

    private List<Fragment> fragments;
    private ArrayList<String> tabs;

    @Override
    protected void receiveEvent(MyEvent event) {
        super.receiveEvent(event);
         // A USERINFO event with empty data, or any DETAILS event, makes the selected tab reload
         // with type seletepossion + 1. Other events are ignored here.
         if (MyEventCode.USERINFO == event.getCode() && MyEmptyUtils.isEmpty(event.getData())) {
            ((HomeTabFragment) fragments.get(seletepossion)).setType(seletepossion + 1);
        } else if (MyEventCode.DETAILS == event.getCode()) {
             ((HomeTabFragment) fragments.get(seletepossion)).setType(seletepossion + 1);
         }

    }

    private void initpager() {
        tabs = new ArrayList<>();
        tabs.add("\u5168\u90e8\u53e3\u5b50");
        tabs.add("\u6700\u65b0\u53e3\u5b50");
        tabs.add("\u5df2\u7533\u8bf7");
        tabs.add("\u672a\u7533\u8bf7");
        fragments = new ArrayList<>();
        // One HomeTabFragment is created per tab title, so fragments and tabs have the same size
        // and share indexes.
        for (int i = 0; i < tabs.size(); i++) {
            fragments.add(new HomeTabFragment());
        }
        home_vp.setAdapter(new BasePagerAdapter(getChildFragmentManager(), tabs, fragments));
        home_tablayout.setViewPager(mContext, tabs, home_vp, R.color.main_text666, R.color.main_orange, 14, 14, 0, 24, true);
        home_tablayout.setBgLine(mContext, 1, R.color.gray);
        // The limit equals the page count, so every page is kept alive beside the current one and
        // no tab's view is destroyed as the user moves between tabs.
        home_vp.setOffscreenPageLimit(fragments.size());
        home_tablayout.setNavLine(mContext, 2, R.color.main_orange, 0);
        // The header starts by tracking the first page as its scrollable content, with 10 dp
        // converted to pixels as the second argument.
        headpager.setCurrentScrollableContainer(((HomeTabFragment) fragments.get(0)), MySizeUtils.dip2px(mContext, 10));
        home_tablayout.setOnNaPageChangeListener(new NavitationLayout.OnNaPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe, position is the page at the left edge. The header therefore
                // switches its scroll target to that page as soon as it comes into view.
                headpager.setCurrentScrollableContainer(((HomeTabFragment) fragments.get(position)), MySizeUtils.dip2px(mContext, 10));
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the choice for receiveEvent and asks the page to load type position + 1.
                // For example, the third tab (position 2) loads type 3.
                seletepossion = position;
                home_vp.setCurrentItem(position);
                 ((HomeTabFragment) fragments.get(position)).setType(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    //公告跑马灯
    public void startFlipping(Context context, ViewFlipper flipper, ArrayList<String> notices) {
        int dataLength = notices.size();
        for (int i = 0; i < dataLength; i++) {
            // Each notice gets its own inflated notice_item row with no parent. addView attaches
            // the row to the flipper, which then cycles through the rows in order.
            View itemView = ((Activity) context).getLayoutInflater().inflate(R.layout.notice_item, null);
            TextView tvItem = itemView.findViewById(R.id.tv_item);
            tvItem.setText(notices.get(i));
            flipper.addView(itemView);
        }
        flipper.startFlipping();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_home;
    }

    private void setBannerData() {
        // The banner pages are two local drawable resource ids. fillBannerItem loads the id it
        // receives as model into each page's ImageView.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.banner1);
        list.add(R.drawable.banner3);
        banner_image.setAdapter(new BGABanner.Adapter<ImageView, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, final Integer model, int position) {
                MyImageLoaderUtils.loaderFromDrawable(model, itemView);
            }
        });
        // setData takes the models and a tips list; passing null gives no tips.
        banner_image.setData(list, null);
        //给banner设置点击事件
        banner_image.setOnItemClickListener(new BGABanner.OnItemClickListener() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // A missing token reads as the empty string, so logged-out users always get the
                // dialog. When a token is present, the click does nothing further.
                String token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
                if (MyEmptyUtils.isEmpty(token)) {
                    //没有登录
                    MyDialogUtils.creatDialog(mContext, "Not yet logged in, go to Login？", new MyDialogUtils.OnDialogClickItenListener() {
                        @Override
                        public void onSure() {
                            // Only confirming the dialog opens LoginActivity; cancelling leaves
                            // the user on this screen.
                            gotoActivity(LoginActivity.class, false);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }
            }
        });

    }

}
