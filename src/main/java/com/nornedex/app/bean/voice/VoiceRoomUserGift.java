/*
 * Read-only gift entry with image, name and num, the last held as an int.
 */
package com.nornedex.app.bean.voice;

public class VoiceRoomUserGift {
    private String image;
    private String name;
    private int num;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
