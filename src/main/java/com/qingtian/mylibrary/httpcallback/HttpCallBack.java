/*
 * Base request callback whose three hooks do nothing, so subclasses override only the ones they
 * need.
 */
package com.qingtian.mylibrary.httpcallback;

/**
 * 请求回调基类，按需重写
 */
public class HttpCallBack {

    public void onSuccess(String result) {
    }

    public void onFailure(int status_code, String msg) {
    }

    public void onLoading(Float progress) {
    }
}
