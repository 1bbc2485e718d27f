/*
 * Describes one entry of the kind referenced by VoiceRoomBean's prettyNumberId, as Parcelable
 * data. writeToParcel writes 12 values, and the Parcel constructor and readFromParcel read them
 * back in the same order, so the three methods must change together. The ints are plain
 * primitives, so a value that was never set travels as 0, while the strings may travel as null.
 * Apart from parceling, the class only stores and returns values.
 */
package com.nornedex.app.bean.voice;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceRoomPrettyNo implements Parcelable {


    private String createTime;
    private int creatorId;
    private int id;
    private int number;
    private String remarks;
    private int status;
    private int updatedBy;
    private String updatedTime;
    /**
     * validTime is an int and validEndTime is a string, and nothing in this class derives one from
     * the other, so each must be set on its own.
     */
    private int validTime;
    private int value;
    /**
     * Declared after value and also written after it, so its place in the parcel is 11th of 12,
     * not its place among the getters.
     */
    private int targetId;
    private String validEndTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public int getValidTime() {
        return validTime;
    }

    public int getValue() {
        return value;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Returns 0, declaring that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match the read at the same position in readFromParcel and in the Parcel
        // constructor. Moving one line on only one side, for example swapping value and targetId,
        // leaves both ints readable but exchanges their meanings with no error.
        dest.writeString(this.createTime);
        dest.writeInt(this.creatorId);
        dest.writeInt(this.id);
        dest.writeInt(this.number);
        dest.writeString(this.remarks);
        dest.writeInt(this.status);
        dest.writeInt(this.updatedBy);
        dest.writeString(this.updatedTime);
        dest.writeInt(this.validTime);
        dest.writeInt(this.value);
        dest.writeInt(this.targetId);
        dest.writeString(this.validEndTime);
    }

    /**
     * Refills an existing instance in the constructor's order. The read position must be at the
     * start of this object's data and ends just past validEndTime.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.creatorId = source.readInt();
        this.id = source.readInt();
        this.number = source.readInt();
        this.remarks = source.readString();
        this.status = source.readInt();
        this.updatedBy = source.readInt();
        this.updatedTime = source.readString();
        this.validTime = source.readInt();
        this.value = source.readInt();
        this.targetId = source.readInt();
        this.validEndTime = source.readString();
    }

    /**
     * Leaves every int at 0 and every string at null for callers to fill through the setters.
     */
    public VoiceRoomPrettyNo() {
    }

    /**
     * Reached through CREATOR.createFromParcel; the reads mirror writeToParcel one for one.
     */
    protected VoiceRoomPrettyNo(Parcel in) {
        this.createTime = in.readString();
        this.creatorId = in.readInt();
        this.id = in.readInt();
        this.number = in.readInt();
        this.remarks = in.readString();
        this.status = in.readInt();
        this.updatedBy = in.readInt();
        this.updatedTime = in.readString();
        this.validTime = in.readInt();
        this.value = in.readInt();
        this.targetId = in.readInt();
        this.validEndTime = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling. newArray only allocates the array,
     * so every slot starts as null.
     */
    public static final Creator<VoiceRoomPrettyNo> CREATOR = new Creator<VoiceRoomPrettyNo>() {
        @Override
        public VoiceRoomPrettyNo createFromParcel(Parcel source) {
            return new VoiceRoomPrettyNo(source);
        }

        @Override
        public VoiceRoomPrettyNo[] newArray(int size) {
            return new VoiceRoomPrettyNo[size];
        }
    };
}
