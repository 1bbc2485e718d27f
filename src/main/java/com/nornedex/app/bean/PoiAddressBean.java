/*
 * Holds a picked place and carries it between Android components as a Parcelable. writeToParcel
 * writes the seven fields, and the Parcel constructor reads them back through the seven-argument
 * constructor. That constructor's parameters run in the same order as the writes: text, detail
 * address, province, city, district, latitude, longitude.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A place picked in the location search: its name (text), address, region and position. */
public class PoiAddressBean implements Parcelable {
    private String city;
    private String detailAddress;
    private String district;
    /**
     * latitude and longitude are doubles and default to 0.0, so a place with no position reads as
     * 0,0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String text;

    /**
     * The empty constructor leaves the strings null and both coordinates 0.0, ready to be filled
     * through the setters.
     */
    public PoiAddressBean() {
    }

    /**
     * This takes the name first and the coordinates last; the Parcel constructor reads in this
     * order, so it must stay in step with writeToParcel.
     */
    public PoiAddressBean(String text, String detailAddress, String province, String city, String district,
                          double latitude, double longitude) {
        this.text = text;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Java evaluates arguments left to right, so the five readString calls and the two readDouble
     * calls take values in the order they were written. Reordering this constructor's parameters
     * would swap values, for example city with province.
     */
    protected PoiAddressBean(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readDouble(), in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(detailAddress);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * This returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiAddressBean> CREATOR = new Creator<PoiAddressBean>() {
        @Override
        public PoiAddressBean createFromParcel(Parcel in) {
            return new PoiAddressBean(in);
        }

        @Override
        public PoiAddressBean[] newArray(int size) {
            return new PoiAddressBean[size];
        }
    };

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
