/*
 * A notice's text and id; only the content can be replaced, through setContent.
 */
package com.nornedex.app.bean.voice;

public class VoiceRoomNotice {
    private String content;
    private int id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }
}
