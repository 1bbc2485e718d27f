/*
 * Holds the data of one published work as a plain mutable bean. It keeps numeric ids for the work
 * and for its sing, lyric and composition parts, plus text for the name, intro, cover image and
 * work code. It also keeps display and timing strings for the user who registered it. Every getter
 * returns its field as stored and every setter overwrites it with no checks, so unset ints read as
 * 0 and unset strings as null.
 */
package com.nornedex.app.bean;

/**
 * @Description : 作品发布实体类
 */
public class WorkPublication {

    private int workId;
    private String workName;
    private String workIntro;
    private String workCoverImage;
    /**
     * The sing, lyric and composition ids are ints, so a part that was never set cannot be told
     * apart from an id of 0.
     */
    private int singId;
    private int lyricId;
    private int compositionId;

    public String getCertifiedTime() {
        return certifiedTime;
    }

    public int getCompositionId() {
        return compositionId;
    }

    public int getLyricId() {
        return lyricId;
    }

    public String getMilianRegisterId() {
        return milianRegisterId;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public int getSingId() {
        return singId;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getWorkCode() {
        return workCode;
    }

    public String getWorkCoverImage() {
        return workCoverImage;
    }

    public int getWorkId() {
        return workId;
    }

    public String getWorkIntro() {
        return workIntro;
    }

    public String getWorkName() {
        return workName;
    }

    /**
     * These fields are declared below the getters that read them; field order inside a Java class
     * does not affect access, so they behave like the fields above.
     */
    private String workCode;
    private String userHeadImgUrl;
    private String userNickName;
    /**
     * Register and certified times are kept as raw strings; nothing here parses or compares them.
     */
    private String registerTime;
    private String certifiedTime;
    private String milianRegisterId;

    public void setCertifiedTime(String certifiedTime) {
        this.certifiedTime = certifiedTime;
    }

    public void setCompositionId(int compositionId) {
        this.compositionId = compositionId;
    }

    public void setLyricId(int lyricId) {
        this.lyricId = lyricId;
    }

    public void setMilianRegisterId(String milianRegisterId) {
        this.milianRegisterId = milianRegisterId;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSingId(int singId) {
        this.singId = singId;
    }

    public void setUserHeadImgUrl(String userHeadImgUrl) {
        this.userHeadImgUrl = userHeadImgUrl;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public void setWorkCoverImage(String workCoverImage) {
        this.workCoverImage = workCoverImage;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public void setWorkIntro(String workIntro) {
        this.workIntro = workIntro;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }


}
