/*
 * Holds one entry of the ballad list kept by IndexJson: six String fields, each stored by its
 * setter and returned unchanged by its getter. There are no checks or defaults, so any field that
 * was never set reads as null.
 */
package com.nornedex.app.bean.index;

public class Ballad {
    /**
     * id is a String here although the sample on IndexJson shows it as the number 1, so it is kept
     * as text.
     */
    private String id;
    private String title; // ": "标题",
    private String bannerImg; //": 背景图,
    private String logoImg; //": 小标图片,
    private String toUrl; // ": 详情链接
    private String text; //文本",

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
