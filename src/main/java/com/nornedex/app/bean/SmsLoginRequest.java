package com.nornedex.app.bean;

public class SmsLoginRequest {
    private String code;
    private String icn;
    private String password;
    private String phone;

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
}
