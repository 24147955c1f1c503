/*
 * Lists the saved questions the user marked as collected. It reads the stored phone number and
 * uses it as the SPUtils key for a JSON array of question beans. Beans with the is_collection flag
 * set are shown in a vertical RecyclerView, using AnswerLogAdapter in "log" mode.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.quamero.qingtian.R;
import com.quamero.qingtian.adapter.AnswerLogAdapter;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.info.AnswerAllInfo;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：HomeFragmentAnswer3 以手机号为键保存的题目中已收藏的
 */
public class CollectionListActivity extends BaseActivity {

    @BindView(R.id.recy_collection)
    RecyclerView recyCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        ButterKnife.bind(this);
        String phone = SPUtils.getIns(mContext).getString(SPkeyUtils.PHONE, "");
        List<AnswerAllInfo.DataBean.ListBean> collections = new ArrayList<>();
        // The phone value itself is the key, so each phone number keeps its own saved list.
        String answer = SPUtils.getIns(mContext).getString(phone, "");
        // With nothing stored, the list stays empty but the adapter is still set, so an empty list
        // is shown.
        if (!answer.isEmpty()) {
            // fastjson parses the string into ListBean objects; malformed JSON throws here during
            // onCreate.
            for (AnswerAllInfo.DataBean.ListBean bean : JSON.parseArray(answer, AnswerAllInfo.DataBean.ListBean.class)) {
                // Keeps the stored order and skips entries that are not collected.
                if (bean.isIs_collection()) {
                    collections.add(bean);
                }
            }
        }
        recyCollection.setLayoutManager(new LinearLayoutManager(mContext));
        recyCollection.setAdapter(new AnswerLogAdapter(R.layout.item_answer_log, collections, "log"));
    }

    @Override
    public void initHeaderLayout() {
        BaseWhiteHeaderView header = new BaseWhiteHeaderView(this);
        header.setTitleText("我的收藏");
        header.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(header);
    }
}
