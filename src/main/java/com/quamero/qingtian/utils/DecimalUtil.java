/*
 * Converts loosely formatted text to numbers and formats numbers for display, turning parse
 * failures into 0 rather than exceptions; it also joins query parameters onto URLs.
 */
package com.quamero.qingtian.utils;

import java.text.DecimalFormat;

public class DecimalUtil {

    /**
     * 字符串转int，失败返回0
     */
    public static int string2int(String str) {
        try {
            // Null, blank or non-numeric text throws NumberFormatException, caught as 0; "12.5"
            // also gives 0 because it is not an integer.
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转double（去掉“元”），失败返回0
     */
    public static double string2double(String str) {
        try {
            // A null str throws on contains inside the try and also yields 0; "12.5元" becomes
            // "12.5" and parses to 12.5.
            if (str.contains("元")) {
                str = str.replace("元", "");
            }
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转float（去掉“元”），解析失败返回0
     */
    public static Float string2float(String str) {
        // The contains check sits outside the try, so str must be non-null.
        if (str.contains("元")) {
            str = str.replace("元", "");
        }
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * 格式化小数，保留两位小数
     */
    public static String string2(double value) {
        // Grouping plus exactly two decimals: 12345.6 becomes "12,345.60" with the default
        // locale's separators.
        DecimalFormat df1 = new DecimalFormat("#,##0.00");
        return df1.format(value);
    }

    /**
     * 格式化小数，保留两位小数
     */
    public static String string2(String s) {
        // The text passes through string2double first, so "abc" formats as "0.00".
        double value = string2double(s);
        DecimalFormat df1 = new DecimalFormat("#,##0.00");
        return df1.format(value);
    }

    /**
     * 格式化小数，保留1位小数
     */
    public static String string1(String s) {
        double value = string2double(s);
        // At least one integer digit and exactly one decimal: "3.14159" gives "3.1", and
        // unparsable text gives "0.0".
        DecimalFormat df1 = new DecimalFormat("######0.0");
        return df1.format(value);
    }

    /**
     * 补零为至少两位数字
     */
    public static String be2String(int number) {
        return String.format("%02d", number);
    }

    /**
     * 满一万时以“万”为单位显示金额
     */
    public static String getMoneyZH(int money) {
        StringBuffer stringBuffer = new StringBuffer();
        // Integer division drops the remainder: 25000 gives "2万", 15999 gives "1万", 9999 stays
        // "9999"; negative amounts never pass the > 0 test and print in full.
        int tenThousands = money / 10000;
        if (tenThousands > 0) {
            stringBuffer.append(tenThousands + "万");
        } else {
            stringBuffer.append(money + "");
        }
        return stringBuffer.toString();
    }

    //url拼接参数
    public static String urlAddParams(String url,String params){
        String con = "";
        // A "?" already present means a query exists, so "a?b=1" with "c=2" gives "a?b=1&c=2";
        // params are appended as given, without encoding.
        if (url.contains("?")) {
            con = "&";
        } else {
            con = "?";
        }
        return url + con + params;
    }

}
