/*
 * Holds the key strings under which the token and the phone number are stored.
 */
package com.quamero.qingtian.utils;

public class SPkeyUtils {

  public static String TOKEN="TOKEN";
  public static String PHONE="PHONE";

}
