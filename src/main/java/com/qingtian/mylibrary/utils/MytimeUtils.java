/*
 * Formats the current time with a caller-supplied pattern in the default locale.
 */
package com.qingtian.mylibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MytimeUtils {

    /**
     * 当前时间，按 pattern 格式化，如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentDate(String pattern) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe. An
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
