/*
 * Holds one songbook or song record with its text, links, counters, timestamps and an AvatarUser,
 * and moves it between Android components through the Parcelable protocol. writeToParcel, the
 * Parcel constructor and readFromParcel all walk the fields in one fixed order, and CREATOR builds
 * instances through that constructor. transToKaraokeBean copies a subset of the fields into a new
 * KaraokeSongBean.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SongbookBean implements Parcelable {

    /**
     * id is passed on as the KaraokeSongBean id by transToKaraokeBean.
     */
    private int id;
    // 歌单名字
    private String name;
    private String content;
    private String poster;
    // 播放连接
    private String playUrl;

    private int usageAmount;
    // 歌词
    private String lyric;
    // 歌词连接
    private String lyricUrl;
    // 歌手
    private String singer;
    private String works;
    // 歌曲ID
    private int musicId;
    private int userId;

    private int commentCount;
    private int shareCount;
    private int likeCount;
    private int likeId;
    /**
     * audio is a separate string from playUrl; neither is read or checked here, both are only
     * stored and parcelled.
     */
    private String audio;

    /**
     * beginTime, endTime, createTime and updatedTime stay raw strings; nothing here parses or
     * compares them.
     */
    private String beginTime;

    private String endTime;
    private int coverId;
    private String createTime;
    private String creatorId;
    private String remarks;
    /**
     * status is an int stored and parcelled as is; no value of it is interpreted here.
     */
    private int status;
    private String updatedBy;
    private String updatedTime;

    /**
     * Parcelled with writeParcelable, so AvatarUser has to be Parcelable; a null avatarUser is
     * written as null and read back as null.
     */
    private AvatarUser avatarUser;

    /**
     * state is a separate int from status, starts at 0 on a new object and is the last value in
     * the parcel.
     */
    private int state = 0;

    public String getAudio() {
        return audio;
    }

    public AvatarUser getAvatarUser() {
        return avatarUser;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getCoverId() {
        return coverId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public String getLyric() {
        return lyric;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public int getMusicId() {
        return musicId;
    }

    public String getName() {
        return name;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPoster() {
        return poster;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSinger() {
        return singer;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getUsageAmount() {
        return usageAmount;
    }

    public int getUserId() {
        return userId;
    }

    public String getWorks() {
        return works;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAvatarUser(AvatarUser avatarUser) {
        this.avatarUser = avatarUser;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUsageAmount(int usageAmount) {
        this.usageAmount = usageAmount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWorks(String works) {
        this.works = works;
    }

    /**
     * Builds a fresh KaraokeSongBean from id, lyric, name, playUrl, poster, usageAmount,
     * updatedTime and singer only; lyricUrl, musicId, content, the counters, the times other than
     * updatedTime and avatarUser are not carried over.
     */
    public KaraokeSongBean transToKaraokeBean() {
        KaraokeSongBean nKaraokeSongBean = new KaraokeSongBean();
        nKaraokeSongBean.setId(this.id);
        nKaraokeSongBean.setLyric(this.lyric);
        nKaraokeSongBean.setName(this.name);
        nKaraokeSongBean.setPlayUrl(this.playUrl);
        nKaraokeSongBean.setPoster(this.poster);
        nKaraokeSongBean.setUsageAmount(this.usageAmount);
        nKaraokeSongBean.setUpdatedTime(this.updatedTime);
        nKaraokeSongBean.setSinger(this.singer);
        return nKaraokeSongBean;
    }

    public SongbookBean() {
    }

    /**
     * Refills this object using the same sequence as the Parcel constructor; it must read exactly
     * what writeToParcel wrote, in that order, or every later field picks up the wrong value, so a
     * new field has to be added at the same position in all three places.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        content = in.readString();
        poster = in.readString();
        playUrl = in.readString();
        usageAmount = in.readInt();
        lyric = in.readString();
        lyricUrl = in.readString();
        singer = in.readString();
        works = in.readString();
        musicId = in.readInt();
        userId = in.readInt();
        commentCount = in.readInt();
        shareCount = in.readInt();
        likeCount = in.readInt();
        likeId = in.readInt();
        audio = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        coverId = in.readInt();
        createTime = in.readString();
        creatorId = in.readString();
        remarks = in.readString();
        status = in.readInt();
        updatedBy = in.readString();
        updatedTime = in.readString();
        // Passes AvatarUser's class loader so the nested class can be found when it is
        // unmarshalled.
        avatarUser = in.readParcelable(AvatarUser.class.getClassLoader());
        // state is read last because writeToParcel writes it last.
        state = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The sequence id, name, content, poster, playUrl, usageAmount and onward is the format both
     * readers depend on; moving a single write shifts every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(poster);
        dest.writeString(playUrl);
        dest.writeInt(usageAmount);
        dest.writeString(lyric);
        dest.writeString(lyricUrl);
        dest.writeString(singer);
        dest.writeString(works);
        dest.writeInt(musicId);
        dest.writeInt(userId);
        dest.writeInt(commentCount);
        dest.writeInt(shareCount);
        dest.writeInt(likeCount);
        dest.writeInt(likeId);
        dest.writeString(audio);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeInt(coverId);
        dest.writeString(createTime);
        dest.writeString(creatorId);
        dest.writeString(remarks);
        dest.writeInt(status);
        dest.writeString(updatedBy);
        dest.writeString(updatedTime);
        // writeParcelable records the class name before the contents, which is why the readers
        // supply a class loader for AvatarUser.
        dest.writeParcelable(avatarUser, flags);
        dest.writeInt(state);
    }

    /**
     * Used by CREATOR; its body repeats readFromParcel line for line, so the two must change
     * together.
     */
    protected SongbookBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        content = in.readString();
        poster = in.readString();
        playUrl = in.readString();
        usageAmount = in.readInt();
        lyric = in.readString();
        lyricUrl = in.readString();
        singer = in.readString();
        works = in.readString();
        musicId = in.readInt();
        userId = in.readInt();
        commentCount = in.readInt();
        shareCount = in.readInt();
        likeCount = in.readInt();
        likeId = in.readInt();
        audio = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        coverId = in.readInt();
        createTime = in.readString();
        creatorId = in.readString();
        remarks = in.readString();
        status = in.readInt();
        updatedBy = in.readString();
        updatedTime = in.readString();
        avatarUser = in.readParcelable(AvatarUser.class.getClassLoader());
        state = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when unmarshalling, so it must stay
     * public static final.
     */
    public static final Creator<SongbookBean> CREATOR = new Creator<SongbookBean>() {
        @Override
        public SongbookBean createFromParcel(Parcel source) {
            // Each parcel yields a new object through the Parcel constructor.
            return new SongbookBean(source);
        }

        @Override
        public SongbookBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SongbookBean[size];
        }
    };
}
