/*
 * Describes one dubbing entry for a screenplay: counts, ids, text fields, a tag list and an
 * AvatarUser for the user. Accessors read and write their fields directly with no checks. The
 * field initializers run on every construction, so a new entry reads 0 and "" until its setters
 * run, but the setters also accept null and replace those defaults.
 */
package com.nornedex.app.bean;

import java.util.List;

/**
 * Dubbing entry whose fields start non-null: strings at "" and ints at 0.
 */
public class ScreenPlayDubbingList {

    private int id = 0;
    private String screenplayName = "";
    private String image = "";
    private String content = "";
    private int dubbingId = 0;
    /**
     * duration is an int, this class gives it no unit, and it is returned as stored.
     */
    private int duration = 0;
    /**
     * playCount starts at 0, like the other ints, so an entry whose count was never set reads 0 from
     * getPlayCount.
     */
    private int playCount = 0;
    private int commentCount = 0;
    private int screenplayId = 0;
    /**
     * likeCount and likeId are separate values, and setting one never updates the other.
     */
    private int likeCount = 0;
    private int likeId = 0;
    private String name = "";
    private int userId = 0;
    /**
     * total is not computed from the other counts. It holds whatever value was last set.
     */
    private int total = 0;
    private String videoLabel = "";
    private String videoID = "";
    private String createTime = "";
    /**
     * tags has no initializer, so it is null, not an empty list, until setTags is called.
     */
    private List<ScreenTag> tags;
    /**
     * userInfo also has no initializer and starts null, so callers of getUserInfo must handle that
     * case.
     */
    private AvatarUser userInfo;


    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDubbingId() {
        return dubbingId;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public String getName() {
        return name;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getScreenplayId() {
        return screenplayId;
    }

    public String getScreenplayName() {
        return screenplayName;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this entry's tags.
     */
    public List<ScreenTag> getTags() {
        return tags;
    }

    public int getTotal() {
        return total;
    }

    public int getUserId() {
        return userId;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideoLabel() {
        return videoLabel;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Passing null replaces the "" default, after which getContent returns null. Every String
     * setter in this class behaves the same way.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDubbingId(int dubbingId) {
        this.dubbingId = dubbingId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setScreenplayId(int screenplayId) {
        this.screenplayId = screenplayId;
    }

    public void setScreenplayName(String screenplayName) {
        this.screenplayName = screenplayName;
    }

    public void setTags(List<ScreenTag> tags) {
        this.tags = tags;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserInfo(AvatarUser userInfo) {
        this.userInfo = userInfo;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setVideoLabel(String videoLabel) {
        this.videoLabel = videoLabel;
    }
}
