package com.nornedex.app.bean;

public class RecordsBean {
    private String objName;
    private int objType;
    private String order;
    private String payTime;
    private String price;
    private int type;

    public String getObjName() {
        return objName;
    }

    public int getObjType() {
        return objType;
    }

    public String getOrder() {
        return order;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
