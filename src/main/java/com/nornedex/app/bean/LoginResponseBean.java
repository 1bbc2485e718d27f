/*
 * Holds the fields of a login reply: a token, the user's id, name and avatar, and a withRole flag.
 * All of them are read-only here.
 */
package com.nornedex.app.bean;

public class LoginResponseBean {
    private String avatar;
    private String token;
    private int userId;
    private String username;
    private boolean withRole;

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isWithRole() {
        return withRole;
    }
}
