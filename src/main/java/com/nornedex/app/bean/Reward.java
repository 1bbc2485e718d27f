/*
 * Holds one reward event: its banner and join images, name, rule, join way, join and vote time
 * windows, like and comment counts, rank, end flag, and the current user's application. It is
 * Serializable, so the whole object, nested myApply included, can be put in an Intent extra or a
 * Bundle.
 */
package com.nornedex.app.bean;

public class Reward implements java.io.Serializable {
    private int applyId;
    private String bannerImage;
    /**
     * commentCount is a String while likeCount is an int.
     */
    private String commentCount;
    private String createTime;
    private boolean end;
    private int id;
    /**
     * The join and vote start and end times are ints, while createTime is a String, so the two
     * kinds of time are held in different forms.
     */
    private int joinEndTime;
    private String joinImage;
    private int joinStartTime;
    private String joinWay;
    private int likeCount;
    /**
     * myApply is itself a Reward, so serializing a Reward also serializes this nested one; it is
     * null when it was never set.
     */
    private Reward myApply;
    private String name;
    private int rank;
    private String rule;
    private int voteEndTime;
    private int voteStartTime;
    private String workName;

    public int getApplyId() {
        return applyId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJoinEndTime() {
        return joinEndTime;
    }

    public String getJoinImage() {
        return joinImage;
    }

    public int getJoinStartTime() {
        return joinStartTime;
    }

    public String getJoinWay() {
        return joinWay;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public Reward getMyApply() {
        return myApply;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public String getRule() {
        return rule;
    }

    public int getVoteEndTime() {
        return voteEndTime;
    }

    public int getVoteStartTime() {
        return voteStartTime;
    }

    public String getWorkName() {
        return workName;
    }
}
