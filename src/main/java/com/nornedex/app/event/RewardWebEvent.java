/*
 * Describes one requested web-view action: type selects the action and tag travels with it. Three
 * constructors set progressively more fields, first url and then operation, and anything not
 * passed keeps its default of null or 0. isReSing has no constructor argument, so it stays false
 * until setReSing is called.
 */
package com.nornedex.app.event;

public class RewardWebEvent {

    /**
     * Codes for type, numbered 1 through 8; neither the constructors nor setType check that type
     * holds one of them.
     */
    public static final int REFRESH = 1;

    public static final int SHOW_SHARE = 2;

    public static final int LOAD_URL = 3;

    public static final int SET_LOCATION = 4;

    public static final int PLAY_AUDIO = 5;

    public static final int GO_TO_LOGIN = 6;

    public static final int IMG_LOAD_AND_SHARE = 7;

    public static final int HIDE_SHARE = 8;

    //下一步动作
    private int type;
    //url
    private String url;

    // 使web视图能够响应当前事件
    private String tag;

    //是否是重新来过
    private boolean isReSing;

    /**
     * Set only by the four-argument constructor or setOperation; it stays 0 otherwise.
     */
    private int operation;

    /**
     * Leaves url null and operation 0.
     */
    public RewardWebEvent(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public RewardWebEvent(int type, String url, String tag) {
        this.type = type;
        this.url = url;
        this.tag = tag;
    }

    public RewardWebEvent(int type, String url, int operation, String tag) {
        this.type = type;
        this.url = url;
        this.operation = operation;
        this.tag = tag;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isReSing() {
        return isReSing;
    }

    public void setReSing(boolean reSing) {
        isReSing = reSing;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
