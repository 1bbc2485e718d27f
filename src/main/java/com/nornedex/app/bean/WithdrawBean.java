package com.nornedex.app.bean;

public class WithdrawBean {
    private String amount;
    private String payPassword;
    private int payType;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
