/*
 * Describes one ranked work: work and user ids, name, nickname, avatar, audio link, comment and
 * like counts, a like marker and a link. Every field is stored and returned as given, with no
 * checks. Ints read 0 and Strings null until set.
 */
package com.nornedex.app.bean.reward;

public class RankList {
    /**
     * workId : 1
     * userId : 用户id
     * name : 姓名
     * headImageUrl : 头像
     * nikeName : 昵称
     * audio : 链接
     * commentCount : 评论数
     * likeId : 是否点赞
     * likeCount : 点赞数量
     */

    private String name;
    private int workId;
    private int userId;
    private String headImageUrl;
    private String nikeName;
    private String audio;
    /**
     * commentCount is an int, although the sample on RewardJson shows it as quoted text, so only
     * whole numbers fit.
     */
    private int commentCount;
    /**
     * The key list above calls likeId whether the work is liked, but it is stored as a plain int
     * and no meaning of its values is applied here.
     */
    private int likeId;
    /**
     * likeCount is kept apart from likeId, and nothing here keeps the two consistent.
     */
    private int likeCount;
    /**
     * toUrl is not in the key list above, so it stays null unless set.
     */
    private String toUrl;

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio() {
        return audio;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getToUrl() {
        return toUrl;
    }
}
