/*
 * Collects an email address or QQ number for a free study-plan request and closes once at least
 * one is filled. onCreate inflates and binds the layout. initHeaderLayout builds a white header
 * with a title and default actions. The submit click checks the two inputs on the device, then
 * shows a success toast and finishes the activity.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.utils.MyToastView;

/**
 * 免费获取学习方案包
 */

public class GetStudyBookActivity extends BaseActivity {

    @BindView(R.id.edit_email)
    AppCompatEditText editEmail;
    @BindView(R.id.edit_qq)
    AppCompatEditText editQq;
    @BindView(R.id.btn_submit_ok)
    AppCompatButton btnSubmitOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_study_book);
        ButterKnife.bind(this);
    }

    @Override
    public void initHeaderLayout() {
        BaseWhiteHeaderView headerView = new BaseWhiteHeaderView(this);
        headerView.setTitleText("免费获取");
        headerView.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(headerView);
    }

    @OnClick(R.id.btn_submit_ok)
    public void onViewClicked() {

        String email = editEmail.getText().toString();
        String qq = editQq.getText().toString().trim();
        // Only the QQ value is trimmed, so an email made only of spaces counts as filled; either
        // non-empty value is enough, so an empty email with qq "12345" passes.
        if (email.isEmpty() && qq.isEmpty()) {
            MyToastView.setCenter(mContext, "邮箱或qq不能全为空");
            return;
        }
        MyToastView.setCenter(mContext, "恭喜你，你的申请已经提交成功");
        finish();
    }
}
