/*
 * Holds one score given for a scoring item: who gave it to whom, in which media room, the item's
 * name and weight, and the score in three forms. Getters and setters only store and return fields;
 * no score is computed here.
 */
package com.nornedex.app.bean;

public class GradeItemsSelectBean {
    private String createTime;
    /**
     * creatorId is a long while fromUserId is an int and toUserId a String, so user ids appear in
     * three different types across these fields.
     */
    private long creatorId;
    private int fromUserId;
    private int id;
    private int itemId;
    private String itemName;
    private int itemWeights;
    private int mediaRoomId;
    /**
     * remarks stays null until set.
     */
    private String remarks;
    /**
     * score is kept as a String, while singleScore and weightedScore are doubles; nothing here
     * derives weightedScore from singleScore and itemWeights, so callers must keep them
     * consistent.
     */
    private String score;
    private double singleScore;
    /**
     * An int here, but a String in GradeItemsCreateBean.
     */
    private int status;
    private String toUserId;
    private String updatedBy;
    private String updatedTime;
    private double weightedScore;

    public String getCreateTime() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getId() {
        return id;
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

    public String getRemarks() {
        return remarks;
    }

    public String getScore() {
        return score;
    }

    public double getSingleScore() {
        return singleScore;
    }

    public int getStatus() {
        return status;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public double getWeightedScore() {
        return weightedScore;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSingleScore(double singleScore) {
        this.singleScore = singleScore;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setWeightedScore(double weightedScore) {
        this.weightedScore = weightedScore;
    }
}
