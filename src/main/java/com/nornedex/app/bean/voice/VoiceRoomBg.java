/*
 * Describes one room background entry as Parcelable data. Its writeToParcel writes 12 values, and
 * the Parcel constructor and readFromParcel both read them in the same order. The owned flag is
 * the only value that can be absent, so it is written with writeValue rather than as a primitive.
 * VoiceRoomBean writes and reads instances of this class through writeParcelable and
 * readParcelable, so the layout here is part of that bean's parcel too.
 */
package com.nornedex.app.bean.voice;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceRoomBg implements Parcelable {

    private String createTime;
    private int creatorId;
    private int exchangeValue;
    private String exchangeWay;
    private int id;
    private String images;
    private String preview;
    private String remarks;
    private int status;
    private int updatedBy;
    private String updatedTime;
    /**
     * A boxed Boolean with three states: true, false or null when never set.
     */
    private Boolean owned;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public int getExchangeValue() {
        return exchangeValue;
    }

    public String getExchangeWay() {
        return exchangeWay;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    /**
     * May return null, so unboxing the result into a boolean without a check throws
     * NullPointerException.
     */
    public Boolean getOwned() {
        return owned;
    }

    public String getPreview() {
        return preview;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setExchangeValue(int exchangeValue) {
        this.exchangeValue = exchangeValue;
    }

    public void setExchangeWay(String exchangeWay) {
        this.exchangeWay = exchangeWay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setOwned(Boolean owned) {
        this.owned = owned;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Leaves every int at 0, every string at null and owned at null.
     */
    public VoiceRoomBg() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match the read at the same position in readFromParcel and in the Parcel
        // constructor. Changing the order on only one side shifts every later value.
        dest.writeString(this.createTime);
        dest.writeInt(this.creatorId);
        dest.writeInt(this.exchangeValue);
        dest.writeString(this.exchangeWay);
        dest.writeInt(this.id);
        dest.writeString(this.images);
        // writeValue tags the value with its type, so a null owned survives the round trip, which
        // a primitive write could not carry.
        dest.writeValue(this.owned);
        dest.writeString(this.preview);
        dest.writeString(this.remarks);
        dest.writeInt(this.status);
        dest.writeInt(this.updatedBy);
        dest.writeString(this.updatedTime);
    }

    /**
     * Refills an existing instance in the constructor's order. The read position must be at the
     * start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.creatorId = source.readInt();
        this.exchangeValue = source.readInt();
        this.exchangeWay = source.readString();
        this.id = source.readInt();
        this.images = source.readString();
        // readValue returns an Object, so the cast restores the Boolean; a written null reads back
        // as null and the cast passes it through unchanged.
        this.owned = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.preview = source.readString();
        this.remarks = source.readString();
        this.status = source.readInt();
        this.updatedBy = source.readInt();
        this.updatedTime = source.readString();
    }

    /**
     * Reached through CREATOR.createFromParcel, including when VoiceRoomBean's readParcelable
     * rebuilds its background.
     */
    protected VoiceRoomBg(Parcel in) {
        this.createTime = in.readString();
        this.creatorId = in.readInt();
        this.exchangeValue = in.readInt();
        this.exchangeWay = in.readString();
        this.id = in.readInt();
        this.images = in.readString();
        this.owned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.preview = in.readString();
        this.remarks = in.readString();
        this.status = in.readInt();
        this.updatedBy = in.readInt();
        this.updatedTime = in.readString();
    }

    /**
     * Android finds this static field by name. newArray returns an array whose slots are all null.
     */
    public static final Creator<VoiceRoomBg> CREATOR = new Creator<VoiceRoomBg>() {
        @Override
        public VoiceRoomBg createFromParcel(Parcel source) {
            return new VoiceRoomBg(source);
        }

        @Override
        public VoiceRoomBg[] newArray(int size) {
            return new VoiceRoomBg[size];
        }
    };
}
