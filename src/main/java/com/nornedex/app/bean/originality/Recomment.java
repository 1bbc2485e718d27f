/*
 * Read-only holder of an id with title, intro, money, nikeName and head image URL strings; no
 * constructor or setter here assigns them, so each getter returns null or 0 until something
 * outside fills the fields.
 */
package com.nornedex.app.bean.originality;

public class Recomment {
    private String headImageUrl;
    private int id;
    private String intro;
    private String money;
    private String nikeName;
    private String title;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getMoney() {
        return money;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getTitle() {
        return title;
    }
}
