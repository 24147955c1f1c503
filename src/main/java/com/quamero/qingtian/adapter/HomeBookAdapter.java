package com.quamero.qingtian.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseRecyclerAdapter;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.MyImageLoaderUtils;

import java.util.List;

public class HomeBookAdapter extends BaseRecyclerAdapter<HomelistInfo.DataBean> {

    public HomeBookAdapter(int layoutResID, List<HomelistInfo.DataBean> dataList) {
        super(layoutResID,dataList);
    }


    @Override
    protected void getRecyclerView(BaseViewHolder helper, HomelistInfo.DataBean item, int position) {

        ImageView itempic = helper.getView(R.id.img_study_pic);
        MyImageLoaderUtils.loader(itempic, item.getThumbnail());
        helper.setText(R.id.tv_study_title, item.getTitle());
        helper.setText(R.id.item_tv_money, item.getMoney());

        TextView  tvmoney2 =  helper.getView(R.id.tv_study_money2);
        tvmoney2.setText( item.getMoney2());
        tvmoney2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvmoney2.getPaint().setAntiAlias(true);//抗锯齿

    }
}
