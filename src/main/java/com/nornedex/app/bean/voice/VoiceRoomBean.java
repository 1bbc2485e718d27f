/*
 * Carries one voice room's settings, occupancy and notice state between Android components by
 * implementing Parcelable. writeToParcel flattens 29 values in a fixed order. Both the Parcel
 * constructor, reached through CREATOR, and readFromParcel read them back in exactly that order,
 * so each side depends on the other's layout. The room background travels as a nested VoiceRoomBg
 * parcelable and the online users as a typed list of AvatarUser. Apart from parceling, the class
 * is getters and setters that store and return values without validation or copying.
 */
package com.nornedex.app.bean.voice;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedex.app.bean.AvatarUser;

import java.util.List;

public class VoiceRoomBean implements Parcelable {

    private int backgroundId;
    private int categoryId;
    private String categoryName;
    private String channelId;
    private int channelStatus;
    private int channelUserCount;
    private String createTime;
    private int creatorId;
    private int id;
    private String intro;
    private String labelId;
    private String name;
    /**
     * Null survives a parcel round trip: writeTypedList records a null list as a negative length,
     * and createTypedArrayList turns that back into null, while an empty list comes back as a new
     * empty ArrayList.
     */
    private List<AvatarUser> onlineUsers;
    private int password;
    private String roomNo;
    private int status;
    private int type;
    private int top;


    private int prettyNumberId;//靓号id
    private int openPwd;//是否开启房间密码 0未启用 1已启用
    private int role;// 身份 0.房主 1.管理 2.普通成员
    private int allowApplyTalk;// 是否允许申请发言 0否 1是
    private int allowActivelyTalk;// 是否允许主动发言 0否 1是
    private int noticeId;// 公告id
    private String noticeContent;// 公告内容
    private List<String> systemNotices;// 系统公告内容


    /**
     * Returns 0, declaring that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel keeps no field names, so each write here must have a matching read at the same
        // position in the constructor and in readFromParcel. Inserting, removing or reordering one
        // write without the same change in both readers shifts every later value, for example a
        // string read where an int was written.
        dest.writeInt(this.backgroundId);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.channelId);
        dest.writeInt(this.channelStatus);
        dest.writeInt(this.channelUserCount);
        dest.writeString(this.createTime);
        dest.writeInt(this.creatorId);
        dest.writeInt(this.id);
        dest.writeString(this.intro);
        dest.writeString(this.labelId);
        dest.writeString(this.name);
        // Each AvatarUser is written through its own writeToParcel, so AvatarUser must stay
        // Parcelable for this line to compile.
        dest.writeTypedList(this.onlineUsers);
        dest.writeInt(this.password);
        dest.writeString(this.roomNo);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.top);
        dest.writeInt(this.prettyNumberId);
        dest.writeInt(this.openPwd);
        dest.writeInt(this.role);
        dest.writeInt(this.allowApplyTalk);
        dest.writeInt(this.allowActivelyTalk);
        dest.writeInt(this.noticeId);
        dest.writeString(this.noticeContent);
        // A null string list is written with a marker that createStringArrayList reads back as
        // null, so null and empty stay distinct.
        dest.writeStringList(this.systemNotices);

        // background, isMatch and gradePermission are declared near the end of the class and are
        // written last here; the readers also take them last. The same flags are passed on so the
        // nested VoiceRoomBg is written under the same conditions as this bean.
        dest.writeParcelable(this.background, flags);
        dest.writeInt(this.isMatch);
        dest.writeInt(this.gradePermission);
    }

    /**
     * Leaves every int at 0 and every reference at null; callers fill it through the setters or
     * readFromParcel.
     */
    public VoiceRoomBean() {
    }

