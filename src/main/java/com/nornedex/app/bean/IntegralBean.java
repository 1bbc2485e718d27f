/*
 * One points record: label, remark, creation time, an amount kept as a string in number, and an
 * int type, all with no setters.
 */
package com.nornedex.app.bean;

public class IntegralBean {
    private String createTime;
    private String label;
    private String number;
    private String remark;
    private int type;

    public String getCreateTime() {
        return createTime;
    }

    public String getLabel() {
        return label;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }
}
