/*
 * Holds one voice-room member's duration, id, role and attached AvatarUser as plain mutable
 * fields. It also derives a String user id from that AvatarUser.
 */
package com.nornedex.app.bean.voice;

import com.nornedex.app.bean.AvatarUser;

public class VoiceRoomUser {
    private int duration;
    private int id;
    private int role;
    private AvatarUser userInfo;

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getRole() {
        return role;
    }

    /**
     * Gives an empty string instead of null while userInfo is unset. Otherwise string
     * concatenation turns the AvatarUser's id into its String form.
     */
    public String getUserId() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getUserId() + "";
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUserInfo(AvatarUser userInfo) {
        this.userInfo = userInfo;
    }
}
