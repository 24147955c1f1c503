/*
 * Builds the Retrofit service for the app's backend calls. getCommonClientApi combines a fixed
 * base URL, a Gson converter and the OkHttp client from genericClient, so relative paths in
 * MyHttpService resolve against that URL and absolute URLs override it. genericClient adds a
 * network interceptor built from the application instance. It also adds an application interceptor
 * that stamps each outgoing request with time, userId and from headers before passing it on.
 */
package com.quamero.qingtian.Retrofithttp;

import com.quamero.qingtian.base.BaseApplication;
import com.qingtian.mylibrary.retrofit.NetworkInterceptor;
import com.qingtian.mylibrary.utils.MytimeUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientApi {
    public static MyHttpService getCommonClientApi(){
        return new Retrofit.Builder()
                .baseUrl("http://www.app-server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(genericClient())
                .build().create(MyHttpService.class);
    }
    public static OkHttpClient genericClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addNetworkInterceptor(new NetworkInterceptor(BaseApplication.getInstance()))
                .addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The timestamp is taken per request, at the moment the request passes this
                // interceptor.
                String curtime = MytimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                Request request = chain.request();
                // header() replaces any value the caller already set under the same name, so these
                // three headers always carry the values given here.
                Request.Builder requestBuilder = request.newBuilder()
                        .header("time", curtime)
                        .header("userId", "")
                        .header("from", "android")
                        .method(request.method(), request.body());
                return chain.proceed(requestBuilder.build());
            }
        });
        httpClient.build();
        return httpClient.build();
    }

}
