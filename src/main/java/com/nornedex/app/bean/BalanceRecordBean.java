/*
 * One balance record: amount kept as a string, creation time, remark and an int type, with no
 * setters, so values come only from the JSON reader.
 */
package com.nornedex.app.bean;

public class BalanceRecordBean {
    private String amount;
    private String createTime;
    private String remark;
    private int type;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }
}
