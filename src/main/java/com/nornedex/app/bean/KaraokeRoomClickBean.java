/*
 * Plain mutable bean with ten fields and a getter and setter for each. It carries a record tying a
 * userId, roomId and targetId together with creation and update metadata. It has no logic of its
 * own.
 */
package com.nornedex.app.bean;

public class KaraokeRoomClickBean {
    /**
     * Both time fields are kept as raw strings with no parsing or format check. The int fields
     * read 0 when never set, which cannot be told apart from a real 0.
     */
    private String createTime;
    private int creatorId;
    private int id;
    private int roomId;
    private int status;
    private int targetId;
    private int top;
    private int updatedBy;
    private String updatedTime;
    private int userId;

    public String getCreateTime() {
        return this.createTime;
    }

    public int getCreatorId() {
        return this.creatorId;
    }

    public int getId() {
        return this.id;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTargetId() {
        return this.targetId;
    }

    public int getTop() {
        return this.top;
    }

    public int getUpdatedBy() {
        return this.updatedBy;
    }

    public String getUpdatedTime() {
        return this.updatedTime;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
