/*
 * Carries profile values to be sent for a user: birthday, inviter phone, gender, avatar URL,
 * coordinates and nickname. It has setters only; nothing here reads them back or checks them.
 */
package com.nornedex.app.bean;

public class UserRequest {
    private String birthday;
    private String fromUserPhone;
    /**
     * An int code that stays 0 if setGender is never called, so 0 is sent in that case.
     */
    private int gender;
    private String headImgUrl;
    /**
     * Coordinates are strings, unlike the doubles in WriteOffBean.
     */
    private String lat;
    private String lng;
    private String nickName;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFromUserPhone(String fromUserPhone) {
        this.fromUserPhone = fromUserPhone;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
