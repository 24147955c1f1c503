package com.quamero.qingtian.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.utils.Const;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;
    private String title;

    private BaseWhiteHeaderView mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void initHeaderLayout() {
        mHeader = new BaseWhiteHeaderView(this);
        mHeader.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(mHeader);
    }

    public void initData() {
        WebSettings webSettings = web.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);//支不支持缩放根据自己的设置拉
        //获得焦点
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小  true自适应，
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//通过JavaScript打开新窗口
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        web.addJavascriptInterface(new JSInterface(), "Android");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不加载缓存

        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;//已自行加载
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        getData();
    }


    public void getData() {

        String title = getIntent().getStringExtra(Const.H5TITLE);
        String url = getIntent().getStringExtra(Const.H5URL);

        mHeader.setTitleText(title);

        // HTML fragments are rendered directly, anything else is treated as a URL
        if (url.contains("</p>")) {
            web.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            setUrlData(url);
        }

    }


    private void setUrlData(String url) {
        web.loadUrl(url);
    }

    class JSInterface {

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
