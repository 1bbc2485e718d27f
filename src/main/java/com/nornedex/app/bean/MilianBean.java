/*
 * Wraps one string value, data, with a getter and a setter.
 */
package com.nornedex.app.bean;

public class MilianBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
