/*
 * Holds one user record as a mutable bean: ids, names, phone and image strings, confirmation and
 * Milian register/certificate status fields, workId, equityRatio and role fields. It implements
 * Parcelable so it can be passed between Android components. writeToParcel flattens the fields in
 * a fixed order. Both the Parcel constructor (reached through CREATOR) and readFromParcel read
 * them back in that same order. It also implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so a multi-type list adapter asks getItemType for each
 * row's view type, which depends only on id.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IncomeUser implements MultiItemEntity, Parcelable {
    /**
     * Android finds this static field by its exact name CREATOR when unparcelling. Renaming it or
     * making it non-public makes reading an IncomeUser from a Parcel fail at run time.
     */
    public static final Creator<IncomeUser> CREATOR = new Creator<IncomeUser>() {
        @Override
        public IncomeUser createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the fields in the
            // order writeToParcel wrote them.
            return new IncomeUser(in);
        }

        @Override
        public IncomeUser[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills them afterwards.
            return new IncomeUser[size];
        }
    };

    public String getBackImg() {
        return backImg;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public double getEquityRatio() {
        return equityRatio;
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

    public int getIsConfirm() {
        return isConfirm;
    }

    public String getMilianCertificateResult() {
        return milianCertificateResult;
    }

    public int getMilianCertificateStatus() {
        return milianCertificateStatus;
    }

    public String getMilianCertificateUrl() {
        return milianCertificateUrl;
    }

    public String getMilianRegisterId() {
        return milianRegisterId;
    }

    public String getMilianRegisterResult() {
        return milianRegisterResult;
    }

    public int getMilianRegisterStatus() {
        return milianRegisterStatus;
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

    public String getRoleExtra() {
        return roleExtra;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getStatus() {
        return status;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getWorkId() {
        return workId;
    }

    /**
     * Overwrites every field of an existing instance from the Parcel, in the same order and with
     * the same types as the Parcel constructor and writeToParcel. Any field added, removed or
     * reordered must change in all three places at once. One mismatch shifts every later read and
     * silently corrupts the remaining fields.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.creatorId = in.readInt();
        this.nickName = in.readString();
        this.name = in.readString();
        this.headImgUrl = in.readString();
        this.phone = in.readString();
        this.icn = in.readString();
        this.frontImg = in.readString();
        this.backImg = in.readString();
        this.remark = in.readString();
        this.userName = in.readString();
        this.userHeadImgUrl = in.readString();
        this.userPhone = in.readString();
        this.userIdCard = in.readString();
        this.createTime = in.readString();
        this.status = in.readInt();
        this.isConfirm = in.readInt();
        this.confirmTime = in.readString();
        this.content = in.readString();
        this.milianRegisterResult = in.readString();
        this.milianRegisterId = in.readString();
        this.milianRegisterStatus = in.readInt();
        this.milianCertificateUrl = in.readString();
        this.milianCertificateStatus = in.readInt();
        this.milianCertificateResult = in.readString();
        this.workId = in.readInt();
        // equityRatio is the only double in the layout. Reading it with any other width here would
        // misalign roleType and roleExtra after it.
        this.equityRatio = in.readDouble();
        this.roleType = in.readInt();
        this.roleExtra = in.readString();
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setEquityRatio(double equityRatio) {
        this.equityRatio = equityRatio;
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

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public void setMilianCertificateResult(String milianCertificateResult) {
        this.milianCertificateResult = milianCertificateResult;
    }

    public void setMilianCertificateStatus(int milianCertificateStatus) {
        this.milianCertificateStatus = milianCertificateStatus;
    }

    public void setMilianCertificateUrl(String milianCertificateUrl) {
        this.milianCertificateUrl = milianCertificateUrl;
    }

    public void setMilianRegisterId(String milianRegisterId) {
        this.milianRegisterId = milianRegisterId;
    }

    public void setMilianRegisterResult(String milianRegisterResult) {
        this.milianRegisterResult = milianRegisterResult;
    }

    public void setMilianRegisterStatus(int milianRegisterStatus) {
        this.milianRegisterStatus = milianRegisterStatus;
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

    public void setRoleExtra(String roleExtra) {
        this.roleExtra = roleExtra;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserHeadImgUrl(String userHeadImgUrl) {
        this.userHeadImgUrl = userHeadImgUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    /**
     * Field order here does not matter to the Parcel format. Only the order of the write and read
     * calls defines it.
     */
    private int id;
    private int userId;
    private int creatorId;
    private String nickName;
    private String name;
    private String headImgUrl;
    private String phone;
    private String icn;
    private String frontImg;
    private String backImg;
    private String remark;
    private String userName;
    private String userHeadImgUrl;
    private String userPhone;
    private String userIdCard;
    private String createTime;
    private int status;
    private int isConfirm;
    private String confirmTime;
    private String content;
    private String milianRegisterResult;
    private String milianRegisterId;
    private int milianRegisterStatus;
    private String milianCertificateUrl;
    private int milianCertificateStatus;
    private String milianCertificateResult;
    private int workId;
    private double equityRatio;
    private int roleType;
    private String roleExtra;

    /**
     * Leaves every int at 0, equityRatio at 0.0 and every String at null. A freshly built instance
     * therefore reports item type 0 until setId(-1111) is called.
     */
    public IncomeUser() {

    }

    /**
     * Chooses the adapter view type from the id alone. An id of exactly -1111 gives type 1. Every
     * other id, including the 0 of a new instance, gives type 0. Example: setId(-1111) then
     * getItemType() returns 1; setId(5) returns 0.
     */
    @Override
    public int getItemType() {
        if (this.id == -1111) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns 0 because the flattened fields are only ints, a double and Strings, none of which is
     * a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 30 fields in a fixed sequence that both readers depend on. writeString accepts
     * null and readString returns it as null, so unset Strings survive the round trip. The flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.creatorId);
        dest.writeString(this.nickName);
        dest.writeString(this.name);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.phone);
        dest.writeString(this.icn);
        dest.writeString(this.frontImg);
        dest.writeString(this.backImg);
        dest.writeString(this.remark);
        dest.writeString(this.userName);
        dest.writeString(this.userHeadImgUrl);
        dest.writeString(this.userPhone);
        dest.writeString(this.userIdCard);
        dest.writeString(this.createTime);
        dest.writeInt(this.status);
        dest.writeInt(this.isConfirm);
        dest.writeString(this.confirmTime);
        dest.writeString(this.content);
        dest.writeString(this.milianRegisterResult);
        dest.writeString(this.milianRegisterId);
        dest.writeInt(this.milianRegisterStatus);
        dest.writeString(this.milianCertificateUrl);
        dest.writeInt(this.milianCertificateStatus);
        dest.writeString(this.milianCertificateResult);
        dest.writeInt(this.workId);
        dest.writeDouble(this.equityRatio);
        dest.writeInt(this.roleType);
        dest.writeString(this.roleExtra);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The statements match
     * readFromParcel line for line, so both must be kept in step with the writer.
     */
    protected IncomeUser(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.creatorId = in.readInt();
        this.nickName = in.readString();
        this.name = in.readString();
        this.headImgUrl = in.readString();
        this.phone = in.readString();
        this.icn = in.readString();
        this.frontImg = in.readString();
        this.backImg = in.readString();
        this.remark = in.readString();
        this.userName = in.readString();
        this.userHeadImgUrl = in.readString();
        this.userPhone = in.readString();
        this.userIdCard = in.readString();
        this.createTime = in.readString();
        this.status = in.readInt();
        this.isConfirm = in.readInt();
        this.confirmTime = in.readString();
        this.content = in.readString();
        this.milianRegisterResult = in.readString();
        this.milianRegisterId = in.readString();
        this.milianRegisterStatus = in.readInt();
        this.milianCertificateUrl = in.readString();
        this.milianCertificateStatus = in.readInt();
        this.milianCertificateResult = in.readString();
        this.workId = in.readInt();
        this.equityRatio = in.readDouble();
        this.roleType = in.readInt();
        this.roleExtra = in.readString();
    }
}
