/*
 * Request body naming a target user and the source, by id and type, it was reached from; userId
 * has no setter, so it stays 0 unless deserialization fills it.
 */
package com.nornedex.app.bean;

public class BlackUserRequest {
    private int sourceId;
    private int sourceType;
    private int targetId;
    private int userId;

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getUserId() {
        return userId;
    }
}
