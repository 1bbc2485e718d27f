package com.nornedex.app.bean;

public class ActiveWork {
    private String headImg;
    private int id;
    private int ind;
    private String lyric;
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
}
