/*
 * OkHttp interceptor that fails a call before sending it when the device reports no connected
 * network.
 */
package com.qingtian.mylibrary.retrofit;

import android.content.Context;

import com.qingtian.mylibrary.utils.MyNetUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 没有网络时直接失败（UnknownHostException），有网络时原样放行
 */
public class NetworkInterceptor implements Interceptor {
    private Context mContext;

    public NetworkInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!MyNetUtils.isNetworkConnected(mContext)) {
            // Being an IOException subtype, it reaches the call's normal failure path, just as a
            // DNS lookup failure would.
            throw new UnknownHostException("no network");
        }
        return chain.proceed(chain.request());
    }
}
