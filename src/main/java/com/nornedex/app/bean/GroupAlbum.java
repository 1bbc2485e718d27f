/*
 * One group album post: text content, media kept both as one string and as an array, audio, video,
 * an address and coordinates. It also holds like and comment counts, the poster's id, nick name
 * and head image, and the group and subject it belongs to. Fields needed to compose a post have
 * setters; counts, ids, creation time and poster info are only read.
 */
package com.nornedex.app.bean;

public class GroupAlbum {
    private String address;
    private String audio;
    private int commentCount;
    private String content;
    private String createTime;
    private int groupId;
    private String headImgUrl;
    private int id;
    /**
     * Latitude and longitude are strings with setters only; this class never parses or
     * range-checks them.
     */
    private String lat;
    private int likeCount;
    /**
     * Read-only, like likeCount; the post's like state changes only on a fresh copy from the
     * server.
     */
    private int likeId;
    private String lng;
    private String media;
    /**
     * Kept separately from the media string; nothing here derives one from the other.
     */
    private String[] mediaArr;
    private String nickName;
    /**
     * A string, unlike the int groupId, so an empty or non-numeric value is not rejected here.
     */
    private String subjectId;
    private String subjectTitle;
    private int userId;
    private String video;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMedia() {
        return media;
    }

    public String[] getMediaArr() {
        // Returns the stored array itself, so changing its elements changes this post.
        return mediaArr;
    }

    /**
     * Stores the caller's array without copying; later changes by the caller show through here.
     */
    public void setMediaArr(String[] mediaArr) {
        this.mediaArr = mediaArr;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
