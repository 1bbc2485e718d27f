/*
 * Holds one application record for a task: ids for the application, task, work, contract and user,
 * plus status-like fields and counters, with plain accessors and no logic.
 */
package com.nornedex.app.bean;

public class TaskApplyBean {

    /**
     * commentCount and likeCount are strings, so arithmetic or sorting on them needs parsing
     * first, and an unset value is null rather than 0.
     */
    private String commentCount;
    private int contractId;
    private String createTime;
    private int id;
    /**
     * isSigned, selected and status are strings too, compared by value rather than as booleans or
     * numbers.
     */
    private String isSigned;
    private String likeCount;
    private String remark;
    private String selected;
    private String status;
    private int taskId;
    /**
     * userId is a long while the other ids are int; storing it in an int elsewhere needs a
     * narrowing cast.
     */
    private long userId;
    private int workId;

    public String getCommentCount() {
        return commentCount;
    }

    public int getContractId() {
        return contractId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getIsSigned() {
        return isSigned;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSelected() {
        return selected;
    }

    public String getStatus() {
        return status;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getUserId() {
        return userId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
