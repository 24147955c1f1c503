package com.qingtian.mylibrary.utils;

import android.util.Log;

public class MyLogUtils {
    private static final String TAG = "qingtian";

    // msg 可能为 null（如 Throwable.getMessage()），Log 不接受 null
    public static void e(String msg) {
        // Every message uses one tag, so logcat can be filtered by it.
        Log.e(TAG, String.valueOf(msg));
    }
}
