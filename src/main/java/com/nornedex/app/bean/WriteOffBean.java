/*
 * Gathers an id, coordinates and merchant user id for a write-off; setters only, so nothing here
 * reads the values back.
 */
package com.nornedex.app.bean;

public class WriteOffBean {
    private int id;
    /**
     * lat and lng are doubles that default to 0.0 when never set.
     */
    private double lat;
    private double lng;
    private String merchantUserId;

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }
}
