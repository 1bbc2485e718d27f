/*
 * Holds one group post and its counters, author, topics, media references and an attached music
 * entry, and can be written to and rebuilt from an Android Parcel. writeToParcel writes the fields
 * in a fixed sequence; the protected Parcel constructor, reached through CREATOR, and
 * readFromParcel read them back in that same sequence. A Parcel has no field names, so the three
 * lists must stay in step: any field added, removed or moved in one must change at the same
 * position in the other two. Nested values travel through the Parcelable support of
 * GroupSubjectBean, AvatarUser and SongbookBean.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDynamicBean implements Parcelable {

    private String address;
    private String audio;
    private boolean canEdit;
    private String content;
    private String createTime;
    private int groupId;
    private int id;
    /**
     * images and imageList are stored and parcelled independently; no code here splits one into
     * the other, so a caller that sets one does not change the other.
     */
    private String images;
    private String[] imageList;
    /**
     * Coordinates default to 0.0 when never set, which cannot be told apart from a real point at
     * 0.0 by these fields alone.
     */
    private double lat;
    private double lng;
    private int commentCount;
    private int likeCount;
    private int likeId;
    private int shareCount;
    private int status;
    /**
     * Topic entries travel as a typed array; GroupSubjectBean's equals and hashCode compare titles
     * only.
     */
    private GroupSubjectBean[] subjectData;
    private int userId;
    private AvatarUser userInfo;
    private String video;
    private String adviseLink;
    private AvatarUser[] avatarUsers;
    private int type;
    private String[] groupIds;
    private int musicId;
    /**
     * musicId and musicLibrary are set separately; nothing here checks that the library entry's id
     * matches musicId.
     */
    private SongbookBean musicLibrary;

    public int getMusicId() {return musicId;}

    public void setMusicId(int musicId) {this.musicId = musicId;}

    public SongbookBean getMusicLibrary() {return musicLibrary;}

    public void setMusicLibrary(SongbookBean musicLibrary) {this.musicLibrary = musicLibrary;}

    public String[] getGroupIds() {return groupIds;}

    public void setGroupIds(String[] groupIds) {this.groupIds = groupIds;}

    public int getType() {return type;}

    public void setType(int type) {this.type = type;}

    public String getAdviseLink() {
        return adviseLink;
    }

    public void setAdviseLink(String adviseLink) {
        this.adviseLink = adviseLink;
    }

    public AvatarUser[] getAvatarUsers() {
        return avatarUsers;
    }

    public void setAvatarUsers(AvatarUser[] avatarUsers) {
        this.avatarUsers = avatarUsers;
    }

    /**
     * Empty constructor for building an instance field by field, with setters or a JSON mapper,
     * before any parcelling.
     */
    public GroupDynamicBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String[] getImageList() {
        return imageList;
    }

    public void setImageList(String[] imageList) {
        this.imageList = imageList;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GroupSubjectBean[] getSubjectData() {
        return subjectData;
    }

    public void setSubjectData(
        GroupSubjectBean[] subjectData) {
        this.subjectData = subjectData;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AvatarUser userInfo) {
        this.userInfo = userInfo;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel, in the same order as writeToParcel and the
     * Parcel constructor. It must start at the position where a matching writeToParcel began, or
     * every later field is read from the wrong bytes.
     */
    public void readFromParcel(Parcel source) {
        this.address = source.readString();
        this.audio = source.readString();
        // The boolean is parcelled as a byte; any non-zero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        this.canEdit = source.readByte() != 0;
        this.content = source.readString();
        this.createTime = source.readString();
        this.groupId = source.readInt();
        this.id = source.readInt();
        this.images = source.readString();
        // createStringArray gives back null when null was written, so an unset array survives the
        // round trip as null rather than becoming empty.
        this.imageList = source.createStringArray();
        this.lat = source.readDouble();
        this.lng = source.readDouble();
        this.commentCount = source.readInt();
        this.likeCount = source.readInt();
        this.likeId = source.readInt();
        this.shareCount = source.readInt();
        this.status = source.readInt();
        // The element CREATOR rebuilds each topic; a null array written by writeTypedArray comes
        // back as null.
        this.subjectData = source.createTypedArray(GroupSubjectBean.CREATOR);
        this.userId = source.readInt();
        // readParcelable needs a class loader to find the concrete class whose name was written
        // ahead of the object; AvatarUser's loader is passed here.
        this.userInfo = source.readParcelable(AvatarUser.class.getClassLoader());
        this.video = source.readString();
        this.adviseLink = source.readString();
        this.avatarUsers = source.createTypedArray(AvatarUser.CREATOR);
        this.type = source.readInt();
        this.groupIds = source.createStringArray();
        // The music fields are read last because writeToParcel writes them last.
        musicId = source.readInt();
        musicLibrary = source.readParcelable(SongbookBean.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed write order shared with both readers: address, audio, canEdit, content,
        // createTime, groupId, id, images, imageList, lat, lng, the four counters, status,
        // subjectData, userId, userInfo, video, adviseLink, avatarUsers, type, groupIds, musicId,
        // musicLibrary. For example, inserting a field between lat and lng only here would make
        // every reader take lng from the new field's bytes and shift all later values.
        dest.writeString(this.address);
        dest.writeString(this.audio);
        // Writes 1 for true and 0 for false, which the readers turn back into a boolean.
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.groupId);
        dest.writeInt(this.id);
        dest.writeString(this.images);
        dest.writeStringArray(this.imageList);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.likeId);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.status);
        // Passes the caller's flags on so that nested objects follow the same write mode.
        dest.writeTypedArray(this.subjectData, flags);
        dest.writeInt(this.userId);
        // writeParcelable records the object's class name before its content, which is why the
        // reader needs a class loader; null is allowed and reads back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.video);
        dest.writeString(this.adviseLink);
        dest.writeTypedArray(this.avatarUsers, flags);
        dest.writeInt(this.type);
        dest.writeStringArray(this.groupIds);
        dest.writeInt(musicId);
        dest.writeParcelable(musicLibrary,flags);

    }

    /**
     * Used by CREATOR; it reads the same sequence as readFromParcel but builds a new instance
     * instead of refilling one.
     */
    protected GroupDynamicBean(Parcel in) {
        this.address = in.readString();
        this.audio = in.readString();
        this.canEdit = in.readByte() != 0;
        this.content = in.readString();
        this.createTime = in.readString();
        this.groupId = in.readInt();
        this.id = in.readInt();
        this.images = in.readString();
        this.imageList = in.createStringArray();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.commentCount = in.readInt();
        this.likeCount = in.readInt();
        this.likeId = in.readInt();
        this.shareCount = in.readInt();
        this.status = in.readInt();
        this.subjectData = in.createTypedArray(GroupSubjectBean.CREATOR);
        this.userId = in.readInt();
        this.userInfo = in.readParcelable(AvatarUser.class.getClassLoader());
        this.video = in.readString();
        this.adviseLink = in.readString();
        this.avatarUsers = in.createTypedArray(AvatarUser.CREATOR);
        this.type = in.readInt();
        this.groupIds = in.createStringArray();
        musicId = in.readInt();
        musicLibrary = in.readParcelable(SongbookBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<GroupDynamicBean> CREATOR = new Parcelable.Creator<GroupDynamicBean>() {
        @Override
        public GroupDynamicBean createFromParcel(Parcel source) {
            return new GroupDynamicBean(source);
        }

        @Override
        public GroupDynamicBean[] newArray(int size) {
            return new GroupDynamicBean[size];
        }
    };
}
