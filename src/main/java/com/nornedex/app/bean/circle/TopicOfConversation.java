package com.nornedex.app.bean.circle;

public class TopicOfConversation {
    private int composition;
    private int id;
    private String lyric;
    private String sing;
    private String title;

    public int getComposition() {
        return composition;
    }

    public int getId() {
        return id;
    }

    public String getLyric() {
        return lyric;
    }

    public String getSing() {
        return sing;
    }

    public String getTitle() {
        return title;
    }
}
