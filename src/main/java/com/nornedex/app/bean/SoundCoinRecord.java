/*
 * Holds one sound coin record, read-only: an amount, an int type code, remarks, and a creation
 * time kept as a string.
 */
package com.nornedex.app.bean;

public class SoundCoinRecord {
    private int amount;
    private String createTime;
    private String remarks;
    private int type;

    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getType() {
        return type;
    }
}
