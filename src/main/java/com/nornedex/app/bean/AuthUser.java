/*
 * Account profile record with getters and setters, where the phone checks are worked out from the
 * stored phone number rather than from kept flags.
 */
package com.nornedex.app.bean;

/**
 * 个人资料表
 */
public class AuthUser {

    private int id;
    //手机号码
    private String phone;
    //实名认证的标签
    private boolean certified;
    private int status;
    private int commentStatus;
    private int publishStatus;
    //余额
    private int integralBalance;

    //手机号码是否绑定的标记
    private boolean phoneBound;


    /**
     * A phone counts only when it is non-null and exactly 11 characters long; the content is not
     * checked, so "12345678901" passes while null or a 10-character string fails.
     */
    public boolean isPhoneCertified() {
        return phone != null && phone.length() == 11;
    }


    /**
     * Returns the same certified field as isCertified.
     */
    public boolean isIDCardCertified() {
        return certified;
    }

    /**
     * Returns the phone-length rule of isPhoneCertified and never reads the phoneBound field.
     */
    public boolean isPhoneBound() {
        return isPhoneCertified();
    }

    public void setPhoneBound(boolean phoneBound) {
        this.phoneBound = phoneBound;
    }

    /**
     * True only for a balance of 2 or more; a balance of exactly 1 returns false.
     */
    public boolean getIntegralAuth() {
        return integralBalance > 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public int getIntegralBalance() {
        return integralBalance;
    }

    public void setIntegralBalance(int integralBalance) {
        this.integralBalance = integralBalance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }
}
