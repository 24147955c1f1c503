/*
 * Shows one ImageView page per model inside a ViewPager that the banner creates and fills itself.
 * setData builds the pages and their click handlers, fillItems lets the caller's Adapter bind each
 * page to its model, and startAutoPlay schedules a repeating main-thread task that turns the page.
 * The Adapter may be set before or after the data, because both setters call fillItems. Auto-play
 * is re-checked on every data change, flag change and attach, and it is cancelled on detach.
 */
package com.qingtian.mylibrary.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：内部一个 ViewPager，每个 model 一页 ImageView，由 Adapter 填充；
 * 多于一页且允许自动播放时每隔几秒翻到下一页（最后一页之后回到第一页），离开窗口时停止
 */
public class BGABanner extends FrameLayout {
    /**
     * Delay in milliseconds, used for the first post and for every repost.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    /**
     * Page views in model order: index i is the page for mModels.get(i). fillItems and the pager
     * adapter both rely on this.
     */
    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlayAble = true;
    /**
     * Bound to the main looper, so page turns always run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Wraps past the last page. With 3 pages, item 2 becomes (2 + 1) % 3 = 0. The task is
            // only scheduled while more than one page exists.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            // Reposts itself, so a single post keeps the loop going until stopAutoPlay removes it.
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // Binds pages right away; if setData has not run yet the page list is empty and nothing
        // happens.
        fillItems();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        // Applies the flag at once: false cancels the pending tick, and true schedules one if the
        // other conditions hold.
        startAutoPlay();
    }

    /**
     * 设置数据，每个 model 一页；tips 可为 null（不显示）
     */
    public void setData(List<?> models, List<String> tips) {
        mModels = models;
        mViews.clear();
        for (int i = 0; i < mModels.size(); i++) {
            // The index is fixed per page, but the model is looked up in mModels at click time.
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onBannerItemClick(BGABanner.this, v, mModels.get(position), position);
                    }
                }
            });
            mViews.add(page);
        }
        // Runs before the pager adapter is set, so pages are already bound when the pager first
        // adds them.
        fillItems();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity works here because instantiateItem returns the page view itself as its
                // key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = mViews.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the page lets the same view object be added again when the pager comes
                // back to that position.
                container.removeView((View) object);
            }
        });
        startAutoPlay();
    }

    /**
     * The Adapter is used as a raw type, so View and Object are passed without checking its
     * generic types.
     */
    @SuppressWarnings("unchecked")
    private void fillItems() {
        if (mAdapter == null) {
            return;
        }
        // Needs at least as many models as views; setData guarantees this by building one view per
        // model.
        for (int i = 0; i < mViews.size(); i++) {
            mAdapter.fillBannerItem(this, mViews.get(i), mModels.get(i), i);
        }
    }

    private void startAutoPlay() {
        // Removing first keeps at most one tick queued, however often this is called.
        stopAutoPlay();
        // A single page has nothing to turn to, and zero pages would make the task's modulo throw
        // ArithmeticException.
        if (mAutoPlayAble && mViews.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels before the superclass detach so the task cannot fire on a detached pager.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface OnItemClickListener {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }
}
