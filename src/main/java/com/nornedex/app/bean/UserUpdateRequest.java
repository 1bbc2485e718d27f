/*
 * Groups the four profile values a user can change (avatar, introduce, nickname and sound) as
 * nullable strings with plain getters and setters and no validation, so any field left unset stays
 * null.
 */
package com.nornedex.app.bean;

/**
 * @describe: 修改个人资料数据传输对象
 */
public class UserUpdateRequest {

    //用户头像
    private String avatar;

    /**
     * 用户简介
     */
    private String introduce;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户签名
     */
    private String sound;

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSound() {
        return sound;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
