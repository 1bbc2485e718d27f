/*
 * Holds a user's identity and student verification record and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel emits nineteen values in a fixed order that starts
 * with id and userId rather than following field declaration order. Both the Parcel constructor
 * behind CREATOR and readFromParcel must read them in that same order. Two fields need encoding:
 * createTime travels as epoch milliseconds with -1 standing for null, and isStudent travels as a
 * byte. getStatusString maps the numeric review status to display text, and the rest are plain
 * accessors.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * @describe: 学生认证 bean 类
 */
public class UserCertify implements Parcelable {

    private int id;

    private String nickName; //昵称

    private String headImgUrl; //头像

    private int userId;

    private String name;//名字

    private String phone;

    private int idType;//证件类型

    private String icn;//身份证号

    private String frontImg;//正面照

    private String backImg;//反面照

    private String validDate;//有效期

    private Date createTime;//创建时间

    private int status;//认证状态 1:审核中 2:已驳回 3:审核成功

    private boolean isStudent;//是否学生认证

    private String remark;//不通过理由

    private String studentRemark;//学生认证理由

    private String studentCardImg;//学生证

    private String idCardAttestTime;//身份证认证时间

    private String studentAttestTime;//学生认证时间

    public String getBackImg() {
        return backImg;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getIcn() {
        return icn;
    }

    public int getId() {
        return id;
    }

    public String getIdCardAttestTime() {
        return idCardAttestTime;
    }

    public int getIdType() {
        return idType;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps the status codes 1, 2 and 3 to the matching review text; for example, status 2 returns
     * 已驳回. Any other value, including the default 0 of an unset record, yields an empty string
     * rather than null.
     */
    public String getStatusString() {
        String statusText="";
        if (status==1){
            statusText="审核中";
        }else if (status==2){
            statusText="已驳回";
        }else if (status==3){
            statusText="审核成功";
        }
        return statusText;
    }

    public String getStudentAttestTime() {
        return studentAttestTime;
    }

    public String getStudentCardImg() {
        return studentCardImg;
    }

    public String getStudentRemark() {
        return studentRemark;
    }

    public int getUserId() {
        return userId;
    }

    public String getValidDate() {
        return validDate;
    }

    public boolean isStudent() {
        return isStudent;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIcn(String icn) {
        this.icn = icn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCardAttestTime(String idCardAttestTime) {
        this.idCardAttestTime = idCardAttestTime;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Pairs with isStudent(), which reads the same field.
     */
    public void setStudent(boolean student) {
        isStudent = student;
    }

    public void setStudentAttestTime(String studentAttestTime) {
        this.studentAttestTime = studentAttestTime;
    }

    public void setStudentCardImg(String studentCardImg) {
        this.studentCardImg = studentCardImg;
    }

    public void setStudentRemark(String studentRemark) {
        this.studentRemark = studentRemark;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * Empty constructor, so the record can be built through setters; restoring from a parcel uses
     * the protected constructor instead.
     */
    public UserCertify() {
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance from a parcel with the same read sequence as the Parcel constructor.
     * Both must track writeToParcel exactly, because a Parcel carries no field names and a
     * misordered read silently shifts values.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.userId = source.readInt();
        this.name = source.readString();
        this.nickName = source.readString();
        this.headImgUrl = source.readString();
        this.phone = source.readString();
        this.idType = source.readInt();
        this.icn = source.readString();
        this.frontImg = source.readString();
        this.backImg = source.readString();
        this.validDate = source.readString();
        // Decodes the createTime marker: -1 means no date was set, and any other value is rebuilt
        // as a Date from epoch milliseconds. For example, 0 becomes the epoch itself, not null.
        long tmpCreateTime = source.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.status = source.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written for isStudent.
        this.isStudent = source.readByte() != 0;
        this.remark = source.readString();
        this.studentRemark = source.readString();
        this.studentCardImg = source.readString();
        this.idCardAttestTime = source.readString();
        this.studentAttestTime = source.readString();
    }

    protected UserCertify(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.name = in.readString();
        this.nickName = in.readString();
        this.headImgUrl = in.readString();
        this.phone = in.readString();
        this.idType = in.readInt();
        this.icn = in.readString();
        this.frontImg = in.readString();
        this.backImg = in.readString();
        this.validDate = in.readString();
        // Same -1-as-null decoding as in readFromParcel.
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.status = in.readInt();
        this.isStudent = in.readByte() != 0;
        this.remark = in.readString();
        this.studentRemark = in.readString();
        this.studentCardImg = in.readString();
        this.idCardAttestTime = in.readString();
        this.studentAttestTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel layout: id, userId, name, nickName, headImgUrl, phone, idType,
        // icn, frontImg, backImg, validDate, createTime, status, isStudent, remark, studentRemark,
        // studentCardImg, idCardAttestTime, studentAttestTime.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.phone);
        dest.writeInt(this.idType);
        dest.writeString(this.icn);
        dest.writeString(this.frontImg);
        dest.writeString(this.backImg);
        dest.writeString(this.validDate);
        // A Parcel has no slot for Date, so the time is stored as milliseconds, and a null date is
        // written as -1 for the readers to map back to null.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeInt(this.status);
        dest.writeByte(this.isStudent ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeString(this.studentRemark);
        dest.writeString(this.studentCardImg);
        dest.writeString(this.idCardAttestTime);
        dest.writeString(this.studentAttestTime);
    }

    /**
     * The Android Parcelable machinery looks this field up by name. createFromParcel hands the
     * parcel to the protected constructor, and newArray builds typed arrays.
     */
    public static final Creator<UserCertify> CREATOR = new Creator<UserCertify>() {
        @Override
        public UserCertify createFromParcel(Parcel source) {
            return new UserCertify(source);
        }

        @Override
        public UserCertify[] newArray(int size) {
            return new UserCertify[size];
        }
    };
}
