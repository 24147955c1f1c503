/*
 * Holds one token string, null until setToken is called.
 */
package com.quamero.qingtian.info;

public class LoginInfo {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
