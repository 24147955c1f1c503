package com.quamero.qingtian.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseRecyclerAdapter;
import com.quamero.qingtian.info.AnswerAllInfo;

import java.util.List;

public class AnswerLogAdapter  extends BaseRecyclerAdapter<AnswerAllInfo.DataBean.ListBean> {


    private final String fromstr;

    public AnswerLogAdapter(int layoutResID, List<AnswerAllInfo.DataBean.ListBean> dataList, String from) {
        super(layoutResID,dataList);
        fromstr = from;
    }


    @Override
    protected void getRecyclerView(BaseViewHolder helper, AnswerAllInfo.DataBean.ListBean item, int position) {

        helper.setText(R.id.tv_item_log_title, item.getTopic());
        helper.setText(R.id.tv_item_log_answer, item.getAnswer());

        View iconDown = helper.getView(R.id.icon_down);
        View tvAnswer = helper.getView(R.id.tv_item_log_answer);
        if(fromstr.equals("log")){
            iconDown.setVisibility(View.GONE);//向下展开的点
            tvAnswer.setVisibility(View.VISIBLE);//答案显示
        }else{
            iconDown.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.GONE);//答案隐藏
        }

    }
}
