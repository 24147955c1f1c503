/*
 * Fixes a LinearLayoutManager to vertical, top-to-bottom layout, with reverseLayout false.
 */
package com.quamero.qingtian.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖直方向的 LinearLayoutManager（列表页用）。
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
