/*
 * Mutable bean for one work: its id and ind, name, lyric, music link, and the author's nick name
 * and head image. Each field has a getter and a setter, so the bean can be filled from JSON or
 * built in code and changed afterwards.
 */
package com.nornedex.app.bean;

public class ActiveWork {
    private String headImg;
    private int id;
    private int ind;
    private String lyric;
    /**
     * Kept as a plain string; nothing here checks that it is a well-formed link.
     */
    private String musicLink;
    private String name;
    private String nickName;

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getInd() {
        return ind;
    }

    public String getLyric() {
        return lyric;
    }

    public String getMusicLink() {
        return musicLink;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInd(int ind) {
        this.ind = ind;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setMusicLink(String musicLink) {
        this.musicLink = musicLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
