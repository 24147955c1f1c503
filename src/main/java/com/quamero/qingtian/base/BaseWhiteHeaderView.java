/*
 * Builds a white title bar entirely in code, 48 dp high and as wide as its parent. A black-tinted
 * back arrow sits on the left with 12 dp padding on every side. A black 17 sp title is centred
 * across the whole bar, not only the space right of the arrow. Callers set the text through
 * setTitleText and connect the arrow to an actions object through setHeaderActions.
 */
package com.quamero.qingtian.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamero.qingtian.R;
import com.qingtian.mylibrary.utils.MySizeUtils;

/**
 * White title bar: back arrow on the left, title in the middle.
 */
public class BaseWhiteHeaderView extends RelativeLayout {

    private final ImageView mBack;
    private final TextView mTitle;

    public BaseWhiteHeaderView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Height is converted from dp to pixels so the bar keeps the same physical size on any
        // screen density.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MySizeUtils.dip2px(context, 48)));
        int padding = MySizeUtils.dip2px(context, 12);

        mBack = new ImageView(context);
        mBack.setImageResource(R.drawable.abc_ic_ab_back_material);
        mBack.setColorFilter(Color.BLACK);
        mBack.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(mBack, backParams);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(17);
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    /**
     * Replaces any earlier listener, and until this is called the arrow has no click handling. The
     * given actions object is called on every tap, so it must not be null.
     */
    public void setHeaderActions(final BaseDefaultHeaderWhiteActions actions) {
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.onBack();
            }
        });
    }
}
