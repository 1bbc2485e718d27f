/*
 * Write-only login request body of phone, password, code, icn and token strings, each set by its
 * own setter. With no getters, only serialization reads them, and fields left unset stay null.
 */
package com.nornedex.app.bean;

public class LoginRequestBean {
    private String code;
    private String icn;
    private String password;
    private String phone;
    private String token;

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcn(String icn) {
        this.icn = icn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
