/*
 * Carries one voice-room user's AvatarUser, follow flag, role, gift count and gift list as plain
 * mutable fields with matching getters and setters; no field is checked or derived.
 */
package com.nornedex.app.bean.voice;

import com.nornedex.app.bean.AvatarUser;

import java.util.List;

public class VoiceRoomUserInfo {
    private AvatarUser avatarUser;
    private boolean followed;
    /**
     * Set on its own through setGiftNum; nothing here keeps it equal to the size of gifts.
     */
    private int giftNum;
    /**
     * The setter stores and the getter returns the same list reference, so changes made through
     * either are shared; it stays null until setGifts is called.
     */
    private List<VoiceRoomUserGift> gifts;
    private int role;

    public AvatarUser getAvatarUser() {
        return avatarUser;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public List<VoiceRoomUserGift> getGifts() {
        return gifts;
    }

    public int getRole() {
        return role;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setAvatarUser(AvatarUser avatarUser) {
        this.avatarUser = avatarUser;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGifts(List<VoiceRoomUserGift> gifts) {
        this.gifts = gifts;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
