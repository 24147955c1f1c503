/*
 * Shows a list of community posts read from a bundled JSON asset. A header banner opens the answer
 * log for logged-in users or offers login otherwise. initView sets the layout manager and calls
 * initHttp, which parses the asset into BbsInfo, builds a ProductAdapter with the banner header
 * and attaches it. setType stores a type and rebuilds the list. getScrollableView exposes the
 * RecyclerView so the parent's collapsing header can follow its scrolling.
 */
package com.quamero.qingtian.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.adapter.ProductAdapter;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.info.BbsInfo;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.MyLinearLayoutManager;
import com.quamero.qingtian.view.head_viewpager.HeaderScrollHelper;
import com.qingtian.mylibrary.dialog.MyDialogUtils;
import com.qingtian.mylibrary.utils.FileManager;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

/**
 * 社区内容显示界面
 */
public class ProductTabFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.recycler_product_tab)
    RecyclerView recyclerProductTab;

    @BindView(R.id.img_nodata)
    ImageView img_nodata;


    Unbinder unbinder;
    ProductAdapter adapter;


    private int type = 1;//全部或精华的帖子

    @Override
    protected int setLayoutId() {
        return R.layout.include_recycler;
    }

    /**
     * Calls initHttp, so it needs the bound RecyclerView; calling it before the view is created
     * would fail on the null field.
     */
    public void setType(int type) {
        this.type = type;
        initHttp();
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a new adapter and header view on each call and replaces whatever adapter the list had
     * before.
     */
    private void initHttp() {
            String allbbs = FileManager.getAssetsJson("bbs_english.json", mContext);
            BbsInfo info = JSON.parseObject(allbbs, BbsInfo.class);
            // The rows come from the supermarket list in the parsed asset.
            adapter = new ProductAdapter(R.layout.item_product_bbs, info.getSupermarket());
            View headview = getLayoutInflater().inflate(R.layout.item_product_bbs_head, null);
            headview.findViewById(R.id.img_bbs_banner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setClick();
                }
            });
            // The header becomes the list's first item, above the post rows.
            adapter.addHeaderView(headview);
            recyclerProductTab.setAdapter(adapter);

    }

    private  void setClick(){
        // Same token test as the parent fragment: a non-empty stored TOKEN means logged in.
        boolean islogin = !MyEmptyUtils.isEmpty(SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, ""));
        if (!islogin){
            MyDialogUtils.creatDialog(mContext, "Not logged in，Go to login？", new MyDialogUtils.OnDialogClickItenListener() {
                @Override
                public void onSure() {
                    gotoActivity(LoginActivity.class, false);
                }

                @Override
                public void onCancel() {
                }
            });
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "question");
            // The from extra tells AnswerLogActivity that it was opened with the value question.
            gotoActivity(AnswerLogActivity.class, bundle, false);
        }
    }

    @Override
    protected void initView() {
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(mContext);
        // The layout manager is set before initHttp attaches the adapter.
        recyclerProductTab.setLayoutManager(myLinearLayoutManager);
        initHttp();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returned to the parent's HeaderViewPager, which received this fragment as its scrollable
     * container.
     */
    @Override
    public View getScrollableView() {
        return recyclerProductTab;
    }

}
