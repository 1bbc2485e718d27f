package com.nornedex.app.bean;

public class GetConsumptionInfo {
    private String amount;
    private int type;

    public String getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }
}
