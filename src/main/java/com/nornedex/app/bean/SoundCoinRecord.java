package com.nornedex.app.bean;

import java.util.List;

public class SoundCoinRecord {
    private int amount;
    private String createTime;
    private List<Object> remarks;
    private int type;

    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<Object> getRemarks() {
        return remarks;
    }

    public int getType() {
        return type;
    }
}
