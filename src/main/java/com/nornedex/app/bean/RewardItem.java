/*
 * Holds one reward entry in a list: its name, banner, group id, application id, day range and days
 * left, work and like counts, a like id, a status code, and flags for ended, master and
 * system-created. Setters exist just for likeId, status and workLikeCount, so these three are the
 * fields that can be changed on an existing item.
 */
package com.nornedex.app.bean;

public class RewardItem {
    private int applyId;
    private String bannerImage;
    private boolean end;
    private int groupId;
    private int id;
    /**
     * joinEndTime is an int while joinStartTime is a String, so the two ends of the join window
     * are stored in different forms.
     */
    private int joinEndTime;
    private String joinStartTime;
    private String leftDay;
    private int likeCount;
    /**
     * likeId and workLikeCount can be set, but likeCount cannot; likeCount and workLikeCount are
     * separate fields, and setting one does not change the other.
     */
    private int likeId;
    private boolean master;
    private String name;
    private String rangeDay;
    private int status;
    private boolean systemCreated;
    private int workCount;
    private int workLikeCount;

    public int getApplyId() {
        return applyId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public boolean isEnd() {
        return end;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public int getJoinEndTime() {
        return joinEndTime;
    }

    public String getJoinStartTime() {
        return joinStartTime;
    }

    public String getLeftDay() {
        return leftDay;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public boolean isMaster() {
        return master;
    }

    public String getName() {
        return name;
    }

    public String getRangeDay() {
        return rangeDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSystemCreated() {
        return systemCreated;
    }

    public int getWorkCount() {
        return workCount;
    }

    public int getWorkLikeCount() {
        return workLikeCount;
    }

    public void setWorkLikeCount(int workLikeCount) {
        this.workLikeCount = workLikeCount;
    }
}
