/*
 * A user entry with an avatar URL, an id and a follow flag, of which only the flag can change.
 */
package com.nornedex.app.bean;

public class GroupHotUser {
    private boolean followed;
    private String headImgUrl;
    private int id;

    public boolean isFollowed() {
        return followed;
    }

    /**
     * The only setter, so a caller can flip the follow state in place.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }
}
