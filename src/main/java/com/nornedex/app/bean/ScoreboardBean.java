/*
 * Represents one row of a scoreboard: the user id, that user's AvatarUser profile, a rank, score
 * text and a completion flag, all behind plain accessors.
 */
package com.nornedex.app.bean;

public class ScoreboardBean {

    private AvatarUser avatarUser;


    /**
     * allScores and averageScore are both Strings, and neither is computed from the other here.
     */
    public String getAllScores() {
        return allScores;
    }

    public AvatarUser getAvatarUser() {
        return avatarUser;
    }

    public String getAverageScore() {
        return averageScore;
    }

    /**
     * Named getCompleted rather than isCompleted, and it returns false until set.
     */
    public boolean getCompleted() {
        return completed;
    }

    public int getRanking() {
        return ranking;
    }

    /**
     * userId is a long while ranking is an int, and both default to 0.
     */
    public long getUserId() {
        return userId;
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

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    private String allScores;
    private String averageScore;
    private boolean completed;
    private int ranking;
    private long userId;



}
