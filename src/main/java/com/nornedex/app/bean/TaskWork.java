package com.nornedex.app.bean;

public class TaskWork extends WorkItem {
    private int commentCount;
    private String compositionResource;
    private String coverImage;
    private int id;
    private String intro;
    private String joinTime;
    private int likeCount;
    private int likeId;
    private String lyricResource;
    private String name;
    private boolean original;
    private boolean selected;
    private String singResource;
    private String userHeadImgUrl;
    private int userId;
    private String userNickName;
    private boolean withLyricComposition;
    private boolean withLyricSing;
    private int workId;
    private int workNo;

    public int getCommentCount() {
        return commentCount;
    }

    public String getCompositionResource() {
        return compositionResource;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public String getLyricResource() {
        return lyricResource;
    }

    public String getName() {
        return name;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSingResource() {
        return singResource;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public boolean isWithLyricComposition() {
        return withLyricComposition;
    }

    public boolean isWithLyricSing() {
        return withLyricSing;
    }

    public int getWorkId() {
        return workId;
    }

    public int getWorkNo() {
        return workNo;
    }
}
