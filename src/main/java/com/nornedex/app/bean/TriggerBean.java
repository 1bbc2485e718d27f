/*
 * Carries one user's result for a trigger-completion section: a completed flag, the user's avatar
 * object, and ranking and score values kept as strings exactly as set. getCompleted and
 * isCompleted both return the same field, so either accessor style sees the same value.
 */
package com.nornedex.app.bean;

/**
 * @describe: 触发达成板块数据bean 实体类
 */
public class TriggerBean {

    private boolean      completed;
    private AvatarUser   avatarUser;
    private String       ranking;
    /**
     * Boxed Integer, so unlike the other ids it can be null. Unboxing a null value into an int
     * throws NullPointerException.
     */
    private Integer      userId;
    private String       averageScore;
    private String       allScores;

    public String getAllScores() {
        return allScores;
    }

    public AvatarUser getAvatarUser() {
        return avatarUser;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public boolean getCompleted() {
        return completed;
    }

    public String getRanking() {
        return ranking;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setAllScores(String allScores) {
        this.allScores = allScores;
    }

    public void setAvatarUser(AvatarUser avatarUser) {
        this.avatarUser = avatarUser;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
