package com.quamero.qingtian.utils;

import java.text.DecimalFormat;

public class DecimalUtil {

    /**
     * 字符串转int，失败返回0
     */
    public static int string2int(String str) {
        try {
            int fl = Integer.parseInt(str);
            return fl;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转double（去掉“元”），失败返回0
     */
    public static double string2double(String str) {
        try {
            if (str.contains("元")) {
                str = str.replace("元", "");
            }
            double fl = Double.parseDouble(str);
            return fl;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转float（去掉“元”），解析失败返回0
     */
    public static Float string2float(String str) {
        if (str.contains("元")) {
            str = str.replace("元", "");
        }
        try {
            float fl = Float.parseFloat(str);
            return fl;
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * 格式化小数，保留两位小数
     */
    public static String string2(double str) {
        DecimalFormat df1 = new DecimalFormat("#,##0.00");
        return df1.format(str);
    }

    /**
     * 格式化小数，保留两位小数
     */
    public static String string2(String s) {
        double str = string2double(s);
        DecimalFormat df1 = new DecimalFormat("#,##0.00");
        return df1.format(str);
    }

    /**
     * 格式化小数，保留1位小数
     */
    public static String string1(String s) {
        double str = string2double(s);
        DecimalFormat df1 = new DecimalFormat("######0.0");
        return df1.format(str);
    }

    /**
     * 补零为至少两位数字
     */
    public static String be2String(int fl) {
        return String.format("%02d", fl);
    }

    /**
     * 满一万时以“万”为单位显示金额
     */
    public static String getMoneyZH(int money) {
        StringBuffer stringBuffer = new StringBuffer();
        int i = money / 10000;
        if (i > 0) {
            stringBuffer.append(i + "万");
        } else {
            stringBuffer.append(money + "");
        }
        return stringBuffer.toString();
    }

    //url拼接参数
    public static String urlAddParams(String url,String params){
        String con = "";
        if (url.contains("?")) {
            con = "&";
        } else {
            con = "?";
        }
        return url + con + params;
    }

}
