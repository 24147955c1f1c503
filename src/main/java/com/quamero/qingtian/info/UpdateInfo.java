/*
 * Holds one String, verUrl, stored and returned unchanged and null until set.
 */
package com.quamero.qingtian.info;

public class UpdateInfo {
    private String verUrl;

    public String getVerUrl() {
        return verUrl;
    }

    public void setVerUrl(String verUrl) {
        this.verUrl = verUrl;
    }
}
