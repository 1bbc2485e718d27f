/*
 * Carries one user found by a search, with display fields and a follow marker, all behind plain
 * accessors with no validation.
 */
package com.nornedex.app.bean;

public class SearchUser {

    private String createTime;
    /**
     * followed is a String, not a boolean, so testing it means comparing text, and it is null
     * until set.
     */
    private String followed;

    public String getCreateTime() {
        return createTime;
    }

    public String getFollowed() {
        return followed;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * level is kept as a String, while gender and userId are ints that default to 0.
     */
    public String getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the phone value exactly as stored, with no format applied or checked.
     */
    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int gender;
    private String headImgUrl;
    private String level;
    private String nickName;
    private String phone;
    private int userId;


}
