/*
 * Lets one vertical drag move first the whole layout and then the current page's list. onMeasure
 * makes the children taller than the layout's own bounds by mMaxY, the part of the header that can
 * collapse. dispatchTouchEvent scrolls the layout itself within 0 to mMaxY before the children see
 * the rest of the move. Downward drags move the layout only once HeaderScrollHelper reports the
 * page at its top, so setCurrentScrollableContainer must be called whenever the visible page
 * changes. Every change of the layout's scroll position is reported to OnScrollListener with the
 * current and maximum offsets.
 */
package com.quamero.qingtian.view.head_viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 带可收起头部的竖直布局：子 View 依次为头部、标签栏、ViewPager（高 0dp，weight 1）。
 * 上滑先把整个布局向上滚到头部收起（只留 topOffset），再让当前页的列表滚动；
 * 下滑先让列表回到顶部，再把头部拉出来。
 */
public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /**
     * How far in pixels a finger must travel before the drag direction is decided.
     */
    private final int mTouchSlop;

    private HeaderScrollHelper.ScrollableContainer mContainer;
    private OnScrollListener mOnScrollListener;
    private int mTopOffset;
    /**
     * Head height minus mTopOffset, floored at 0; the furthest the layout may scroll.
     */
    private int mMaxY;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDecided;      // 本次手势的方向已确定
    private boolean mVertical;     // 本次手势是竖直拖动
    private boolean mSelfScrolled; // 本次手势滚动过布局自身

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * 当前页的可滚动容器；topOffset 为头部收起后仍露出的高度（px）。
     */
    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container, int topOffset) {
        mContainer = container;
        // Layout is requested only when the offset changes, because mMaxY depends on it and is
        // worked out again in onMeasure.
        if (mTopOffset != topOffset) {
            mTopOffset = topOffset;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        int headHeight = 0;
        if (head != null && head.getVisibility() != GONE) {
            // Measured with an unspecified height so the head takes its full natural height. For
            // example, a 600 px head with topOffset 150 gives mMaxY 450.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            headHeight = head.getMeasuredHeight();
        }
        mMaxY = Math.max(0, headHeight - mTopOffset);
        // 比自身高出可收起的头部高度，头部收起后 ViewPager 正好占满
        int height = MeasureSpec.getSize(heightMeasureSpec) + mMaxY;
        // Example: given 1000 px and mMaxY 450, the children are laid out in 1450 px, so once
        // scrolled by 450 the pager fills the visible 1000 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // 自身只占给定的高度，多出的部分靠滚动显示，下方的兄弟控件不被挤出
        setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll is clamped to 0..mMaxY, including scrollBy, which goes through scrollTo.
        // Pulling past either end does nothing.
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // t is the layout's own scroll offset; when t equals maxY the header is fully
            // collapsed.
            mOnScrollListener.onScroll(t, mMaxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down event starts a new gesture: it anchors the slop check and the move deltas
                // and clears all per-gesture flags.
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mDecided = false;
                mVertical = false;
                mSelfScrolled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The direction is decided once per gesture. A horizontal decision leaves
                // mVertical false until the next down, so that gesture never scrolls the layout.
                if (!mDecided) {
                    float dx = Math.abs(x - mDownX);
                    float dy = Math.abs(y - mDownY);
                    // Horizontal wins only past the slop and when larger than the vertical move.
                    // With slop 16, a drag of 20 px sideways and 5 px down is left to the
                    // children.
                    if (dx > mTouchSlop && dx > dy) {
                        // 横向拖动交给 ViewPager / 标签栏
                        mDecided = true;
                    } else if (dy > mTouchSlop) {
                        // 从按下处算起，子 View 不会先收到这段移动
                        mDecided = true;
                        mVertical = true;
                    }
                }
                if (mVertical) {
                    // Finger movement since the last event, positive when moving up: last y 500
                    // and now 480 gives dy 20.
                    int dy = (int) (mLastY - y);
                    mLastY = y;
                    int scrollY = getScrollY();
                    // 上滑：头部未收起时先滚布局；下滑：列表到顶后再滚布局
                    if (dy > 0 && scrollY < mMaxY || dy < 0 && scrollY > 0 && HeaderScrollHelper.isTop(mContainer)) {
                        scrollBy(0, dy);
                        // Set only when scrollBy really moved, so a scroll clamped at 0 or mMaxY
                        // does not count.
                        mSelfScrolled |= getScrollY() != scrollY;
                    }
                }
                // 布局自身滚过的距离在子 View 坐标里正好抵消，子 View 只看到剩余的移动
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSelfScrolled) {
                    // 滚过布局的手势不再算作点击，抬手即停
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        // Every other event still reaches the children, including the move events that also
        // scrolled the layout.
        return super.dispatchTouchEvent(ev);
    }
}
