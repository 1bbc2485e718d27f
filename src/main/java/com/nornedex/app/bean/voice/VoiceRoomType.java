/*
 * Read-only pair of an int id and a name.
 */
package com.nornedex.app.bean.voice;

public class VoiceRoomType {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