    /**
     * Reached through CREATOR.createFromParcel when Android rebuilds the bean. It is protected, so
     * only subclasses and classes in this package can call it directly.
     */
    protected VoiceRoomBean(Parcel in) {
        this.backgroundId = in.readInt();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.channelId = in.readString();
        this.channelStatus = in.readInt();
        this.channelUserCount = in.readInt();
        this.createTime = in.readString();
        this.creatorId = in.readInt();
        this.id = in.readInt();
        this.intro = in.readString();
        this.labelId = in.readString();
        this.name = in.readString();
        // AvatarUser.CREATOR rebuilds each list element and must read exactly what AvatarUser's
        // writeToParcel wrote.
        this.onlineUsers = in.createTypedArrayList(AvatarUser.CREATOR);
        this.password = in.readInt();
        this.roomNo = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.top = in.readInt();
        this.prettyNumberId = in.readInt();
        this.openPwd = in.readInt();
        this.role = in.readInt();
        this.allowApplyTalk = in.readInt();
        this.allowActivelyTalk = in.readInt();
        this.noticeId = in.readInt();
        this.noticeContent = in.readString();
        this.systemNotices = in.createStringArrayList();
        // VoiceRoomBg's class loader lets readParcelable resolve the class name stored by
        // writeParcelable and find its CREATOR. A background written as null comes back as null.
        this.background = in.readParcelable(VoiceRoomBg.class.getClassLoader());
        this.isMatch = in.readInt();
        this.gradePermission = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparceling. newArray only allocates the
     * array, and every slot starts as null.
     */
    public static final Creator<VoiceRoomBean> CREATOR = new Creator<VoiceRoomBean>() {
        @Override
        public VoiceRoomBean createFromParcel(Parcel source) {
            return new VoiceRoomBean(source);
        }

        @Override
        public VoiceRoomBean[] newArray(int size) {
            return new VoiceRoomBean[size];
        }
    };

    /**
     * Overwrites every field of an existing instance, in the same order as the constructor. The
     * Parcel's read position must be at the start of this bean's data and ends just past its last
     * value, so any change to the write order must be repeated here as well.
     */
    public void readFromParcel(Parcel source) {
        this.backgroundId = source.readInt();
        this.categoryId = source.readInt();
        this.categoryName = source.readString();
        this.channelId = source.readString();
        this.channelStatus = source.readInt();
        this.channelUserCount = source.readInt();
        this.createTime = source.readString();
        this.creatorId = source.readInt();
        this.id = source.readInt();
        this.intro = source.readString();
        this.labelId = source.readString();
        this.name = source.readString();
        this.onlineUsers = source.createTypedArrayList(AvatarUser.CREATOR);
        this.password = source.readInt();
        this.roomNo = source.readString();
        this.status = source.readInt();
        this.type = source.readInt();
        this.top = source.readInt();
        this.prettyNumberId = source.readInt();
        this.openPwd = source.readInt();
        this.role = source.readInt();
        this.allowApplyTalk = source.readInt();
        this.allowActivelyTalk = source.readInt();
        this.noticeId = source.readInt();
        this.noticeContent = source.readString();
        this.systemNotices = source.createStringArrayList();
        this.background = source.readParcelable(VoiceRoomBg.class.getClassLoader());
        this.isMatch = source.readInt();
        this.gradePermission = source.readInt();
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChannelStatus() {
        return channelStatus;
    }

    public int getChannelUserCount() {
        return channelUserCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the held list itself, so any change a caller makes to it also changes this bean.
     */
    public List<AvatarUser> getOnlineUsers() {
        return onlineUsers;
    }

    public int getPassword() {
        return password;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getTop() {
        return top;
    }

    public int getPrettyNumberId() {
        return prettyNumberId;
    }

    public int getOpenPwd() {
        return openPwd;
    }

    public int getRole() {
        return role;
    }

    public int getAllowApplyTalk() {
        return allowApplyTalk;
    }

    public int getAllowActivelyTalk() {
        return allowActivelyTalk;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public List<String> getSystemNotices() {
        return systemNotices;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelStatus(int channelStatus) {
        this.channelStatus = channelStatus;
    }

    public void setChannelUserCount(int channelUserCount) {
        this.channelUserCount = channelUserCount;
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

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here and in any later parcel.
     */
    public void setOnlineUsers(List<AvatarUser> onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setPrettyNumberId(int prettyNumberId) {
        this.prettyNumberId = prettyNumberId;
    }

    public void setOpenPwd(int openPwd) {
        this.openPwd = openPwd;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setAllowApplyTalk(int allowApplyTalk) {
        this.allowApplyTalk = allowApplyTalk;
    }

    public void setAllowActivelyTalk(int allowActivelyTalk) {
        this.allowActivelyTalk = allowActivelyTalk;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setSystemNotices(List<String> systemNotices) {
        this.systemNotices = systemNotices;
    }

    /**
     * These three fields are part of the parcel layout even though they are declared after the
     * accessors. They occupy the last three positions in writeToParcel and in both readers.
     */
    private VoiceRoomBg background;
    private int isMatch;
    private int gradePermission;

    /**
     * Null when no background was set or when a null background was parceled.
     */
    public VoiceRoomBg getBackground() {
        return background;
    }

    public void setBackground(VoiceRoomBg background) {
        this.background = background;
    }

    public int getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    public int getGradePermission() {
        return gradePermission;
    }

    public void setGradePermission(int gradePermission) {
        this.gradePermission = gradePermission;
    }
}
