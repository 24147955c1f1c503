package com.quamero.qingtian.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseRecyclerAdapter;
import com.quamero.qingtian.info.CommentListInfo;
import com.quamero.qingtian.utils.MyImageLoaderUtils;

import java.util.List;

public class CommentListAdapter extends BaseRecyclerAdapter<CommentListInfo.CommentsBean> {

    public CommentListAdapter(int layoutResID, List<CommentListInfo.CommentsBean> dataList) {
        super(layoutResID, dataList);
    }


    @Override
    protected void getRecyclerView(BaseViewHolder helper, CommentListInfo.CommentsBean item, int position) {

        ImageView imghead = helper.getView(R.id.img_item_commentlist_head);
        TextView tvClick = helper.getView(R.id.tv_item_commentlist_click);

        MyImageLoaderUtils.loadRound(mContext, item.getImg(), imghead);
        helper.setText(R.id.tv_item_commentlist_name, item.getUname())
                .setText(R.id.tv_item_commentlist_time, item.getCreateTime())
                .setText(R.id.tv_item_commentlist_content, item.getComContent())
                .setText(R.id.tv_item_commentlist_click, item.getComLike() + "");
        helper.addOnClickListener(R.id.tv_item_commentlist_click);
        if (item.getComType() == 0) {
            Drawable img = mContext.getResources().getDrawable(R.drawable.comment_unclick);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tvClick.setCompoundDrawables(img, null, null, null);
            tvClick.setTextColor(mContext.getResources().getColor(R.color.main_text666));
        }else{
            tvClick.setTextColor(mContext.getResources().getColor(R.color.main_red));
        }
    }
}
