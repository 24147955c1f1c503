/*
 * Generic response envelope with getters only; T is the type of the data payload.
 */
package com.qingtian.mylibrary.retrofit.result;

/**
 * 服务器返回的外层：{"status":200,"errorMessage":"","data":{...}}
 * status 200 成功，20006 登录失效
 */
public class RetrofitBaseCall<T> {
    private int status;
    private String errorMessage;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getData() {
        return data;
    }
}
