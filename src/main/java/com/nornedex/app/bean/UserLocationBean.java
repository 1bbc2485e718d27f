/*
 * Holds a place shown to users (image, intro, title, URL) plus coordinates that are only written,
 * through setLat and setLng, never read by these methods.
 */
package com.nornedex.app.bean;

public class UserLocationBean {
    private String img;
    private String intro;
    /**
     * Latitude and longitude are kept as strings, so no range check or number parsing happens
     * here.
     */
    private String lat;
    private String lng;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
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

    public String getUrl() {
        return url;
    }
}
