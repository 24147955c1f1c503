package com.quamero.qingtian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseRecyclerAdapter;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.MyImageLoaderUtils;

import java.util.List;

public class DataListAdapter  extends BaseRecyclerAdapter<HomelistInfo.DataBean> {

    public DataListAdapter(int layoutResID, List<HomelistInfo.DataBean> dataList, BaseActivity activity) {
        super(layoutResID,dataList);
    }


    @Override
    protected void getRecyclerView(BaseViewHolder helper, HomelistInfo.DataBean item, int position) {

        ImageView itempic = helper.getView(R.id.img_star_icon);
        String showpic = item.getThumbnail().replace("\\", "/");
        MyImageLoaderUtils.loadRoundCorner(mContext, showpic, itempic);

        helper.setText(R.id.tv_star_title, item.getTitle().replace(" ","").replace("\n",""))
                .setText(R.id.tv_star_title_hint, item.getMsg());
    }
}
