/*
 * A read-only group member entry: master flag, avatar URL, nickname, time text and two int ids,
 * with no setters.
 */
package com.nornedex.app.bean;

public class GroupMember {
    private boolean groupMaster;
    private String headImgUrl;
    private int id;
    private String nickName;
    private String timeStr;
    private int userId;

    public boolean isGroupMaster() {
        return groupMaster;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * This is a separate field from userId below, and nothing here ties the two values together.
     */
    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getUserId() {
        return userId;
    }
}
