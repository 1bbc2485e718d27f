/*
 * Holds one accompaniment track's display text, source, length and playing flag as a plain mutable
 * holder; each method only reads or replaces a single field.
 */
package com.nornedex.app.bean;

/*
    伴奏选择实体
 */
public class AccompanimentBean {
    /**
     * id starts at 0 and the text fields start as empty strings rather than null, so a new
     * instance can be read and shown before any setter has run.
     */
    private int id = 0;
    private String musicIcon = "";
    private String musicAuthorName = "";
    private String musicTitleName = "";;
    private String musicUseCount = "";
    private String musicUrl = "http://media.example/resing/28/2022/19/16519342269690_28.wav";
    /**
     * isPlaying is read through isPlaying() and changed through setPlaying(); it starts false.
     */
    private boolean isPlaying = false;
    /**
     * Starts at 10*1000 = 10000, in whatever unit setMusicDuration is later given; a long keeps
     * large durations from overflowing an int.
     */
    private long musicDuration = 10*1000;

    public int getId() {
        return id;
    }

    public String getMusicAuthorName() {
        return musicAuthorName;
    }
    public long getMusicDuration() {
        return musicDuration;
    }
    public String getMusicIcon() {
        return musicIcon;
    }
    public String getMusicTitleName() {
        return musicTitleName;
    }
    public String getMusicUrl() {
        return musicUrl;
    }

    public String getMusicUseCount() {
        return musicUseCount;
    }
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMusicAuthorName(String musicAuthorName) {
        this.musicAuthorName = musicAuthorName;
    }
    public void setMusicDuration(long musicDuration) {
        this.musicDuration = musicDuration;
    }
    public void setMusicIcon(String musicIcon) {
        this.musicIcon = musicIcon;
    }

    public void setMusicTitleName(String musicTitleName) {
        this.musicTitleName = musicTitleName;
    }
    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }
    public void setMusicUseCount(String musicUseCount) {
        this.musicUseCount = musicUseCount;
    }
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
