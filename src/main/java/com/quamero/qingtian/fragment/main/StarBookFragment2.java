/*
 * Shows the first five books from the bundled book.json asset in a single-column, non-scrolling
 * list, along with three promotional tiles, three links to AnswerLogActivity and a rotating notice
 * banner. initData parses the asset, trims it to five entries and passes that view to
 * HomeBookAdapter. A tapped row sends its index, detail URL, price and title to
 * BookWebViewActivity, while the tiles send literal extras written in the click handler instead.
 * View fields are bound in onCreateView and released in onDestroyView.
 */
package com.quamero.qingtian.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.activity.BookWebViewActivity;
import com.quamero.qingtian.adapter.HomeBookAdapter;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.Const;
import com.qingtian.mylibrary.utils.FileManager;

import java.util.ArrayList;
import java.util.List;

public class StarBookFragment2 extends BaseFragment {

    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_star)
    RecyclerView recyclerStar;
    @BindView(R.id.filpper)
    ViewFlipper filpper;
    /**
     * Messages fed to startFlipping, which makes one flipper child per entry; initData appends two
     * each time it runs.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    @Override
    protected void initView() {

    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_star2;
    }

    @Override
    protected void initData() {
        String bookJson = FileManager.getAssetsJson("book.json", mContext);
        // One span gives a single vertical column; returning false from canScrollVertically keeps
        // the RecyclerView from handling vertical scrolling itself.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerStar.setLayoutManager(layoutManager);
        @SuppressWarnings("unchecked") List<HomelistInfo.DataBean> listContent = JSON.parseObject(bookJson, HomelistInfo.class).getData();
        // subList is a view over indices 0 to 4 of the parsed list, not a copy; it throws
        // IndexOutOfBoundsException if the asset holds fewer than five books.
        List<HomelistInfo.DataBean> cutlist=  listContent.subList(0,5);
        // Uses the item_book row layout, so rows here look different from the item_book2 grid
        // cells in StarBookFragment.
        HomeBookAdapter bookAdapter = new HomeBookAdapter(R.layout.item_book, cutlist);
        recyclerStar.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString(Const.H5TITLE, "详情");
                // cutlist is book.json's first five in order, so position is also the book's index
                // there, which BookWebViewActivity reads; the URL, price and title go along.
                bundle.putInt(Const.BookPOSSION, position);
                bundle.putString(Const.H5URL, cutlist.get(position).getDetailed());
                bundle.putString(Const.H5MONEY,cutlist.get(position).getMoney());
                bundle.putString(Const.H5NAME,cutlist.get(position).getTitle2());
                gotoActivity(BookWebViewActivity.class, bundle, false);
            }
        });
        titleList.add("新品上架特大优惠，购物有惊喜大礼包回馈");
        titleList.add("天天有惊喜，日日有特价");
        startFlipping(mContext, filpper, titleList);
    }


    /**
     * Inflates one notice_item per message, sets its text, appends it to the flipper and starts
     * auto-flipping; two messages give two children that alternate. The context must be an
     * Activity or the cast throws ClassCastException. Each call appends children rather than
     * replacing them.
     */
    public void startFlipping(Context context, ViewFlipper flipper, ArrayList<String> messages) {
        int count = messages.size();


        for (int i = 0; i < count; i++) {
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.notice_item, null);
            TextView tvWord = view.findViewById(R.id.tv_item);
            tvWord.setText(messages.get(i));
            flipper.addView(view);
        }
        flipper.startFlipping();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // @BindView fields stay null until this bind, which runs after the base class has returned
        // the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * One handler serves six ids. A fresh Bundle is made for each click, and each case fills it
     * only for its own destination.
     */
    @OnClick({R.id.frame_tab1, R.id.frame_tab2, R.id.frame_tab3,R.id.tv_test1,R.id.tv_test2,R.id.tv_test3})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.frame_tab1:
                // Tile extras are literal values, not read from book.json, and this bundle carries
                // no BookPOSSION entry, unlike the one built for a list tap.
                bundle.putString(Const.H5TITLE, "详情");
                bundle.putString(Const.H5URL, "https://img30.360buyimg.com/vc/jfs/t1/77814/34/14171/635622/5dba9ca8Ee675cba6/0409825bbe495fac.jpg" );
                bundle.putString(Const.H5MONEY,"特惠价：75.80");
                bundle.putString(Const.H5NAME,"ETF投资指南");
                gotoActivity(BookWebViewActivity.class, bundle, false);
                break;
            case R.id.frame_tab2:
                bundle.putString(Const.H5TITLE, "详情");
                bundle.putString(Const.H5MONEY,"特惠价：34.8元");
                bundle.putString(Const.H5NAME,"贫穷的本质");
                bundle.putString(Const.H5URL, "https://img30.360buyimg.com/vc/jfs/t1/92094/1/158/974000/5da81f26E569c1376/85e54aeeb5d724d9.jpg");
                gotoActivity(BookWebViewActivity.class, bundle, false);
                break;
            case R.id.frame_tab3:
                bundle.putString(Const.H5TITLE, "详情");
                bundle.putString(Const.H5MONEY,"特惠价：62.7元");
                bundle.putString(Const.H5NAME,"66节保险法商课");
                bundle.putString(Const.H5URL, "https://img30.360buyimg.com/vc/jfs/t1/47194/1/14690/988979/5db8f034Ea4445ea4/7118460496b380cf.jpg");
                gotoActivity(BookWebViewActivity.class, bundle, false);
                break;
            // The three test links share AnswerLogActivity and differ only in the "from" extra:
            // answer, question or log.
            case R.id.tv_test1:
                bundle.putString("from", "answer");
                gotoActivity(AnswerLogActivity.class, bundle, false);
                break;
            case R.id.tv_test2:
                bundle.putString("from", "question");
                gotoActivity(AnswerLogActivity.class, bundle, false);
                break;
            case R.id.tv_test3:
                bundle.putString("from", "log");
                gotoActivity(AnswerLogActivity.class, bundle, false);
                break;
            default:
                break;
        }
    }

}
