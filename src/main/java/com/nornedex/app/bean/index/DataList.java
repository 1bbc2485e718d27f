/*
 * A plain mutable entry; every field has a getter and setter that store and return values
 * unchanged.
 */
package com.nornedex.app.bean.index;

/**
 * One entry of a first-page block (hot music, hot activity, topics, self recommend).
 */
public class DataList {
    private int id;
    /**
     * name, nickName and title are separate fields; no getter falls back to another when one is
     * null, so a caller must read the one its block fills.
     */
    private String name;
    private String nickName;
    private String title;
    private String img;
    /**
     * Kept as a plain String; no check here that it is a valid URL.
     */
    private String toUrl;
    /**
     * An int that stays 0 if setLikeCount is never called.
     */
    private int likeCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
