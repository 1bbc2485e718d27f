/*
 * Describes one application record that links a user, a task and a work, keeping both the plain
 * ids and the nested Task, AvatarUser and Work objects. Every method only reads or replaces one
 * field.
 */
package com.nornedex.app.bean;

public class ApplyWork {
    private int commentCount;
    /**
     * Int ids default to 0 and nested objects to null, so a record filled field by field may carry
     * an id without its matching object, or the object without the id.
     */
    private int contractId;
    private String createTime;
    private int id;
    /**
     * isSigned and selected are ints rather than booleans; any value is stored unchanged.
     */
    private int isSigned;
    private int likeCount;
    private String remark;
    private int selected;
    private int status;
    /**
     * task and taskId are set separately and nothing keeps them in step; the same holds for
     * userInfo with userId and workInfo with workId.
     */
    private Task task;
    private int taskId;
    private int userId;
    private AvatarUser userInfo;
    private int workId;
    private Work workInfo;

    public int getCommentCount() {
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

    public int getIsSigned() {
        return isSigned;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getRemark() {
        return remark;
    }

    public int getSelected() {
        return selected;
    }

    public int getStatus() {
        return status;
    }

    public Task getTask() {
        return task;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getUserId() {
        return userId;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public int getWorkId() {
        return workId;
    }

    public Work getWorkInfo() {
        return workInfo;
    }

    public void setCommentCount(int commentCount) {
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

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserInfo(AvatarUser userInfo) {
        this.userInfo = userInfo;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public void setWorkInfo(Work workInfo) {
        this.workInfo = workInfo;
    }
}
