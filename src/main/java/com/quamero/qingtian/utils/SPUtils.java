/*
 * Reads, writes and removes strings in the private preferences file named by SP_NAME, through one
 * lazily created shared instance.
 */
package com.quamero.qingtian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One instance over the app's SharedPreferences; keys in SPkeyUtils.
 */
public class SPUtils {

    private static final String SP_NAME = "qingtian";
    private static SPUtils mIns;
    private SharedPreferences mSp;

    private SPUtils() {
    }

    public static SPUtils getIns(Context context) {
        if (mIns == null) {
            mIns = new SPUtils();
        }
        // Rebound from the application context on every getIns call, so no Activity is held.
        // getIns must run before the other methods, since mSp is null until then.
        mIns.mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return mIns;
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but a getString right after it already sees the new
        // value in memory.
        mSp.edit().putString(key, value).apply();
    }

    public void removeKey(String key) {
        mSp.edit().remove(key).apply();
    }
}
