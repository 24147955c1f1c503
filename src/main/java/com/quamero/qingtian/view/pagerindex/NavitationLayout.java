/*
 * A horizontal tab strip for a ViewPager, built in code with one TextView per title. Tapping a tab
 * sets the pager's page. The layout's own page listener records the page and scroll fraction for
 * the indicator, then restyles and scrolls the tabs when a page is selected, and passes every
 * event on to the optional OnNaPageChangeListener. dispatchDraw paints the bottom divider and the
 * indicator over the tabs. Either line appears only after setBgLine or setNavLine gives it a
 * height above zero.
 */
package com.quamero.qingtian.view.pagerindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.qingtian.mylibrary.utils.MySizeUtils;

import java.util.List;

/**
 * 绑定 ViewPager 的横向滚动标签栏（代码构建，无布局文件）：点标签切页，
 * 选中的标签换颜色和字号，下方指示线跟随；可在整个标签栏底部画一条分隔线。
 */
public class NavitationLayout extends HorizontalScrollView {

    /**
     * The layout registers its own ViewPager listener, so callers get pager events through this
     * interface, each one after the layout has handled it.
     */
    public interface OnNaPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * The only child of the scroll view: tab i is the child at index i, and selectTab and
     * dispatchDraw both rely on that match with page indexes.
     */
    private final LinearLayout mTabs;
    private OnNaPageChangeListener mOnNaPageChangeListener;
    private int mUnselectColor;
    private int mSelectColor;
    private int mUnselectSize;
    private int mSelectSize;

    private final Paint mBgPaint = new Paint();
    private final Paint mNavPaint = new Paint();
    /**
     * While mBgLineHeight or mNavLineHeight stays 0, dispatchDraw skips that line.
     */
    private int mBgLineHeight;
    private int mNavLineHeight;
    private int mNavLineWidth;
    // 指示线位置：所在标签及向下一个标签的偏移比例
    private int mLinePosition;
    private float mLineOffset;

    public NavitationLayout(Context context) {
        this(context, null);
    }

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With fillViewport, the row is stretched to the view's width when the titles are short,
        // and the weight of 1 on each tab then shares the spare space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 生成标签并绑定 viewPager；颜色为颜色资源 id，字号单位 sp。
     *
     * @param tabMarginDp  相邻标签之间的间距（dp）
     * @param tabPaddingDp 每个标签左右的内边距（dp）
     * @param smoothScroll 点击标签时 ViewPager 是否平滑滚动到该页
     */
    public void setViewPager(Context context, List<String> titles, final ViewPager viewPager, int unselectColor,
                             int selectColor, int unselectSize, int selectSize, int tabMarginDp, int tabPaddingDp,
                             final boolean smoothScroll) {
        // Resource ids are resolved to colour ints once here, so selectTab can reuse them.
        mUnselectColor = ContextCompat.getColor(context, unselectColor);
        mSelectColor = ContextCompat.getColor(context, selectColor);
        mUnselectSize = unselectSize;
        mSelectSize = selectSize;
        int padding = MySizeUtils.dip2px(context, tabPaddingDp);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(context);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
            // Spacing goes only between tabs, so the first tab has no left margin.
            lp.leftMargin = i == 0 ? 0 : MySizeUtils.dip2px(context, tabMarginDp);
            // The click listener needs a final copy of the loop index.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, smoothScroll);
                }
            });
            mTabs.addView(tab, lp);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // For example, position 1 with offset 0.25 puts the indicator a quarter of the way
                // from tab 1 toward tab 2.
                mLinePosition = position;
                mLineOffset = positionOffset;
                invalidate();
                if (mOnNaPageChangeListener != null) {
                    mOnNaPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // selectTab also sets the offset back to 0, so the indicator settles on the chosen
                // tab.
                selectTab(position);
                if (mOnNaPageChangeListener != null) {
                    mOnNaPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnNaPageChangeListener != null) {
                    mOnNaPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Styles the tabs for the page already shown, before any page change has arrived.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * 整个标签栏底部的分隔线。
     */
    public void setBgLine(Context context, int heightDp, int colorRes) {
        mBgLineHeight = MySizeUtils.dip2px(context, heightDp);
        mBgPaint.setColor(ContextCompat.getColor(context, colorRes));
        invalidate();
    }

    /**
     * 选中标签下的指示线；widthDp 为 0 时与标签等宽。
     */
    public void setNavLine(Context context, int heightDp, int colorRes, int widthDp) {
        mNavLineHeight = MySizeUtils.dip2px(context, heightDp);
        mNavLineWidth = MySizeUtils.dip2px(context, widthDp);
        mNavPaint.setColor(ContextCompat.getColor(context, colorRes));
        invalidate();
    }

    public void setOnNaPageChangeListener(OnNaPageChangeListener onNaPageChangeListener) {
        mOnNaPageChangeListener = onNaPageChangeListener;
    }

    /**
     * Colours and sizes the tab at position, resets the others, then scrolls so the chosen tab
     * sits near the centre.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(i == position ? mSelectColor : mUnselectColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? mSelectSize : mUnselectSize);
        }
        mLinePosition = position;
        mLineOffset = 0;
        invalidate();
        // getChildAt returns null for a position with no tab, and then no scroll is made.
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            // 让选中的标签尽量居中可见
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children so they lie on top of the tab text.
        super.dispatchDraw(canvas);
        // 画布已按 scrollX 平移：分隔线画在可见区域，指示线画在标签下
        int bottom = getHeight();
        if (mBgLineHeight > 0) {
            // Runs from scrollX to scrollX plus the width, so the divider always covers the
            // visible part of the strip.
            canvas.drawRect(getScrollX(), bottom - mBgLineHeight, getScrollX() + getWidth(), bottom, mBgPaint);
        }
        View tab = mTabs.getChildAt(mLinePosition);
        if (mNavLineHeight > 0 && tab != null) {
            // At the last tab there is no next tab, so the tab is used for both ends and the
            // indicator stays on it.
            View next = mTabs.getChildAt(mLinePosition + 1);
            if (next == null) {
                next = tab;
            }
            // Example: a tab at left 0 and width 100, a next tab at left 120 and width 80, offset
            // 0.5, give left 60 and width 90. A fixed width of 30 then gives a line from 90 to
            // 120.
            float left = tab.getLeft() + (next.getLeft() - tab.getLeft()) * mLineOffset;
            float width = tab.getWidth() + (next.getWidth() - tab.getWidth()) * mLineOffset;
            float lineWidth = mNavLineWidth > 0 ? mNavLineWidth : width;
            // Centres the line within the interpolated width and adds the row's offset inside the
            // scroll view.
            left += mTabs.getLeft() + (width - lineWidth) / 2;
            canvas.drawRect(left, bottom - mNavLineHeight, left + lineWidth, bottom, mNavPaint);
        }
    }
}
