/*
 * Converts dp to pixels using the screen density, adding 0.5 before truncating so the result
 * rounds. For example, 1dp at density 2.625 gives 3.125, so 3px.
 */
package com.qingtian.mylibrary.utils;

import android.content.Context;

public class MySizeUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
