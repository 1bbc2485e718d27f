/*
 * Holds the figures for one room exit: an AvatarUser and four int counts. All are plain fields
 * with getters and setters, and the class does not implement Parcelable, so it cannot be passed
 * between Android components as a Parcelable the way VoiceRoomBean can.
 */
package com.nornedex.app.bean.voice;

import com.nornedex.app.bean.AvatarUser;

public class VoiceRoomExitBean {

    /**
     * Null until setAvatarUser is called; the getter returns the stored reference, not a copy.
     */
    private AvatarUser avatarUser;
    private int duration;
    private int fansCount;
    private int giftCount;
    private int roomMemberCount;

    public AvatarUser getAvatarUser() {
        return avatarUser;
    }

    public int getDuration() {
        return duration;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getRoomMemberCount() {
        return roomMemberCount;
    }

    public void setAvatarUser(AvatarUser avatarUser) {
        this.avatarUser = avatarUser;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setRoomMemberCount(int roomMemberCount) {
        this.roomMemberCount = roomMemberCount;
    }
}
