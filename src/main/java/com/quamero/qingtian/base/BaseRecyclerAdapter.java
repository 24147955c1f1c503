/*
 * Wraps BaseQuickAdapter so that subclasses bind each row in getRecyclerView, which gets the
 * item's index in the data list rather than its adapter position.
 */
package com.quamero.qingtian.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecyclerAdapter(int layoutResID, List<T> data) {
        super(layoutResID, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // 数据位置，不计头部
        getRecyclerView(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    /**
     * Example: with one header view, the item at layout position 3 is passed position 2.
     */
    protected abstract void getRecyclerView(BaseViewHolder helper, T item, int position);
}
