package com.nornedex.app.bean;

public class SmsRequest {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
