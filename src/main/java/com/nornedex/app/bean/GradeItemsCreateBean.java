/*
 * Describes one scoring item of a media room: its id, name and weight, its creator and its update
 * fields. Getters and setters only copy values in and out.
 */
package com.nornedex.app.bean;

public class GradeItemsCreateBean {
    private String createTime;
    private int creatorId;
    private int itemId;
    private String itemName;
    /**
     * An int, so each weight is a whole number; nothing here checks its range or that the weights
     * of a room's items add up to any total.
     */
    private int itemWeights;
    private int mediaRoomId;
    /**
     * A String here, while GradeItemsSelectBean keeps status as an int, so code moving values
     * between the two must convert.
     */
    private String status;
    /**
     * updatedBy is a String while creatorId is an int.
     */
    private String updatedBy;
    private String updatedTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemWeights() {
        return itemWeights;
    }

    public int getMediaRoomId() {
        return mediaRoomId;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemWeights(int itemWeights) {
        this.itemWeights = itemWeights;
    }

    public void setMediaRoomId(int mediaRoomId) {
        this.mediaRoomId = mediaRoomId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
