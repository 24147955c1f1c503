/*
 * Gathers shared constants: string keys for locally stored values and page parameters, a camera
 * image folder path, and a fixed address for the registration agreement page.
 */
package com.quamero.qingtian.utils;

import android.os.Environment;

public class Const {
    //1 储存到本地使用
    public static final String OAUTH = "OAUTH";
    private static final String DIR_NAME = "samplefinance";
    /**
     * Evaluated once when the class is first loaded, so the path reflects the storage state at
     * that moment.
     */
    public static final String DCIM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public static final String CAMERA_IMAGE_PATH = DCIM_PATH + "/"+DIR_NAME+"/camera/";
    //用户令牌
    public static final String TOKEN = "TOKEN";
    //H5-URL
    public static final String H5URL="H5URL";
    //H5-Title
    public static final String H5TITLE="H5TITLE";
    //H5-money
    public static final String H5MONEY="H5MONEY";
    //H5-name
    public static final String H5NAME="H5NAME";
    //定位地址
    public static final String BookPOSSION="BookPOSSION";
    //合作协议（注册页）url
    public static final String REGISTAGREEMENTURL="http://m.samplefinance.example/PrivacyPolicy";

}
