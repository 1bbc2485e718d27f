/*
 * Holds one circle topic: id, title, image, and one Composition, Lyric and Sing object each.
 */
package com.nornedex.app.bean.circle;

public class TopicOfConversation {
    /**
     * The three work objects are returned as stored, not copied; each may be null, and getters do
     * no check.
     */
    private Composition composition;
    private int id;
    private Lyric lyric;
    private Sing sing;
    private String title;
    private String img;

    public Composition getComposition() {
        return composition;
    }

    public int getId() {
        return id;
    }

    public Lyric getLyric() {
        return lyric;
    }

    public Sing getSing() {
        return sing;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
