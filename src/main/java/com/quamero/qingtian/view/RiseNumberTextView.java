/*
 * Counts the shown number from a start value to an end value. setInteger or setFloat store the
 * range and the display mode, setDuration sets the length, and start builds a ValueAnimator that
 * rewrites the text on each frame. Set these before start, because start reads them when it builds
 * the animator; with nothing set it animates from 0 to 0. At the end the exact end value is shown
 * and the EndListener runs if one was set.
 */
package com.quamero.qingtian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 数字滚动的 TextView：从起始值数到结束值，整数显示整数，小数保留两位，结束后回调 EndListener。
 */
public class RiseNumberTextView extends AppCompatTextView implements IRaiseNumber {

    public interface EndListener {
        void onEndFinish();
    }

    private float mStart;
    private float mEnd;
    private boolean mIsFloat;
    /**
     * 1000 ms unless setDuration is called.
     */
    private long mDuration = 1000;
    private EndListener mEndListener;

    public RiseNumberTextView(Context context) {
        this(context, null);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnEndListener(EndListener callback) {
        mEndListener = callback;
    }

    @Override
    public void setDuration(long duration) {
        mDuration = duration;
    }

    @Override
    public void setInteger(int start, int end) {
        // Stored as floats, so ints larger than 16777216 in magnitude may lose precision.
        mStart = start;
        mEnd = end;
        mIsFloat = false;
    }

    @Override
    public void setFloat(float start, float end) {
        mStart = start;
        mEnd = end;
        mIsFloat = true;
    }

    @Override
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(mStart, mEnd);
        animator.setDuration(mDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showNumber((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 结束时显示准确的终值
                showNumber(mEnd);
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private void showNumber(float value) {
        // Integer mode truncates toward zero, so 9.8 partway through shows as 9. Float mode always
        // shows two decimals with a dot, so 3.456 shows as 3.46.
        setText(mIsFloat ? String.format(Locale.US, "%.2f", value) : String.valueOf((int) value));
    }
}
