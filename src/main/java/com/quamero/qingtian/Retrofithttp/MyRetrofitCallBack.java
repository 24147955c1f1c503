/*
 * Base Retrofit callback that sorts each reply into success, failure or expired login before a
 * subclass sees it. onResponse reads the status field of a body from a successful HTTP reply.
 * Status 20006 triggers resetLogin, 200 calls onSuccess, and any other status calls onFail and
 * toasts the server message. Non-2xx replies and transport errors reach onFail; only timeouts and
 * unknown-host errors also show a toast.
 */
package com.quamero.qingtian.Retrofithttp;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyRetrofitCallBack<T extends RetrofitBaseCall> implements Callback<T> {
    private Context mcontext;

    public MyRetrofitCallBack(Context context) {
        this.mcontext = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // On 20006 the callback returns without calling onSuccess or onFail, so the subclass
            // gets no notice that the session expired.
            if (response.body().getStatus() == 20006) {
                resetLogin();
                return;
            } else if (response.body().getStatus() == 200) {
                onSuccess(response);
            } else {
                // Any exception thrown by the subclass's onFail or while showing the toast is
                // caught and dropped.
                try {
                    onFail(response.body().getErrorMessage());
                    Toast.makeText(mcontext, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        } else {
            // An HTTP error status gets only the reason phrase, with no toast and no look at the
            // body.
            onFail(response.message());
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onFail("网络超时");
            Toast.makeText(mcontext, "网络超时", Toast.LENGTH_SHORT).show();
        } else if (t instanceof UnknownHostException) {
            onFail("网络连接失败，没有找到可用网络请检查网络后重试");
            Toast.makeText(mcontext, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
        } else if (t instanceof RuntimeException) {
            onFail("运行错误，请检查客服");
        } else {
            onFail(t.getMessage());
        }
    }

    /**
     * Removes only the token and phone keys, then opens LoginActivity with the context given to
     * the constructor.
     */
    protected void resetLogin() {
        SPUtils.getIns(mcontext).removeKey(SPkeyUtils.TOKEN);
        SPUtils.getIns(mcontext).removeKey(SPkeyUtils.PHONE);
        MyToastView.setCenter(mcontext, "登录失效,请重新登录");
        Intent intent = new Intent(mcontext, LoginActivity.class);
        mcontext.startActivity(intent);

    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onFail(String errorMessage);
}
