/*
 * Shows a community screen: a collapsing header sits above a ViewPager of ProductTabFragment
 * pages. initData builds one tab fragment per title, attaches the pager adapter, hands the first
 * page to the HeaderViewPager as its scrollable container, and then installs a scroll listener.
 * The scroll listener and the page-change listener both call seletetab. seletetab draws the tab
 * underlines from the shared isTop flag and the stored seleteposition. Header icon and tab clicks
 * all go through onViewClicked, where check-in and posting first look for a saved token via
 * islogin.
 */
package com.quamero.qingtian.fragment.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.head_viewpager.HeaderViewPager;
import com.qingtian.mylibrary.dialog.MyDialogUtils;
import com.qingtian.mylibrary.utils.MyEmptyUtils;
import com.qingtian.mylibrary.utils.MySizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 */
public class ProductFragment extends BaseFragment {

    @BindView(R.id.tv_bbs_name)
    TextView tvBbsName;

    @BindView(R.id.headpager_bbs)
    HeaderViewPager headpager_bbs;

    @BindView(R.id.viewpager_bbs)
    ViewPager viewpager;

    @BindView(R.id.view_bbs)
    View viewBbs;
    @BindView(R.id.tv_bbs_qd)
    TextView tvBbsQd;

    @BindView(R.id.lin_head_left)
    ImageView img_back;
    @BindView(R.id.tv_bbs_write)
    TextView tvBbsWrite;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_bbs_tab_all)
    TextView tvBbsTabAll;
    @BindView(R.id.tv_bbs_tab_good)
    TextView tvBbsTabGood;
    @BindView(R.id.lin_bbs_tab)
    LinearLayout lin_bbs_tab;

    @BindView(R.id.text_head_title)
    TextView text_head_title;

    Unbinder unbinder;

    /**
     * Filled in initData. The adapter reads page titles from this list by index, so it needs at
     * least as many entries as fragmentlist.
     */
    private List<String> titles;
    /**
     * One ProductTabFragment per title. The adapter returns these same instances, and index 0 also
     * becomes the header's scrollable container.
     */
    private List<ProductTabFragment> fragmentlist = new ArrayList<>();

    /**
     * True once the header has scrolled at least fadeDistance. seletetab reads it to choose
     * between the collapsed and expanded underline drawables.
     */
    private boolean isTop = false;
    /**
     * Written only by onPageSelected; tab clicks reach it indirectly, because seletetab changes
     * the pager page.
     */
    private int seleteposition = 0;//当前选中第几页

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_product;
    }

    @Override
    protected void initData() {
        text_head_title.setText("Community");

        // The back arrow shows only when the host activity's class name contains
        // CommunityActivity; tapping it finishes that activity.
        if (getActivity().getClass().getName().contains("CommunityActivity")) {
            img_back.setVisibility(View.VISIBLE);
        } else {
            img_back.setVisibility(View.GONE);
        }


        //新建页面
        titles = new ArrayList<>();
        titles.add("全部");

        // Builds exactly one page per title, so with the single title added above the pager has
        // one page.
        for (int i = 0; i < titles.size(); i++) {
            ProductTabFragment fragment = new ProductTabFragment();
            fragmentlist.add(fragment);

        }
        // Order matters: fragmentlist must be filled before the adapter is built and before
        // fragmentlist.get(0) is read inside initFragmentPager.
        initFragmentPager(viewpager, headpager_bbs);
        initScroll();
    }

    @Override
    protected void initView() {

    }

    /**
     * Fades the bar view in as the header scrolls. For example, with fadeDistance equal to d
     * pixels, currentY = d/2 gives alpha 0.5, leaves the tab bar white and sets isTop to false.
     */
    private void initScroll() {
        //设置透明度
        viewBbs.setAlpha(0);

        //标题完全显示所需的滚动距离
        int fadeDistance =  MySizeUtils.dip2px(mContext, 86);
        headpager_bbs.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Zero or negative scroll shows the header fully expanded, with the bar
                // transparent and the tab bar white. isTop is left unchanged here.
                if (currentY <= 0) {
                    viewBbs.setAlpha(0);
                    lin_bbs_tab.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                } else if (currentY > 0 && currentY < fadeDistance) {
                    //标题的透明度判断
                    float alpha = (float) currentY / fadeDistance;
                    viewBbs.setAlpha(alpha);
                    lin_bbs_tab.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tvBbsTabAll.setTextColor(mContext.getResources().getColor(R.color.main_text666));
                    tvBbsTabGood.setTextColor(mContext.getResources().getColor(R.color.main_text666));
                    isTop=false;
                    // Redraws the current page's underline because isTop may have just switched
                    // from true to false.
                    seletetab(seleteposition);

                }else {
                    // At or past fadeDistance the header counts as collapsed, so isTop becomes
                    // true and the tab bar takes the main color.
                    isTop=true;
                    // Here currentY is at least fadeDistance, so this ratio is 1 or more.
                    float alpha = (float) currentY / fadeDistance * 1f;
                    viewBbs.setAlpha(alpha);
                    lin_bbs_tab.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    tvBbsTabAll.setTextColor(mContext.getResources().getColor(R.color.main_text666));
                    tvBbsTabGood.setTextColor(mContext.getResources().getColor(R.color.main_text666));
                    // Reapplies the underlines for the stored page now that isTop is true.
                    seletetab(seleteposition);

                }
            }
        });


    }


    /**
     * 初始化viewpager
     */
    public void initFragmentPager(ViewPager pager, HeaderViewPager headerPager) {
        //创建适配器（还没绑定到viewpager当中）
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(
                getChildFragmentManager(), titles, fragmentlist);
        //连接适配器和viewpager
        pager.setAdapter(myFragmentPagerAdapter);

        // Gives the header the first tab as the container whose scrolling it follows; the second
        // argument is 10dp converted to pixels.
        headerPager.setCurrentScrollableContainer(fragmentlist.get(0),MySizeUtils.dip2px(mContext,10));

        // Uses the viewpager field rather than the pager parameter; from initData both refer to
        // the same object.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored first so the scroll listener can reapply the same tab when isTop changes.
                seleteposition = position;
                seletetab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }


    /**
     * Holds references to the lists passed in rather than copies, so getCount follows
     * fragmentlist's current size and getItem returns the same fragment instances.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<ProductTabFragment> fragmentList;
        private List<String> titleList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<String> titleList, List<ProductTabFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can drop the view references and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }


    /**
     * Single click handler dispatched by view id; the binding class routes each of these seven
     * views here.
     */
    @OnClick({R.id.img_bbs_notice, R.id.img_bbs_chat, R.id.tv_bbs_qd, R.id.tv_bbs_write, R.id.tv_bbs_tab_all, R.id.tv_bbs_tab_good, R.id.lin_head_left})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_bbs_notice:
                //点击消息图标
                MyToastView.setCenter(mContext,"I'm sorry I can't find any news about you");
                break;
            case R.id.img_bbs_chat:
                //点击聊天图标
                MyDialogUtils.creatDialog(mContext, "Go to qq to communicate", new MyDialogUtils.OnDialogClickItenListener() {

                        @Override
                    public void onSure() {
                        MyToastView.setCenter(mContext, "Jumping to qq to chat");
                        // startActivity throws when no installed app handles the chat URI; the
                        // catch turns that into a toast instead of a crash.
                        try {
                            String urlStr = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(urlStr));
                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                            MyToastView.setCenter(mContext, "You have not installedQQ，Please install the software first");
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_bbs_qd:
                //点击签到按钮
                if (!islogin()) {
                    MyDialogUtils.creatDialog(mContext, "Not logged in，Go to login？", new MyDialogUtils.OnDialogClickItenListener() {
                        @Override
                        public void onSure() {
                            gotoActivity(LoginActivity.class, false);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                } else {

                    MyDialogUtils.creatDialog(mContext, "You have checked in,Congratulations on your successful sign-in", new MyDialogUtils.OnDialogClickItenListener() {

                        @Override
                        public void onSure() {


                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }
                break;
            case R.id.tv_bbs_write:
                //点击写帖子按钮
                if (!islogin()) {
                    MyDialogUtils.creatDialog(mContext, "Not logged in，Go to login？", new MyDialogUtils.OnDialogClickItenListener() {
                        @Override
                        public void onSure() {
                            gotoActivity(LoginActivity.class, false);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                } else {
                    MyDialogUtils.creatDialog(mContext, "Sorry that your level has not yet reached the post requirement. Checking in and browsing the community content every day will increase your level. You need to continue to work hard.", new MyDialogUtils.OnDialogClickItenListener() {
                        @Override
                        public void onSure() {


                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }

                break;
            case R.id.tv_bbs_tab_all:
                //点击全部
                seletetab(0);
                break;
            case R.id.tv_bbs_tab_good:
                //点击精华
                seletetab(1);
                break;
            case R.id.lin_head_left:
                getActivity().finish();
                break;

        }
    }

    /**
     * Counts the user as logged in when the stored TOKEN string is non-empty; a missing key reads
     * as the empty default.
     */
    private boolean islogin() {
        String token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
        return !MyEmptyUtils.isEmpty(token);
    }

    /**
     * Position 0 updates the "all" state and any other position updates the "good" state. isTop
     * picks the underline drawables for the collapsed or expanded header. Each branch also moves
     * the pager to the matching page.
     */
    private void seletetab(int position) {
        if (position == 0) {
            // Collapsed header with the first tab: the all tab gets bbs_tab_line2 and the good tab
            // gets bbs_tab_line_main.
            if (isTop) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bbs_tab_line2);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each
                // drawable is first sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tvBbsTabAll.setCompoundDrawables(null, null, null, drawable);
                Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.bbs_tab_line_main);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight()); //设置边界
                tvBbsTabGood.setCompoundDrawables(null, null, null, drawable2);
                viewpager.setCurrentItem(0);
            } else {
                // Expanded header with the first tab: the all tab gets bbs_tab_line and the good
                // tab gets bbs_tab_line2.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bbs_tab_line);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tvBbsTabAll.setCompoundDrawables(null, null, null, drawable);
                Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.bbs_tab_line2);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight()); //设置边界
                tvBbsTabGood.setCompoundDrawables(null, null, null, drawable2);
                viewpager.setCurrentItem(0);

            }
        } else {
            if (isTop) {
                // For any nonzero position the pairing is swapped, so the good tab takes the
                // selected-style drawable.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bbs_tab_line_main);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tvBbsTabAll.setCompoundDrawables(null, null, null, drawable);
                Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.bbs_tab_line2);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight()); //设置边界
                tvBbsTabGood.setCompoundDrawables(null, null, null, drawable2);

                viewpager.setCurrentItem(1);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bbs_tab_line2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tvBbsTabAll.setCompoundDrawables(null, null, null, drawable);
                Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.bbs_tab_line);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight()); //设置边界
                tvBbsTabGood.setCompoundDrawables(null, null, null, drawable2);
                viewpager.setCurrentItem(1);

            }
        }


    }

}
