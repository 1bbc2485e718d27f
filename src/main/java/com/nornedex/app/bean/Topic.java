/*
 * Describes one topic card: cover image, intro, title, link URL and a join count, all read only
 * through getters.
 */
package com.nornedex.app.bean;

public class Topic {
    private String coverImage;
    private String intro;
    private int joinCount;
    private String title;
    private String url;

    public String getCoverImage() {
        return coverImage;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * An int that defaults to 0 until set by means outside this class's methods.
     */
    public int getJoinCount() {
        return joinCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
