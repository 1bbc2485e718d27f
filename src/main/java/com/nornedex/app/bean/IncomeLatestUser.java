/*
 * Plain holder for one registered work and its owner's display data, with getters and setters
 * only; it is not Parcelable and computes nothing, so every value is what was last set or the Java
 * default.
 */
package com.nornedex.app.bean;

public class IncomeLatestUser {
    /**
     * Certification and registration times stay raw strings; nothing here parses or orders them.
     */
    private String certifiedTime;
    /**
     * compositionId, lyricId, singId and workId are int ids that default to 0 when never set.
     */
    private int compositionId;
    private int lyricId;
    /**
     * Kept as a String, unlike the numeric id fields, so it is compared as text rather than as a
     * number.
     */
    private String milianRegisterId;
    private String registerTime;
    private int singId;
    private String userHeadImgUrl;
    private String userNickName;
    /**
     * workCode is a String separate from the int workId; nothing here keeps the two in step.
     */
    private String workCode;
    private String workCoverImage;
    private int workId;
    private String workIntro;
    private String workName;

    public String getCertifiedTime() {return certifiedTime;}

    public int getCompositionId() {return compositionId;}

    public int getLyricId() {return lyricId;}

    public String getMilianRegisterId() {return milianRegisterId;}

    public String getRegisterTime() {return registerTime;}

    public int getSingId() {return singId;}

    public String getUserHeadImgUrl() {return userHeadImgUrl;}

    public String getUserNickName() {return userNickName;}

    public String getWorkCode() {return workCode;}

    public String getWorkCoverImage() {return workCoverImage;}

    public int getWorkId() {return workId;}

    public String getWorkIntro() {return workIntro;}

    public String getWorkName() {return workName;}

    public void setCertifiedTime(String certifiedTime) {this.certifiedTime = certifiedTime;}

    public void setCompositionId(int compositionId) {this.compositionId = compositionId;}

    public void setLyricId(int lyricId) {this.lyricId = lyricId;}

    public void setMilianRegisterId(String milianRegisterId) {this.milianRegisterId = milianRegisterId;}

    public void setRegisterTime(String registerTime) {this.registerTime = registerTime;}

    public void setSingId(int singId) {this.singId = singId;}

    public void setUserHeadImgUrl(String userHeadImgUrl) {this.userHeadImgUrl = userHeadImgUrl;}

    public void setUserNickName(String userNickName) {this.userNickName = userNickName;}

    public void setWorkCode(String workCode) {this.workCode = workCode;}

    public void setWorkCoverImage(String workCoverImage) {this.workCoverImage = workCoverImage;}

    public void setWorkId(int workId) {this.workId = workId;}

    public void setWorkIntro(String workIntro) {this.workIntro = workIntro;}

    public void setWorkName(String workName) {this.workName = workName;}
}
