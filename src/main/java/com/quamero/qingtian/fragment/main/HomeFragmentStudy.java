/*
 * Builds a study page from bundled data: a one-image banner from a local drawable, and a list of
 * PDF entries parsed from the asset studypdf.json. Tapping a clickable child view in a list row
 * shows a confirmation dialog. Confirming hands that entry's detailed URL to an external app
 * through openPDFInBrowser. Tapping the banner checks for a stored login token: without one it
 * offers the login screen, and with one it opens an entry from studylist.json in WebViewActivity.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so bannerImage
 * and recy_list_study must be bound before initData touches them.
 */
package com.quamero.qingtian.fragment.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.activity.WebViewActivity;
import com.quamero.qingtian.adapter.HomeStudyPdfAdapter;
import com.quamero.qingtian.base.BaseLazyFragment;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.Const;
import com.quamero.qingtian.utils.MyImageLoaderUtils;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.qingtian.mylibrary.banner.BGABanner;
import com.qingtian.mylibrary.dialog.MyDialogUtils;
import com.qingtian.mylibrary.utils.FileManager;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentStudy extends BaseLazyFragment {
    @BindView(R.id.banner_image)
    BGABanner bannerImage;
    @BindView(R.id.filpper)
    ViewFlipper filpper;
    Unbinder unbinder;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.recy_list_study)
    RecyclerView recy_list_study;
    private ArrayList<String> titleList = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titleList.add("新品上架,多种资料免费提供");
        titleList.add("林校长课程最新上架");
        setBannerData();

        // Reads and parses the asset again on each call. The resulting list is given to the
        // adapter and is also captured by the click listener, so an adapter position indexes
        // straight into it.
        String json = FileManager.getAssetsJson("studypdf.json", mContext);
        HomelistInfo bean = JSON.parseObject(json, HomelistInfo.class);
        final List<HomelistInfo.DataBean> jsonlist = bean.getData();

        // Turning off vertical scrolling means the list never scrolls by itself, and scrolling is
        // left to whatever contains it.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        recy_list_study.setLayoutManager(manager);
        HomeStudyPdfAdapter adapter = new HomeStudyPdfAdapter(R.layout.item_home_pdf, jsonlist);
        recy_list_study.setAdapter(adapter);

        // Only child views that HomeStudyPdfAdapter registers as clickable fire this listener; a
        // tap on the rest of a row does nothing here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                MyDialogUtils.creatDialog(mContext, "你将前往浏览器进行在线阅读，由于部分文件稍微大些加载可能缓慢请耐心等待或者可以选择下载后阅读",
                        new MyDialogUtils.OnDialogClickItenListener() {
                            @Override
                            public void onSure() {
                                // position is captured when the tap happens, and getDetailed() of
                                // that entry becomes the URL that is opened.
                                openPDFInBrowser(mContext, jsonlist.get(position).getDetailed());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            }
        });


    }

    /**
     * Builds an ACTION_VIEW intent for the URL and lets the system pick the app that handles it.
     * EXTRA_APPLICATION_ID carries this package name so a browser that honours it can reuse one
     * window for this app. If no activity can handle the URI, the ActivityNotFoundException is
     * only logged and the user sees nothing.
     */
    public static void openPDFInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID,
                context.getPackageName());
        try {
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Log.w("error", "Activity was not found for intent, " + browserIntent.toString());
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_study;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, createView);
        return createView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, and a second call throws IllegalStateException, so
        // it must run once per created view.
        unbinder.unbind();
    }

    /**
     * 轮播图
     */
    private void setBannerData() {
        // The banner holds exactly one drawable, so the click listener below only ever receives
        // position 0.
        List<Integer> nomalList = new ArrayList<>();
        nomalList.add(R.drawable.banner5);
        // Autoplay is off because with a single image there is nothing to rotate to.
        bannerImage.setAutoPlayAble(false);
        bannerImage.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                // Each model is one of the Integer drawable ids from nomalList, unboxed here and
                // loaded into the item's ImageView.
                int drawableId = (int) model;
                ImageView imageView = (ImageView) itemView;
                MyImageLoaderUtils.loaderFromDrawable(drawableId, imageView);
            }
        });
        bannerImage.setData(nomalList, null);
        bannerImage.setOnItemClickListener(new BGABanner.OnItemClickListener() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, final int position) {
                // An empty token means not logged in, and a missing token reads as "" through the
                // default argument.
                if (MyEmptyUtils.isEmpty(SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, ""))) {
                    MyDialogUtils.creatDialog(mContext, "Not yet logged in, go to Login？", new MyDialogUtils.OnDialogClickItenListener() {
                        @Override
                        public void onSure() {
                            gotoActivity(LoginActivity.class, false);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    // studylist.json is read on every click, and the banner position picks its
                    // entry, which with one banner is always entry 0.
                    String json = FileManager.getAssetsJson("studylist.json", mContext);
                    HomelistInfo bean = JSON.parseObject(json, HomelistInfo.class);
                    List<HomelistInfo.DataBean> jsonlist = bean.getData();
                    String detailUrl = jsonlist.get(position).getDetailed();
                    Bundle bundle = new Bundle();
                    // WebViewActivity receives the URL under Const.H5URL and a fixed page title
                    // under Const.H5TITLE.
                    bundle.putString(Const.H5URL, detailUrl);
                    bundle.putString(Const.H5TITLE, "详情");
                    gotoActivity(WebViewActivity.class, bundle, false);
                }
            }
        });
    }

}
