/*
 * Shows one entry of a book catalogue read from the book.json asset: its title, current price and
 * struck-through price, a banner of its thumbnail, and a web page loaded from the entry's detail
 * address. The entry is chosen by the Const.BookPOSSION extra. onCreate runs initData, which fills
 * the text, configures the WebView and then calls getData to set the header title and load the
 * page, before setBanner. The buy text checks for a saved token, offering a login prompt when it
 * is empty and otherwise opening GetStudyBookActivity with the price and title. The chat and share
 * buttons open a chat link or the system share sheet.
 */
package com.quamero.qingtian.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.Const;
import com.quamero.qingtian.utils.MyImageLoaderUtils;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.qingtian.mylibrary.banner.BGABanner;
import com.qingtian.mylibrary.dialog.MyDialogUtils;
import com.qingtian.mylibrary.utils.FileManager;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class BookWebViewActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.banner_book)
    BGABanner banner_book;
    @BindView(R.id.tv_book_title)
    TextView tv_book_title;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;

    private BaseWhiteHeaderView mHeader;

    /**
     * Index into jsonlist taken from the Const.BookPOSSION extra, default 0. Every read assumes it
     * lies within the list.
     */
    private int intentPossion;
    /**
     * Parsed once in onCreate; every other method reads the single entry at intentPossion.
     */
    List<HomelistInfo.DataBean> jsonlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_book);
        ButterKnife.bind(this);
        String assetsJson = FileManager.getAssetsJson("book.json", mContext);
        //拿到数据列表
        jsonlist = JSON.parseObject(assetsJson, HomelistInfo.class).getData();
        intentPossion = getIntent().getIntExtra(Const.BookPOSSION, 0);
        initData();
        setBanner();
    }

    private void setBanner() {
        // The same thumbnail is added twice, so the banner holds two pages with one image.
        String thumbnail = jsonlist.get(intentPossion).getThumbnail();
        ArrayList<String> list = new ArrayList<>();
        list.add(thumbnail);
        list.add(thumbnail);
        banner_book.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                // Each banner model is one of the URL strings from the list, cast back to load
                // into the page's image view.
                MyImageLoaderUtils.loader((ImageView) view, (String) model);
            }
        });

        banner_book.setOnItemClickListener(new BGABanner.OnItemClickListener() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            }
        });

        banner_book.setData(list, null);
    }

    @OnClick(R.id.tv_study_get)
    void onclick() {
        // Reads the saved token, defaulting to an empty string when it is absent; an empty token
        // leads to the login prompt.
        String token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
        if (MyEmptyUtils.isEmpty(token)) {
            MyDialogUtils.creatDialog(mContext, "Not yet logged in, go to Login？", new MyDialogUtils.OnDialogClickItenListener() {
                @Override
                public void onSure() {
                    gotoActivity(LoginActivity.class, false );
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // Passes the current entry's price and title to GetStudyBookActivity under H5MONEY and
            // H5NAME.
            Bundle bundle = new Bundle();
            bundle.putString(Const.H5MONEY, jsonlist.get(intentPossion).getMoney());
            bundle.putString(Const.H5NAME, jsonlist.get(intentPossion).getTitle());
            gotoActivity(GetStudyBookActivity.class, bundle, false );
        }

    }

    @Override
    public void initHeaderLayout() {
        mHeader = new BaseWhiteHeaderView(this);
        mHeader.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(mHeader);
    }

    public void initData() {
        tv_book_title.setText(jsonlist.get(intentPossion).getTitle());
        tvMoney.setText(jsonlist.get(intentPossion).getMoney());
        tvMoney2.setText(jsonlist.get(intentPossion).getMoney2());
        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be turned back on
        // by the next line after the strike-through is applied.
        tvMoney2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvMoney2.getPaint().setAntiAlias(true);//抗锯齿

        // Fixes text zoom at 100% so the page's font size does not follow the system font scale.
        web.getSettings().setTextZoom(100);
        WebSettings setting = web.getSettings();

        // Together with setLoadWithOverviewMode below, the page is laid out at its own viewport
        // width and then zoomed out to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setSupportZoom(true);
        setting.setNeedInitialFocus(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLoadWithOverviewMode(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setBuiltInZoomControls(false);

        /**
         * JS注入
         * 在安卓代码中，通过web.addJavascriptInterface(JSInterface, "Android")把对象JSInterface注入到js的window中，
         * 然后在js中，通过window.Android调用JSInterface中带@JavascriptInterface注解的public方法。
         */
        web.addJavascriptInterface(new JSInterface(), "Android");
        // Every load goes to the network without the cache, so detail pages are fetched fresh each
        // time.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (web != null) {
                        // Runs after each finished page and calls the page's global AndroidShare
                        // function. A page without that function fails only inside its own script,
                        // not in Java.
                        web.loadUrl("javascript:AndroidShare()");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 开始加载
             *
             * @param view
             * @param url
             * @param favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
        getData();
    }

    /**
     * 设置标题并加载详情页
     */
    public void getData() {

        // Relies on mHeader already being built by initHeaderLayout.
        mHeader.setTitleText(jsonlist.get(intentPossion).getTitle());

        setUrlData(jsonlist.get(intentPossion).getDetailed());
    }

    /**
     * 给web填充数据
     *
     * @param url
     */
    private void setUrlData(String url) {
        web.loadUrl(url);
    }


    @OnClick({R.id.btn_chat, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                MyDialogUtils.creatDialog(mContext, "前往qq进行沟通", new MyDialogUtils.OnDialogClickItenListener() {
                    @Override
                    public void onSure() {
                        MyToastView.setCenter(mContext, "正在跳转至qq进行聊天");
                        try {
                            // Asks the system to view a chat URI. If no installed app handles it,
                            // startActivity throws and the catch shows a toast asking the user to
                            // install the app.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyToastView.setCenter(mContext, "您还没有安装QQ，请先安装软件");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btn_share:
                // The chooser is titled with the app name plus "share it", the subject is empty,
                // and the text is the app name followed directly by a download address.
                shareMsg(getString(R.string.app_name) + "share it", "", getString(R.string.app_name) + "https://download.example/app");
                break;
        }
    }


    /**
     * 系统分享
     */
    public void shareMsg(String activityTitle, String msgTitle, String msgText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msgText);
        // NEW_TASK lets the share target start in its own task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping the intent in a chooser shows the app picker even when the user has set a
        // default handler for plain text.
        startActivity(Intent.createChooser(shareIntent, activityTitle));


    }

    /**
     * 在这里我们定义实现js调用android本地方法的对象
     */
    class JSInterface {

        /**
         * Exposed to the page as window.Android.presentLoginCtr(). JavaScript calls arrive off the
         * UI thread, which is why the body posts its work through runOnUiThread.
         */
        @JavascriptInterface
        public void presentLoginCtr() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

        }
    }


}
