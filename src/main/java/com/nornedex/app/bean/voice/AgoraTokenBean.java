/*
 * Read-only pair of an int id and a token string.
 */
package com.nornedex.app.bean.voice;

public class AgoraTokenBean {
    private int id;
    private String token;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
