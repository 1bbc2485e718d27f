/*
 * Holds one topic and can be parcelled in a fixed eight-field order shared by writeToParcel, the
 * Parcel constructor and readFromParcel. Equality and hashing use subjectTitle alone, so two
 * topics with different ids but the same title count as equal, for example in a HashSet or in
 * List.contains.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 话题信息
 */

public class GroupSubjectBean implements Parcelable {
    public GroupSubjectBean(){

    }

    private String createTime;
    private int releasesCount;
    private int status;
    private String subjectDesc;
    private int subjectId;
    private String subjectImage;
    private String subjectTitle;
    private int userId;

    public String getCreateTime() {
        return createTime;
    }

    public int getReleasesCount() {
        return releasesCount;
    }

    public int getStatus() {
        return status;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false. Two instances whose titles
        // are both null count as equal, because Objects.equals(null, null) is true.
        return o instanceof GroupSubjectBean && Objects.equals(((GroupSubjectBean) o).subjectTitle, subjectTitle);
    }

    @Override
    public int hashCode() {
        // Built from the title alone, matching equals; a null title hashes to 0. Changing the
        // title changes the hash, so set it before storing the bean in a hash-based collection.
        return Objects.hashCode(subjectTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in the same order writeToParcel uses: createTime, releasesCount,
     * status, subjectDesc, subjectId, subjectImage, subjectTitle, userId.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.releasesCount = source.readInt();
        this.status = source.readInt();
        this.subjectDesc = source.readString();
        this.subjectId = source.readInt();
        this.subjectImage = source.readString();
        this.subjectTitle = source.readString();
        this.userId = source.readInt();
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReleasesCount(int releasesCount) {
        this.releasesCount = releasesCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Order must match both readers, because a Parcel holds no field names; swapping, say,
     * subjectId and status here alone would make readers put each value in the other's field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeInt(this.releasesCount);
        dest.writeInt(this.status);
        dest.writeString(this.subjectDesc);
        dest.writeInt(this.subjectId);
        dest.writeString(this.subjectImage);
        dest.writeString(this.subjectTitle);
        dest.writeInt(this.userId);
    }

    /**
     * Called through CREATOR, including when GroupDynamicBean rebuilds its subjectData array with
     * createTypedArray.
     */
    protected GroupSubjectBean(Parcel in) {
        this.createTime = in.readString();
        this.releasesCount = in.readInt();
        this.status = in.readInt();
        this.subjectDesc = in.readString();
        this.subjectId = in.readInt();
        this.subjectImage = in.readString();
        this.subjectTitle = in.readString();
        this.userId = in.readInt();
    }

    public static final Parcelable.Creator<GroupSubjectBean> CREATOR = new Parcelable.Creator<GroupSubjectBean>() {
        @Override
        public GroupSubjectBean createFromParcel(Parcel source) {
            return new GroupSubjectBean(source);
        }

        @Override
        public GroupSubjectBean[] newArray(int size) {
            return new GroupSubjectBean[size];
        }
    };
}
