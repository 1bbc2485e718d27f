/*
 * Collects a user's profile from a third-party login into one object that only has setters, so the
 * shown code writes it but never reads it back.
 */
package com.nornedex.app.bean;

public class ThirdUser {
    private String city;
    /**
     * loginWay and userGender are int codes, while userId here is a String, unlike the int ids in
     * User.
     */
    private int loginWay;
    private String province;
    private int userGender;
    private String userIcon;
    private String userId;
    private String userInfo;
    private String userName;

    public void setCity(String city) {
        this.city = city;
    }

    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
