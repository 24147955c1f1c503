package com.quamero.qingtian.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseRecyclerAdapter;
import com.quamero.qingtian.info.BbsInfo;
import com.quamero.qingtian.utils.MyImageLoaderUtils;

import java.util.List;

public class ProductAdapter extends BaseRecyclerAdapter<BbsInfo.SupermarketBean> {

    public ProductAdapter(int layoutResID, List<BbsInfo.SupermarketBean> dataList) {
        super(layoutResID, dataList);
    }


    @Override
    protected void getRecyclerView(BaseViewHolder helper, final BbsInfo.SupermarketBean item, int position) {

        ImageView imghead = helper.getView(R.id.img_item_bbs_head);
        ImageView img_item_pic1 = helper.getView(R.id.img_item_pic1);
        ImageView img_item_pic2 = helper.getView(R.id.img_item_pic2);
        MyImageLoaderUtils.loadRound(mContext, item.getThumbnail(), imghead);
        helper.setText(R.id.tv_item_bbs_name, item.getCompanyName())
                .setText(R.id.tv_item_bbs_time, item.getTime())
                .setText(R.id.tv_message, item.getMessage());

        MyImageLoaderUtils.loader(img_item_pic1, item.getImg1());
        MyImageLoaderUtils.loader(img_item_pic2, item.getImg2());

        helper.getView(R.id.lin_bbs_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", item.getUrl());
                clip.setPrimaryClip(mClipData);
                Toast.makeText(mContext,"The address has been copied successfully. Go to the search engine and paste it.",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
