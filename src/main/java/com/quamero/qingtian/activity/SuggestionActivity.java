/*
 * Collects feedback text: an empty or whitespace-only entry gets a prompt, and any other entry
 * gets a thanks toast, after which the page closes.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.utils.MyToastView;

/**
 * 帮助与意见；没有接口，意见不发送
 */
public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.edit_suggestion)
    EditText editSuggestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
    }

    @Override
    public void initHeaderLayout() {
        BaseWhiteHeaderView header = new BaseWhiteHeaderView(this);
        header.setTitleText("帮助与意见");
        header.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(header);
    }

    @OnClick(R.id.btn_suggestion_submit)
    public void onViewClicked() {
        // trim makes input such as three spaces count as empty, so the page stays open with the
        // prompt.
        if (editSuggestion.getText().toString().trim().isEmpty()) {
            MyToastView.setCenter(mContext, "请输入您的意见");
            return;
        }
        MyToastView.setCenter(mContext, "感谢您的反馈");
        // Reached only after a non-empty entry, since the empty case returned above.
        finish();
    }
}
