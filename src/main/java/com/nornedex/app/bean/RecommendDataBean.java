/*
 * Holds one recommended content item: media locations as Strings, display order and status as
 * ints, and a list of Comment objects. Every accessor reads or writes its field directly, so
 * getComments returns the same list instance that was set, and changes made through it show up in
 * later reads. No field is checked here or derived from another.
 */
package com.nornedex.app.bean;

import java.util.List;

public class RecommendDataBean {

    private String audio;
    /**
     * Null until setComments is called, so code that iterates getComments must handle that case.
     */
    private List<Comment> comments;
    private int contentId;

    public String getAudio() {
        return audio;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * startTime and endTime are plain Strings. This class neither parses them nor ensures that the
     * start comes before the end.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getImage() {
        return image;
    }

    public String getItem() {
        return item;
    }

    /**
     * recommendId and contentId are distinct keys, and both default to 0 when never set.
     */
    public int getRecommendId() {
        return recommendId;
    }

    public String getRecommendKey() {
        return recommendKey;
    }

    /**
     * sort is returned as stored. The class compares nothing itself, and two items may carry the
     * same sort value.
     */
    public int getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * Stores the passed reference rather than a copy, so later changes to that list are visible
     * through getComments.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public void setRecommendKey(String recommendKey) {
        this.recommendKey = recommendKey;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private int contentType;
    private String contentUrl;
    private String createTime;
    private String endTime;
    private String image;
    private String item;
    private int recommendId;
    private String recommendKey;
    private int sort;
    private String startTime;
    private int status;
    private String tag;
    private String title;
    private String video;

}
