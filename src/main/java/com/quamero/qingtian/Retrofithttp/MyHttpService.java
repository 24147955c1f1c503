/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that HttpClientApi turns into
 * a working implementation. Methods with a full URL go straight to that host and ignore the base
 * URL. Bare paths ending in .reg or .up are resolved against the base URL set in
 * getCommonClientApi. Every method returns a Call of RetrofitBaseCall, whose status
 * MyRetrofitCallBack inspects. The parameter shapes match HttpParamsHelper: maps for @FieldMap and
 * @QueryMap, and JSON RequestBody for @Body.
 */
package com.quamero.qingtian.Retrofithttp;

import com.quamero.qingtian.info.AnswerAllInfo;
import com.quamero.qingtian.info.CommentClickInfo;
import com.quamero.qingtian.info.CommentListInfo;
import com.quamero.qingtian.info.Detailsinfo;
import com.quamero.qingtian.info.HeadImgInfo;
import com.quamero.qingtian.info.HomeProductInfo;
import com.quamero.qingtian.info.JumpInfo;
import com.quamero.qingtian.info.LoginInfo;
import com.quamero.qingtian.info.MyIpInfo;
import com.quamero.qingtian.info.UpdateInfo;
import com.quamero.qingtian.info.UserInfo;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface MyHttpService {
        //获取考试列表，对话框列表
    @GET("http://s.api-server.example/api/topic/getListAll?pid=1")
    Call<RetrofitBaseCall<AnswerAllInfo>> getAnswerlist();

        //获取ip列表
    @FormUrlEncoded
    @POST("http://s.api-server.example/api/Hotip")
    Call<RetrofitBaseCall<MyIpInfo>> getHotip (@FieldMap Map<String,Object> maps);
    //验证是否可以跳转
    @FormUrlEncoded
    @POST("http://s.api-server.example/api/ios")
    Call<RetrofitBaseCall<JumpInfo>> getJump (@FieldMap Map<String,Object> maps);

    //用户数据相关
    //上传用户点击记录
    @POST("alertUser.reg")
        Call<RetrofitBaseCall> getHomeItemClick(@Body RequestBody body);
    //获取登录信息
    @POST("http://s.api-server.example/api/apklogin")
    Call<RetrofitBaseCall<LoginInfo>> getLogin (@Body RequestBody body);

    //获取注册信息
    @POST("http://s.api-server.example/api/apkregister")
    Call<RetrofitBaseCall<LoginInfo>> getRegist (@Body RequestBody body);
    //获取验证码
    @FormUrlEncoded
    @POST("http://s.api-server.example/api/yzm")
    Call<RetrofitBaseCall> getRegistCode (@FieldMap Map<String,String> maps);
    //注销用户
    @FormUrlEncoded
    @POST("http://s.api-server.example/api/apkcancellation")
    Call<RetrofitBaseCall> getCancellation(@FieldMap Map<String,String> maps);

    //用户详细资料展示
    @GET("getAilas.reg")
    Call<RetrofitBaseCall<UserInfo>> getinfo (@QueryMap Map<String,Object> maps);
    //用户详细资料修改
    @POST("updateUser.reg")
    Call<RetrofitBaseCall> getchangeInfo (@Body RequestBody body);

    //上传头像
    @Multipart
    @POST("uploadImg.up")
    Call<RetrofitBaseCall<HeadImgInfo>> gethead (@PartMap Map<String, RequestBody>files);


    //商品超市首页展示列表
    @GET("getSupermarketAll.reg")
    Call<RetrofitBaseCall<HomeProductInfo>> gethomeinfo (@QueryMap Map<String,Object> maps);
    //获取详细信息
    @GET("getSuperDetails.reg")
    Call<RetrofitBaseCall<Detailsinfo>> getdetails (@QueryMap Map<String,Object> maps);

    //上传点击记录
        @POST("updateClick.reg")
        Call<RetrofitBaseCall> getDetailsubmit(@Body RequestBody body);

    //获得评论列表
    @GET("getComment.reg")
    Call<RetrofitBaseCall<CommentListInfo>> getComment(@QueryMap Map<String,Object> maps);

    //点赞点踩接口
    @POST("updateComlike.reg")
    Call<RetrofitBaseCall<CommentClickInfo>> getClickItem(@Body RequestBody body);

    //检查更新
    @GET("checkUpdate.reg")
    Call<RetrofitBaseCall<UpdateInfo>> getcheckUpdate(@QueryMap Map<String,Object> maps);


}
