package com.quamero.qingtian.base;

import android.app.Activity;

/**
 * Default actions of the white title bar: back closes the page.
 */
public class BaseDefaultHeaderWhiteActions {

    /**
     * Holds the activity for as long as the header lives; onBack finishes exactly that activity.
     */
    private final Activity mActivity;

    public BaseDefaultHeaderWhiteActions(Activity activity) {
        mActivity = activity;
    }

    //返回
    public void onBack() {
        mActivity.finish();
    }
}
