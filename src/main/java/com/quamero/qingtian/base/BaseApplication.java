/*
 * Keeps the running Application in a static field; getInstance returns null until onCreate has
 * run.
 */
package com.quamero.qingtian.base;

import android.app.Application;

public class BaseApplication extends Application {

    private static BaseApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }
}
