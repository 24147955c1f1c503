/*
 * Shows the user's login state on the "my" page and sends taps on its rows to other screens or to
 * outside apps. Login state comes only from the token kept in shared preferences. initData reads
 * that token to redraw the header. Most click handlers read it again and ask the user to log in
 * when it is empty. Logging out removes the stored token and phone and then calls initData, so the
 * header goes back to its logged-out look. A USERINFO event with empty data also redraws the
 * header.
 */
package com.quamero.qingtian.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.activity.CancellationActivity;
import com.quamero.qingtian.activity.CollectionListActivity;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.activity.SettingActivity;
import com.quamero.qingtian.activity.SuggestionActivity;
import com.quamero.qingtian.activity.WebViewActivity;
import com.quamero.qingtian.base.BaseLazyFragment;
import com.quamero.qingtian.event.MyEvent;
import com.quamero.qingtian.event.MyEventCode;
import com.quamero.qingtian.utils.Const;
import com.quamero.qingtian.utils.MyImageLoaderUtils;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.qingtian.mylibrary.dialog.MyDialogUtils;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

public class MyFragment extends BaseLazyFragment {


    @BindView(R.id.img_my_head)
    ImageView imgMyHead;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_signature)
    TextView tvMySignature;
    @BindView(R.id.tv_my_info)
    TextView tv_my_info;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // A missing key reads as "", so a user with no saved token counts as logged out, the same
        // as one with an empty token.
        if (MyEmptyUtils.isEmpty(SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, ""))) {
            // Logged out: default avatar, name hidden, signature cleared, and the info button
            // reads as a login entry.
            MyImageLoaderUtils.loaderFromDrawable(R.drawable.head_default, imgMyHead);
            tvMyName.setVisibility(View.GONE);
            tvMySignature.setText("");
            tv_my_info.setText("Login");
        } else {
            // Logged in: the info button becomes the logout entry and the masked phone number is
            // shown as the name.
            tv_my_info.setText("drop out");
            MyImageLoaderUtils.loaderFromDrawable(R.drawable.head_show, imgMyHead);
            tvMyName.setVisibility(View.VISIBLE);
            String phone = SPUtils.getIns(mContext).getString(SPkeyUtils.PHONE, "");
            // Keeps the first three and the last digits and masks positions 3 to 6: "13812345678"
            // becomes "138****5678". This expects the stored phone to have at least seven
            // characters.
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            tvMyName.setText(phone);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_my;
    }

    @Override
    protected void receiveEvent(MyEvent event) {
        super.receiveEvent(event);
        int code = event.getCode();
        switch (code){
            // refresh the login state shown on this page
            case MyEventCode.USERINFO:
                // Only a USERINFO event whose data is empty redraws the header; a USERINFO event
                // carrying data is ignored here.
                if (MyEmptyUtils.isEmpty(event.getData())){
                    initData();
                }
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; binding has to follow it so the fields that initData
        // dereferences are filled in.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and drops their listeners; a second unbind on the
        // same binder throws IllegalStateException.
        unbinder.unbind();
    }

    //注册协议
    @OnClick(R.id.my_lin_agreement)
    void onclickAgreement() {
        // This row has its own handler outside onViewClicked, so the agreement page opens without
        // any login check.
        Bundle bundle = new Bundle();
        bundle.putString(Const.H5URL,"http://m.app-docs.example/PrivacyPolicy");
        bundle.putString(Const.H5TITLE,"Registration Agreement");
        gotoActivity(WebViewActivity.class, bundle,false);
    }

    @OnClick({R.id.tv_test1,R.id.tv_qq,R.id.tv_share, R.id.tv_collection, R.id.my_lin_ext, R.id.rel_my_info, R.id.my_lin_setting, R.id.tv_my_info,
            R.id.my_lin_suggest, R.id.my_lin_express})
    public void onViewClicked(View view) {
        // The token is read again on every click, so a logout or login done elsewhere shows up at
        // once.
        String token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
        // For any of the listed views, a logged-out user gets only the login prompt; the early
        // return skips the whole switch below.
        if (MyEmptyUtils.isEmpty(token)) {
            MyDialogUtils.creatDialog(mContext, "Not yet logged in, go to lLogin？", new MyDialogUtils.OnDialogClickItenListener() {
                @Override
                public void onSure() {
                    gotoActivity(LoginActivity.class, false);
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens the courier page in the in-app web view, passing the page title and address
            // through the bundle.
            case R.id.my_lin_express://快递寄件
                bundle = new Bundle();
                bundle.putString(Const.H5TITLE, "快递寄件");
                bundle.putString(Const.H5URL, "https://m.kuaidi100.com/courier/courier.jsp?coname=qintian");
                gotoActivity(WebViewActivity.class, bundle, false);
                break;
            case R.id.my_lin_ext://注销
                gotoActivity(CancellationActivity.class, false);
                break;
            case R.id.my_lin_setting://设置
                gotoActivity(SettingActivity.class, false);
                break;
            case R.id.my_lin_suggest://帮助与意见
                gotoActivity(SuggestionActivity.class, false);
                break;
            case R.id.rel_my_info://登录
            case R.id.tv_my_info:
                if (MyEmptyUtils.isEmpty(token)) {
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
                    // Logout. The token and phone are removed before initData runs, so initData
                    // sees an empty token and takes the logged-out branch instead of masking the
                    // phone again.
                    MyDialogUtils.creatDialog(mContext, "Are you sure you want to log out？", new MyDialogUtils.OnDialogClickItenListener() {
                        @Override
                        public void onSure() {
                            SPUtils.getIns(mContext).removeKey(SPkeyUtils.TOKEN);
                            SPUtils.getIns(mContext).removeKey(SPkeyUtils.PHONE);
                            initData();
                            MyToastView.setCenter(mContext, "Log out successfully, please Login again");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
            case R.id.tv_collection://收藏
                gotoActivity(CollectionListActivity.class, false);
                break;
            case R.id.tv_share://分享
                // The share subject is passed as an empty string; only the chooser title and the
                // message text carry the app name.
                shareMsg(getString(R.string.app_name) + "share it", "", getString(R.string.app_name) + "https://fir.im/rx4t");
                break;
            case R.id.tv_qq://qq
                MyDialogUtils.creatDialog(mContext, "Go to qq to communicate", new MyDialogUtils.OnDialogClickItenListener() {
                    @Override
                    public void onSure() {
                        MyToastView.setCenter(mContext, "Jumping to qq to chat");
                        // startActivity throws when no installed app can handle the chat URI
                        // scheme. The catch turns that into a toast telling the user to install
                        // the app.
                        try {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            // 未安装手Q或安装的版本不支持
                            e.printStackTrace();
                            MyToastView.setCenter(mContext,"You have not installedQQ，Please install the software first");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_test1://答题记录
                // Tags the request so AnswerLogActivity receives "from" = "question" in its
                // extras.
                bundle.putString("from","question");
                gotoActivity(AnswerLogActivity.class, bundle,false);
                break;
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent with msgTitle as the subject and msgText as the body.
     * It opens it through a system chooser titled activityTitle, so the user picks the target app.
     */
    public void shareMsg(String activityTitle, String msgTitle, String msgText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, activityTitle));
    }
}
