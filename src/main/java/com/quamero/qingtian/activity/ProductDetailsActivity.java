/*
 * Shows one product as a header with its name, amount range, rate and image, above a pager with a
 * loan-details page and a comment page. onCreate reads the product id from the intent, builds the
 * pager, then requests the details. The success callback fills the header, keeps the details in
 * supDetails and posts them on the event bus. The apply button first records the click with the
 * server, then opens the kept product URL in WebViewActivity. Comment totals arriving on the bus
 * relabel the comment tab; the activity registers in onCreate and unregisters in onDestroy.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamero.qingtian.R;
import com.quamero.qingtian.Retrofithttp.HttpClientApi;
import com.quamero.qingtian.Retrofithttp.HttpParamsHelper;
import com.quamero.qingtian.Retrofithttp.MyRetrofitCallBack;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BasePagerAdapter;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.event.MyEvent;
import com.quamero.qingtian.event.MyEventBusUtil;
import com.quamero.qingtian.event.MyEventCode;
import com.quamero.qingtian.fragment.details.CommentFragment;
import com.quamero.qingtian.fragment.details.DetailsBorrowFragment;
import com.quamero.qingtian.info.Detailsinfo;
import com.quamero.qingtian.utils.Const;
import com.quamero.qingtian.utils.MyImageLoaderUtils;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.head_viewpager.HeaderScrollHelper;
import com.quamero.qingtian.view.head_viewpager.HeaderViewPager;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * 产品详情：头部为产品信息，下面是借款详情和评论两页
 */
public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.headpager_details)
    HeaderViewPager headpagerDetails;
    @BindView(R.id.img_details_head)
    ImageView imgDetailsHead;
    @BindView(R.id.tv_details_name)
    TextView tvDetailsName;
    @BindView(R.id.tv_details_money)
    TextView tvDetailsMoney;
    @BindView(R.id.tv_details_rate)
    TextView tvDetailsRate;
    @BindView(R.id.tv_tab_details)
    TextView tvTabDetails;
    @BindView(R.id.tv_tab_comment)
    TextView tvTabComment;
    @BindView(R.id.details_vp)
    ViewPager detailsVp;

    /**
     * Kept so the title can be replaced with the company name once details arrive; set by
     * initHeaderLayout, which BaseActivity calls from setContentView.
     */
    private BaseWhiteHeaderView mHeader;
    private String id;
    /**
     * Filled only by initData's success; toApplyHttp reads the company name and URL from it.
     */
    private Detailsinfo.SupDetailsBean supDetails;
    /**
     * Index matches the pager position: 0 is the details page, 1 the comment page.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first: it builds the header and content that ButterKnife.bind
        // then searches for the bound views.
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        MyEventBusUtil.register(this);
        // Read before initPager, which hands the id to the comment page, and before initData,
        // which sends it in the details request.
        id = getIntent().getStringExtra("id");
        initPager();
        initData();
    }

    @Override
    public void initHeaderLayout() {
        mHeader = new BaseWhiteHeaderView(this);
        mHeader.setTitleText("产品详情");
        mHeader.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(mHeader);
    }

    private void initPager() {
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setType(id);
        // This order fixes the page indexes that setTab, onPageSelected and the tab clicks rely
        // on.
        fragments.add(new DetailsBorrowFragment());
        fragments.add(commentFragment);
        detailsVp.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), Arrays.asList("借款详情", "评论"), fragments));
        // Each fragment is cast to ScrollableContainer, so a page that does not implement it fails
        // here with ClassCastException; the first page is set by hand because the pager does not
        // report its initial page through onPageSelected.
        headpagerDetails.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(0), 0);
        setTab(0);
        detailsVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                headpagerDetails.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(position), 0);
                setTab(position);
            }
        });
    }

    /**
     * Highlights the tab for position and greys the other: position 1 gives the details tab
     * main_text666 and the comment tab main.
     */
    private void setTab(int position) {
        tvTabDetails.setTextColor(getResources().getColor(position == 0 ? R.color.main : R.color.main_text666));
        tvTabComment.setTextColor(getResources().getColor(position == 1 ? R.color.main : R.color.main_text666));
    }

    private void initData() {
        String token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
        HttpClientApi.getCommonClientApi().getdetails(HttpParamsHelper.getDetails(token, id))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall<Detailsinfo>>(mContext) {
            @Override
            public void onSuccess(Response<RetrofitBaseCall<Detailsinfo>> response) {
                // Kept for toApplyHttp; the header title then changes from the fixed text to the
                // company name.
                supDetails = response.body().getData().getSupDetails();
                mHeader.setTitleText(supDetails.getCompanyName());
                tvDetailsName.setText(supDetails.getCompanyName());
                tvDetailsMoney.setText(supDetails.getMoneyRange());
                tvDetailsRate.setText(supDetails.getInterestRate());
                MyImageLoaderUtils.loader(imgDetailsHead, supDetails.getImage());
                //详情产品数据携带至借款申请
                MyEventBusUtil.sendStickyEvent(new MyEvent<>(MyEventCode.SENDDETAILS, supDetails));
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    //评论总数显示在评论页签上
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MyEvent event) {
        if (event.getCode() == MyEventCode.COMMENTTOTAL) {
            // With data 12 the tab reads 评论(12); events with other codes are ignored.
            tvTabComment.setText("评论(" + event.getData() + ")");
        }
    }

    @OnClick({R.id.tv_tab_details, R.id.tv_tab_comment, R.id.btn_details_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_details:
                // Changing the page fires onPageSelected, which recolours the tabs and moves the
                // header's scroll target.
                detailsVp.setCurrentItem(0);
                break;
            case R.id.tv_tab_comment:
                detailsVp.setCurrentItem(1);
                break;
            case R.id.btn_details_apply:
                toApplyHttp();
                break;
        }
    }

    //上传点击记录后打开申请地址
    private void toApplyHttp() {
        String token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
        // The web page is opened only from onSuccess, so it waits until this request has
        // succeeded.
        HttpClientApi.getCommonClientApi().getDetailsubmit(HttpParamsHelper.getDetailsJson(token, id))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall>(mContext) {
            @Override
            public void onSuccess(Response<RetrofitBaseCall> response) {
                MyEventBusUtil.sendEvent(new MyEvent<>(MyEventCode.DETAILS));
                Bundle bundle = new Bundle();
                bundle.putString(Const.H5TITLE, supDetails.getCompanyName());
                bundle.putString(Const.H5URL, supDetails.getUrl());
                // false keeps this activity on the back stack, so back from the web page returns
                // here.
                gotoActivity(WebViewActivity.class, bundle, false);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering comment totals to a
        // destroyed activity.
        MyEventBusUtil.unregister(this);
    }
}
