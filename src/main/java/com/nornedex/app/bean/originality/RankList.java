/*
 * Describes one rank list entry: audio, id, image, intro, money, count and an int type, all read
 * only through getters.
 */
package com.nornedex.app.bean.originality;

public class RankList {
    private String audio;
    private int id;
    private String img;
    private String intro;
    /**
     * money, tgCount and type are ints that default to 0 when not set; no range is checked here.
     */
    private int money;
    private int tgCount;
    private int type;

    public String getAudio() {
        return audio;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public int getMoney() {
        return money;
    }

    public int getTgCount() {
        return tgCount;
    }

    public int getType() {
        return type;
    }
}
