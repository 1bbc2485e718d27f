/*
 * Request body for binding a third-party account: a token, a third-party info string and an int
 * type; only type can also be read back.
 */
package com.nornedex.app.bean;

public class BindBean {
    private String thirdInfo;
    private String token;
    private int type;

    public void setThirdInfo(String thirdInfo) {
        this.thirdInfo = thirdInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
