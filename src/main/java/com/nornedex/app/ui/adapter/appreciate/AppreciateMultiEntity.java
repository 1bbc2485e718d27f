/*
 * Holds one appreciate item as the video list call returns it: ids, a type, media addresses
 * (audio, bgm, video), music details, author details and counters. Only the like count, like id
 * and play count can be changed after it is built; every other field is read-only.
 */
package com.nornedex.app.ui.adapter.appreciate;

import com.nornedex.app.bean.AvatarUser;

import java.util.List;

public class AppreciateMultiEntity {
    /**
     * AppreciatePageActivity uses this, not id, for the comment popup and the share link.
     */
    private int admireId;
    private String audio;
    private String bgm;
    private String bgmName;
    private int commentCount;
    private String content;
    private int id;
    private List<String> imgUrls;
    private int likeCount;
    private int likeId;
    private String musicAuthor;
    private String musicBg;
    /**
     * AppreciatePageActivity offers resinging only when this is above zero.
     */
    private int musicId;
    private String musicName;
    private int playCount;
    private int shareCount;
    /**
     * AppreciatePageActivity treats 1 as music led by bgm and 2 as music led by audio; for any
     * other value only the video can play.
     */
    private int type;
    private String userHeadImg;
    /**
     * May be null; the comment popup then gets 0 as the user id.
     */
    private AvatarUser userInfo;
    private String username;
    /**
     * This is what AppreciatePageActivity plays in its video view; videoUrl is not read there.
     */
    private String video;
    private String videoUrl;

    public int getAdmireId() {
        return admireId;
    }

    public String getAudio() {
        return audio;
    }

    public String getBgm() {
        return bgm;
    }

    public String getBgmName() {
        return bgmName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public String getMusicBg() {
        return musicBg;
    }

    public int getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getType() {
        return type;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public String getUsername() {
        return username;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
