/*
 * Integer codes carried by MyEvent objects; receivers compare each one with event.getCode().
 */
package com.quamero.qingtian.event;

public class MyEventCode {

    public static final int COMMENT=0x555555;//刷新评论列表
    public static final int  COMMENTTOTAL=0x666666;//评论总数

    public static final int DETAILS=0x444444;//详情产品数据携带至借款申请
    public static final int SENDDETAILS=0x7777777;//详情产品数据携带至借款申请
    /**
     * As a 32-bit hex literal this value is negative in Java.
     */
    public static final int USERINFO=0x88888888;//主界面切换刷新个人信息


}
