/*
 * Collects the fields of a musician authentication form: name, intro, phone and mobile, a code,
 * province and city, avatar and background images, and the chosen role and style ids. The class
 * has setters but no getters.
 */
package com.nornedex.app.bean;

import java.util.List;

public class MusicianAuthenticationRequest {
    private String avatar;
    private String background;
    private String city;
    private String code;
    private String intro;
    private String mobile;
    private String name;
    private String phone;
    private String province;
    /**
     * setRoleIds and setStyleIds keep the array that is passed in, not a copy, so later changes to
     * that array show here.
     */
    private int[] roleIds;
    private int[] styleIds;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoleIds(int[] roleIds) {
        this.roleIds = roleIds;
    }

    public void setStyleIds(int[] styleIds) {
        this.styleIds = styleIds;
    }
}
