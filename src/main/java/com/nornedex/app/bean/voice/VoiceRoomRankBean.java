/*
 * Holds one row of a room ranking: a position, a user id, that user's AvatarUser and a wealth
 * value, all as plain fields with no checks. Nothing here ties userId to the id inside userInfo,
 * so the two are set separately.
 */
package com.nornedex.app.bean.voice;

import com.nornedex.app.bean.AvatarUser;

public class VoiceRoomRankBean {

    private int ranking;
    private int userId;
    /**
     * Null until set; the getter returns the stored reference, not a copy.
     */
    private AvatarUser userInfo;
    private int wealthValue;

    public int getRanking() {
        return ranking;
    }

    public int getUserId() {
        return userId;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public int getWealthValue() {
        return wealthValue;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserInfo(AvatarUser userInfo) {
        this.userInfo = userInfo;
    }

    public void setWealthValue(int wealthValue) {
        this.wealthValue = wealthValue;
    }

}
