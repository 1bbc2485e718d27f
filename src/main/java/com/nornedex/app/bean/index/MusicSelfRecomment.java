/*
 * Holds the text and image of a self-recommend item, read only through getters.
 */
package com.nornedex.app.bean.index;

public class MusicSelfRecomment {
    private String text;
    private String img;

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }
}
