/*
 * Describes one follow relation between a from-user and a to-user, along with the shown user's
 * avatar, nickname and moments. Every method reads or replaces one field without checks.
 */
package com.nornedex.app.bean;

public class FollowUserBean {
    /**
     * A primitive boolean, so a value that was never set reads as false, not null.
     */
    private boolean followEachOther;
    /**
     * fromUserId, toUserId, otherId and targetId are separate ints; nothing here derives one from
     * another or checks them, and each reads 0 until set.
     */
    private int fromUserId;
    private String headImgUrl;
    private int id;
    private String moments;
    private String nickName;
    private int otherId;
    /**
     * status and targetType are ints with no range check.
     */
    private int status;
    private int targetId;
    private int targetType;
    private int toUserId;

    public int getFromUserId() {
        return fromUserId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public String getMoments() {
        return moments;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOtherId() {
        return otherId;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getToUserId() {
        return toUserId;
    }

    public boolean isFollowEachOther() {
        return followEachOther;
    }

    public void setFollowEachOther(boolean followEachOther) {
        this.followEachOther = followEachOther;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoments(String moments) {
        this.moments = moments;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOtherId(int otherId) {
        this.otherId = otherId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
