/*
 * Answers one question for HeaderViewPager: whether the current page's scrollable view is at its
 * top. RecyclerView, AbsListView, ScrollView and WebView are each checked their own way, and any
 * other view through canScrollVertically.
 */
package com.quamero.qingtian.view.head_viewpager;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HeaderViewPager 的辅助：当前页的可滚动 View 是否已在顶部。
 */
public class HeaderScrollHelper {

    /**
     * 每一页（Fragment）把自己的可滚动 View 交给 HeaderViewPager。
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    /**
     * 容器的 View 是否已滚到顶部；容器或 View 为 null 时算作在顶部。
     */
    public static boolean isTop(ScrollableContainer container) {
        View view = container == null ? null : container.getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof RecyclerView) {
            // canScrollVertically(-1) returns false once nothing more can scroll upward, so false
            // here means the view is at its top.
            return !view.canScrollVertically(-1);
        }
        if (view instanceof AbsListView) {
            AbsListView listView = (AbsListView) view;
            View first = listView.getChildAt(0);
            // An empty list counts as top. Otherwise the first visible item must be position 0 and
            // must not be pushed above the top padding.
            return first == null
                    || listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop();
        }
        if (view instanceof ScrollView || view instanceof WebView) {
            return view.getScrollY() <= 0;
        }
        return !view.canScrollVertically(-1);
    }
}
