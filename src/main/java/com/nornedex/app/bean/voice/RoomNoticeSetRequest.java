/*
 * Holds the text, notice id and room id for a room notice request as plain mutable fields with no
 * checks, so an id that is never set stays 0 and unset content stays null.
 */
package com.nornedex.app.bean.voice;

public class RoomNoticeSetRequest {

    /**
     * content : string
     * noticeId : 0
     * roomId : 0
     */

    private String content;
    private int noticeId;
    private int roomId;

    public String getContent() {
        return content;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
