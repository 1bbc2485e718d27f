package com.nornedex.app.bean;

public class PoiAddressBean {
    private int city;
    private String detailAddress;
    private int district;
    private int latitude;
    private String longitude;
    private String province;
    private String text;

    public int getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getDistrict() {
        return district;
    }

    public int getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getText() {
        return text;
    }
}
