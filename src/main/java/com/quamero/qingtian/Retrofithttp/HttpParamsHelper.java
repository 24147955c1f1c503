/*
 * Builds request parameters for MyHttpService in two shapes. Plain maps go to @QueryMap or
 * @FieldMap endpoints, and JSON request bodies, made by BaseParamsJson, go to @Body endpoints.
 * Each helper fills a fresh HashMap, so callers may keep or change the result. getaddComment is
 * the only helper that reads the token from SPUtils instead of taking it as an argument.
 * BaseParams passes its map through unchanged, so the FieldMap helpers produce a plain map as
 * well.
 */
package com.quamero.qingtian.Retrofithttp;

import com.google.gson.Gson;
import com.quamero.qingtian.base.BaseApplication;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpParamsHelper {
    public static Map<String,Object> getJump(String iosId){
        Map<String,Object> map = new HashMap<>();
        map.put("iosid",iosId);
        return map;
    }
    public static Map<String,Object> getHotIp(String ip,String area,String appName){
        Map<String,Object> map = new HashMap<>();
        map.put("ip",ip);
        map.put("area",area);
        map.put("appname",appName);
        return map;
    }
    public static RequestBody getClickItem(String token, String comId){
        Map map = new HashMap<>();
        map.put("token",token);
        map.put("comId",comId);
        return BaseParamsJson(map);
    }
    /**
     * When no token is stored, the fallback "" is sent as the token value instead of omitting the
     * key.
     */
    public static RequestBody getaddComment(String comContent,String supId){
        Map map = new HashMap<>();
        map.put("comContent",comContent);
        map.put("token", SPUtils.getIns(BaseApplication.getInstance()).getString(SPkeyUtils.TOKEN,""));
        map.put("supId",supId);
        return BaseParamsJson(map);
    }
    public static Map<String,Object> getComment(String token,String supId,Integer page){
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("supId",supId);
        // The page size is fixed at 40, so callers choose only which page to fetch.
        map.put("pageSize",40);
        map.put("page",page);
        return map;
    }
    /**
     * verType is sent as the string "2", not as a number.
     */
    public static Map<String,Object> getcheckUpdate(String app_version_name){
        Map<String,Object> map = new HashMap<>();
        map.put("verNo",app_version_name);
        map.put("verType","2");
        return map;
    }
    public static Map<String,Object> getDetails(String token,String id){
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("supId",id);
        return map;
    }
    public static RequestBody getDetailsJson(String token,String id){
        Map map = new HashMap<>();
        map.put("token",token);
        map.put("supId",id);
        return BaseParamsJson(map);
    }
        public static Map<String,Object> gethome(String token,Integer typeid){
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("type",typeid);
        return map;
    }
    public static Map<String,Object> getToken(String token){
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        return map;
    }
    /**
     * Renames arguments to the server's field names: nickName becomes aliasName, sign becomes
     * signature, realName becomes userName, idnumber becomes idCard, zhimaIdnumber becomes sesame
     * and area becomes county.
     */
    public static RequestBody getChangeInfo(String token,String nickName, String sign , String sex, String realName, String idnumber,
                                           String zhimaIdnumber, String province, String city, String area,String img){
        Map map = new HashMap<>();
        map.put("aliasName",nickName);
        map.put("signature",sign);
        map.put("sex",sex);
        map.put("userName",realName);
        map.put("idCard",idnumber);
        map.put("sesame",zhimaIdnumber);
        map.put("province",province);
        map.put("city",city);
        map.put("county",area);
        map.put("token",token);
        map.put("img",img);
        return BaseParamsJson(map);
    }
    public static RequestBody getLogin(String password, String phone){
        Map map = new HashMap<>();
        map.put("password",password);
        map.put("phone",phone);
        return BaseParamsJson(map);
    }
    public static Map<String,String> getRegistCode( String phone, String name){
        Map map = new HashMap<>();
        map.put("phone",phone);
        map.put("type","8");
        map.put("code_name",name);
        return  BaseParams(map);
    }
    /**
     * Unlike getRegistCode, this helper takes type from the caller, so registration and code
     * requests can use different type values.
     */
    public static RequestBody getRegist(String yzm,String psw,String phone,String type,String code_name){
        Map map = new HashMap<>();
        map.put("yzm",yzm);
        map.put("password",psw);
        map.put("phone",phone);
        map.put("type",type);
        map.put("code_name",code_name);
        return BaseParamsJson(map);
    }
    public static Map<String,String> getCancellation(String phone, String verify, String code_name){
        Map map = new HashMap<>();
        map.put("phone",phone);
        map.put("verify",verify);
        map.put("code_name",code_name);
        return  BaseParams(map);
    }

    /**
     * Serializes the map with a new Gson instance on each call; with no charset in the media type,
     * OkHttp encodes the string as UTF-8.
     */
    public  static RequestBody BaseParamsJson(Map map){
        return RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(map));
    }
    /**
     * Returns the same map object it receives; the raw return type is what lets callers assign it
     * to Map<String,String> without a cast.
     */
    public  static Map BaseParams(Map map){
        return map;
    }
}
