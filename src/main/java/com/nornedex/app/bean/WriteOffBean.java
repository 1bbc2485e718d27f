package com.nornedex.app.bean;

public class WriteOffBean {
    private int id;
    private String lat;
    private String lng;
    private int merchantUserId;

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMerchantUserId(int merchantUserId) {
        this.merchantUserId = merchantUserId;
    }
}
