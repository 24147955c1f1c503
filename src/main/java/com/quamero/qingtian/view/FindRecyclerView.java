/*
 * A RecyclerView that can report whether its list is scrolled to the very top.
 */
package com.quamero.qingtian.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FindRecyclerView extends RecyclerView {

    public FindRecyclerView(Context context) {
        this(context, null);
    }

    public FindRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    //是否到达最顶端
    public boolean isTop() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // True only when item 0 is fully visible; a partly scrolled first item or an empty
            // list yields another position and so false, and a layout manager that is not a
            // LinearLayoutManager also gives false.
            return linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        }
        return false;
    }
}
