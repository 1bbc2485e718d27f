/*
 * Carries one activity record: ids, text, times kept as strings, numeric codes and two nested
 * AvatarUser objects. Every method is a getter or setter for one field, with no checks or
 * conversions, so values come back exactly as they were set, nulls included.
 */
package com.nornedex.app.bean;

public class ActiveBean {
    /**
     * The int fields default to 0 and the object fields to null until set, so an unset id cannot
     * be told apart from a real 0 here.
     */
    private int activityId;
    private int category;
    /**
     * createTime, startTime and endTime are plain strings; this class does no parsing and does not
     * check that the start comes before the end.
     */
    private String createTime;
    private int creatorId;
    /**
     * creatorInfo and masterInfo hold AvatarUser objects, which are Parcelable, although
     * ActiveBean itself is not; the getters return the stored reference, so edits to the returned
     * object change this record.
     */
    private AvatarUser creatorInfo;
    private String detail;
    private String endTime;
    private String image;
    private int masterId;
    private AvatarUser masterInfo;
    private String name;
    private String rule;
    private String startTime;
    /**
     * state and status are two separate ints; nothing here relates them or limits their range.
     */
    private int state;
    private int status;
    private int top;
    private String url;

    public int getActivityId() {
        return activityId;
    }

    public int getCategory() {
        return category;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public AvatarUser getCreatorInfo() {
        return creatorInfo;
    }

    public String getDetail() {
        return detail;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImage() {
        return image;
    }

    public int getMasterId() {
        return masterId;
    }

    public AvatarUser getMasterInfo() {
        return masterInfo;
    }

    public String getName() {
        return name;
    }

    public String getRule() {
        return rule;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getTop() {
        return top;
    }

    public String getUrl() {
        return url;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorInfo(AvatarUser creatorInfo) {
        this.creatorInfo = creatorInfo;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public void setMasterInfo(AvatarUser masterInfo) {
        this.masterInfo = masterInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
