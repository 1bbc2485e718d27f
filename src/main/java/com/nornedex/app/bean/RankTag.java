/*
 * Holds a rank entry, read-only: its name, its tag, a remark and an int type code.
 */
package com.nornedex.app.bean;

public class RankTag {
    private String rankName;
    private String remark;
    private String tag;
    private int type;

    public String getRankName() {
        return rankName;
    }

    public String getRemark() {
        return remark;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
