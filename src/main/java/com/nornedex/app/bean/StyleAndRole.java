package com.nornedex.app.bean;

/**
 * The user's chosen role and style ids, with the profile fields sent along when they are set
 * (gender, rank tag, birthday). Sent to and read back from the role-and-style endpoints.
 */
public class StyleAndRole {
    private Integer[] role;
    private Integer[] style;
    private int gender;
    private String rankTag;
    private String birthday;

    public Integer[] getRole() {
        return role;
    }

    public void setRole(Integer[] role) {
        this.role = role;
    }

    public Integer[] getStyle() {
        return style;
    }

    public void setStyle(Integer[] style) {
        this.style = style;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getRankTag() {
        return rankTag;
    }

    public void setRankTag(String rankTag) {
        this.rankTag = rankTag;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
