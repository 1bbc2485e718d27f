/*
 * Holds an individual authentication result, an authentication URL and a bizId string, both set
 * and read without checks.
 */
package com.nornedex.app.bean;

public class individualAuthBean {
    private String  authUrl;  //个人认证的URL地址
    private String  bizId;

    public String getAuthUrl() {
        return authUrl;
    }

    public String getBizId() {
        return bizId;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }


}
