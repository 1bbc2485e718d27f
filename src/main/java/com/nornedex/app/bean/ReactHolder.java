/*
 * Holds a read-only record with its own id, a user id, a friend's id and nickname, and a url.
 */
package com.nornedex.app.bean;

public class ReactHolder {
    private int friendId;
    private String friendNickName;
    private int id;
    private String url;
    private int userId;

    public int getFriendId() {
        return friendId;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }
}
