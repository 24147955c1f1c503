// Stand-in for okhttputils (com.zhy.http.okhttp) GetBuilder: url and headers of a GET request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {
    private final Request.Builder mBuilder = new Request.Builder().get();

    public GetBuilder url(String url) {
        mBuilder.url(url);
        return this;
    }

    public GetBuilder addHeader(String key, String value) {
        mBuilder.addHeader(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(mBuilder.build());
    }
}
