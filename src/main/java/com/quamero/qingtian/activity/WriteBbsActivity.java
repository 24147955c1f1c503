package com.quamero.qingtian.activity;

import android.os.Bundle;

import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;

public class WriteBbsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_bbs);
    }


    @Override
    public void initHeaderLayout() {
        BaseWhiteHeaderView header = new BaseWhiteHeaderView(this);
        header.setTitleText("发帖");
        header.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(header);
    }
}
