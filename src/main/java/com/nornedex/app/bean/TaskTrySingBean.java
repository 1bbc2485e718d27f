/*
 * Holds one user's trial-sing entry for a task: the ids tying it to the task, the application and
 * the user, counters for likes, plays and comments, and the nested sing resource and author info.
 * It is a plain data holder with only getters and setters and no validation, so int fields default
 * to 0 and the nested objects stay null until set.
 */
package com.nornedex.app.bean;

/**
 * @describe: 试唱任务详情
 */
public class TaskTrySingBean {

    private int       applyId;
    private int       commentCount;
    private String    createTime;
    private int       id;
    private int       likeCount;
    private int       likeId; //点赞ID，有id说明已点赞
    private int       playCount;   //播放
    /**
     * singId and singResource are set independently, so either one can be present without the
     * other.
     */
    private int       singId;   //演唱ID
    /**
     * May be null, so callers that read its content need a null check first.
     */
    private Resource  singResource;   //演唱资源
    private int       status;  //用户参与任务状态
    private int       taskId;
    private int       userId;
    /**
     * Null until set; it is kept apart from userId, which is a bare int and so is never null.
     */
    private AvatarUser userInfo;  //用户信息

    public int getApplyId() {
        return applyId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getSingId() {
        return singId;
    }

    public Resource getSingResource() {
        return singResource;
    }

    public int getStatus() {
        return status;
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

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setSingId(int singId) {
        this.singId = singId;
    }

    public void setSingResource(Resource singResource) {
        this.singResource = singResource;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
