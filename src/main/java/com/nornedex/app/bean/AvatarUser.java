/*
 * Holds a user's public profile, passes it between Android components as a Parcelable and converts
 * it into an EaseUser for the chat library. writeToParcel, readFromParcel and the Parcel
 * constructor must all handle the nine fields in the same order: followed, gender, headImgUrl,
 * level, nickName, phone, userId, fansCount, moments. getUserName and transToEaseUser both fall
 * back to another value when nickName is null or empty.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.nornedex.app.util.TextHelper;
import com.hyphenate.easeui.domain.EaseUser;

public class AvatarUser implements Parcelable {

    /**
     * Boolean and Integer instead of boolean and int so they can be null; the parcel code writes
     * them with writeValue so that a null survives the round trip.
     */
    private Boolean followed;
    private int gender;
    private String headImgUrl;
    private Integer level;
    private String nickName;
    private String phone;
    private int userId;
    private int fansCount;
    private String moments;

    /**
     * Used when fields are filled through setters; the Parcel constructor below is the path used
     * when rebuilding from a parcel.
     */
    public AvatarUser() {
    }

    public int getFansCount() {
        return fansCount;
    }

    public Boolean getFollowed() {
        return followed;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public Integer getLevel() {
        return level;
    }

    public String getMoments() {
        return moments;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one makes this return
     * TextHelper.maskPhone(phone) instead of the nickname.
     */
    public String getUserName() {
        return TextUtils.isEmpty(nickName) ? TextHelper.maskPhone(phone) : nickName;
    }

    /**
     * Fills an existing object in place; the reads must stay in the exact order of writeToParcel,
     * or values land in the wrong fields.
     */
    public void readFromParcel(Parcel src) {

        followed = (Boolean) src.readValue(Boolean.class.getClassLoader());
        gender = src.readInt();
        headImgUrl = src.readString();
        level = (Integer) src.readValue(Integer.class.getClassLoader());
        nickName = src.readString();
        phone = src.readString();
        userId = src.readInt();
        fansCount = src.readInt();
        moments = src.readString();
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMoments(String moments) {
        this.moments = moments;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public EaseUser transToEaseUser() {
        EaseUser easeUser = new EaseUser();
        easeUser.setAvatar(headImgUrl);
        // The chat username is built from userId alone, so userId 42 gives "user42".
        easeUser.setUsername("user" + userId);
        // With no nickname, userId 42 gives the display name "用戶42".
        easeUser.setNickname(TextUtils.isEmpty(nickName) ? "用戶" + userId : nickName);
        return easeUser;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel src, int flags) {
        src.writeValue(followed);
        src.writeInt(gender);
        src.writeString(headImgUrl);
        src.writeValue(level);
        src.writeString(nickName);
        src.writeString(phone);
        src.writeInt(userId);
        src.writeInt(fansCount);
        src.writeString(moments);
    }

    /**
     * Android looks up this public static CREATOR to rebuild objects; createFromParcel delegates
     * to the protected constructor.
     */
    public static final Creator<AvatarUser> CREATOR = new Creator<AvatarUser>() {
        @Override
        public AvatarUser createFromParcel(Parcel source) {
            return new AvatarUser(source);
        }

        @Override
        public AvatarUser[] newArray(int size) {
            return new AvatarUser[size];
        }
    };


    /**
     * Repeats readFromParcel's order; a field added to either reader must also be added to the
     * other and to writeToParcel.
     */
    protected AvatarUser(Parcel src) {
        followed = (Boolean) src.readValue(Boolean.class.getClassLoader());
        gender = src.readInt();
        headImgUrl = src.readString();
        level = (Integer) src.readValue(Integer.class.getClassLoader());
        nickName = src.readString();
        phone = src.readString();
        userId = src.readInt();
        fansCount = src.readInt();
        moments = src.readString();
    }
}
