/*
 * Flat record of one score entry, with ids, item, score, status, remarks and creation and update
 * stamps, exposed through plain getters and setters. No method reads or combines another field, so
 * every value is exactly what was last set, or the Java default (0 or null) if never set.
 */
package com.nornedex.app.bean;

public class GradeTriggerBean {
    /**
     * Times are kept as raw strings and are never parsed or compared here.
     */
    private String createTime;
    private String creatorId;
    /**
     * User ids are long, while id, itemId and mediaRoomId are int, so moving a user id into an int
     * field needs a narrowing cast.
     */
    private long fromUserId;
    private int id;
    private int itemId;
    private int mediaRoomId;
    private String remarks;
    private int score;
    private String status;
    private long toUserId;
    private String updatedBy;
    private String updatedTime;
    /**
     * Stored as an int; copying GradeTrigger's double weighted score in needs a cast that drops
     * the fraction, for example (int) 7.9 gives 7.
     */
    private int weightedScore;

    public String getCreateTime() {return createTime;}

    public String getCreatorId() {return creatorId;}

    public long getFromUserId() {return fromUserId;}

    public int getId() {return id;}

    public int getItemId() {return itemId;}

    public int getMediaRoomId() {return mediaRoomId;}

    public String getRemarks() {return remarks;}

    public int getScore() {return score;}

    public String getStatus() {return status;}

    public long getToUserId() {return toUserId;}

    public String getUpdatedBy() {return updatedBy;}

    public String getUpdatedTime() {return updatedTime;}

    public int getWeightedScore() {return weightedScore;}

    public void setCreateTime(String createTime) {this.createTime = createTime;}

    public void setCreatorId(String creatorId) {this.creatorId = creatorId;}

    public void setFromUserId(long fromUserId) {this.fromUserId = fromUserId;}

    public void setId(int id) {this.id = id;}

    public void setItemId(int itemId) {this.itemId = itemId;}

    public void setMediaRoomId(int mediaRoomId) {this.mediaRoomId = mediaRoomId;}

    public void setRemarks(String remarks) {this.remarks = remarks;}

    public void setScore(int score) {this.score = score;}

    public void setStatus(String status) {this.status = status;}

    public void setToUserId(long toUserId) {this.toUserId = toUserId;}

    public void setUpdatedBy(String updatedBy) {this.updatedBy = updatedBy;}

    public void setUpdatedTime(String updatedTime) {this.updatedTime = updatedTime;}

    public void setWeightedScore(int weightedScore) {this.weightedScore = weightedScore;}
}
