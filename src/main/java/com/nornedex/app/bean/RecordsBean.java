package com.nornedex.app.bean;

import java.io.Serializable;

/** A bill row of the older wallet list; order is the unpaid order it stands for, if any. */
public class RecordsBean implements Serializable {
    private String objName;
    private int objType;
    private OrderInfo order;
    private String payTime;
    private String price;
    private int type;

    public String getObjName() {
        return objName;
    }

    public int getObjType() {
        return objType;
    }

    public OrderInfo getOrder() {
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
