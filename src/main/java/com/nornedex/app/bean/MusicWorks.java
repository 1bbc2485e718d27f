/*
 * Holds one music work as a selectable list entry: its id, name, singer, poster, play address and
 * owner id, plus a selected flag. Every field has a getter and a setter, so the flag can be
 * toggled on the object in place.
 */
package com.nornedex.app.bean;

public class MusicWorks {
    private int musicId;
    private String name;
    private String playUrl;
    private String poster;
    /**
     * selected is false on a new object and is changed through setSelected.
     */
    private boolean selected;
    private String singer;
    private int userId;

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
