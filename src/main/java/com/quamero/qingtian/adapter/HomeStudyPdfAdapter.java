package com.quamero.qingtian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseRecyclerAdapter;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.MyImageLoaderUtils;

import java.util.List;

public class HomeStudyPdfAdapter  extends BaseRecyclerAdapter<HomelistInfo.DataBean> {

    public HomeStudyPdfAdapter(int layoutResID, List<HomelistInfo.DataBean> dataList) {
        super(layoutResID,dataList);
    }


    @Override
    protected void getRecyclerView(BaseViewHolder helper, HomelistInfo.DataBean item, int position) {

        ImageView itempic = helper.getView(R.id.img_study_pic);

        MyImageLoaderUtils.loadRoundCorner(mContext, item.getThumbnail(), itempic);
        helper.setText(R.id.tv_study_title, item.getTitle());
        helper.setText(R.id.title_name, item.getName());
        helper.addOnClickListener(R.id.tv_study_go);

    }

}
