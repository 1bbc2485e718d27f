/*
 * Carries the fields of one gift send: gift id, source code, target id and recipient, with plain
 * getters and setters.
 */
package com.nornedex.app.bean;

public class GiftSendBean {
    private int giftId;
    private int source;
    private int targetId;
    /**
     * toUserId is a String while the other ids are ints, so it may be null or empty and is stored
     * exactly as given.
     */
    private String toUserId;

    public int getGiftId() {
        return giftId;
    }

    public int getSource() {
        return source;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
