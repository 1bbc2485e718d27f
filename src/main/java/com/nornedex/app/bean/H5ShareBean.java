/*
 * Share content handed between the app and a web page: title, intro, image, link, the sharer's
 * name and avatar, and coordinates. Every field has a setter, so it can be filled from a page's
 * JSON or built in code before sharing.
 */
package com.nornedex.app.bean;

public class H5ShareBean {
    private String img;
    private String intro;
    /**
     * Latitude and longitude have setters only and are never parsed or checked here.
     */
    private String lat;
    private String lng;
    private String title;
    private String url;
    private String userAvatar;
    private String userName;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
