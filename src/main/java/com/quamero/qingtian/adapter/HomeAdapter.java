package com.quamero.qingtian.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseRecyclerAdapter;
import com.quamero.qingtian.info.HomeProductInfo;
import com.quamero.qingtian.utils.MyImageLoaderUtils;

import java.util.List;

public class HomeAdapter extends BaseRecyclerAdapter<HomeProductInfo.SupermarketBean> {

    public HomeAdapter(int layoutResID, List<HomeProductInfo.SupermarketBean> dataList) {
        super(layoutResID, dataList);
    }


    @Override
    protected void getRecyclerView(BaseViewHolder helper, HomeProductInfo.SupermarketBean item, int position) {

        View viewfengge = helper.getView(R.id.view_product_item);
        ImageView item_im = helper.getView(R.id.img_study_pic);

        MyImageLoaderUtils.loadRoundCorner(mContext, item.getImg(), item_im);
        helper.addOnClickListener(R.id.tv_study_go);
        switch (position) {
            case 0:
                viewfengge.setBackgroundColor(mContext.getResources().getColor(R.color.main_orange));
                viewfengge.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewfengge.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                viewfengge.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewfengge.setVisibility(View.VISIBLE);
                viewfengge.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
                break;
            default:
                viewfengge.setVisibility(View.VISIBLE);
                viewfengge.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                break;
        }


    }
}
