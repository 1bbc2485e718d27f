/*
 * Holds one idea entry with user display fields, timing, media references, lyrics, three counters
 * and a type, and round-trips them through an Android Parcel. writeToParcel and the protected
 * Parcel constructor share one twelve-field order, starting with id and ending with ideaType.
 * There is no readFromParcel here, so a parcelled instance can only be rebuilt as a new object
 * through CREATOR.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdeaBean implements Parcelable {
    /**
     * The three type constants are the values intended for ideaType; nothing here checks that
     * ideaType holds one of them.
     */
    public static final int IDEA_TYPE_WORD = 0x01;//歌词
    public static final int IDEA_TYPE_SONG = 0x02;//歌曲
    public static final int IDEA_TYPE_COMPLETE = 0x03;//全套
    /**
     * Strings start as "" so getters return empty text, not null, on a freshly constructed bean;
     * the Parcel constructor replaces them with whatever was written, including null if a setter
     * had stored null.
     */
    private int id = 0;
    private String userIcon = "";
    private String userNickName = "";
    private String ideaTime = "";//创建时间
    private String ideaBg = "";
    private String ideaDuration = "";//创意时长
    private String musicUrl = "";
    private String songWord = "";

    private int shareCount = 0;

    private int commentCount = 0;

    private int collectCount = 0;

    /**
     * Has no initializer, so it defaults to 0, which matches none of the three type constants
     * until a value is set.
     */
    private int ideaType;

    public int getCollectCount() {
        return collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getId() {
        return id;
    }

    public String getIdeaBg() {
        return ideaBg;
    }

    public String getIdeaDuration() {
        return ideaDuration;
    }

    public String getIdeaTime() {
        return ideaTime;
    }

    public int getIdeaType() {
        return ideaType;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSongWord() {
        return songWord;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdeaBg(String ideaBg) {
        this.ideaBg = ideaBg;
    }

    public void setIdeaDuration(String ideaDuration) {
        this.ideaDuration = ideaDuration;
    }

    public void setIdeaTime(String ideaTime) {
        this.ideaTime = ideaTime;
    }

    public void setIdeaType(int ideaType) {
        this.ideaType = ideaType;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSongWord(String songWord) {
        this.songWord = songWord;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * No-arg constructor keeps the field initializers above: 0 counts and empty strings.
     */
    public IdeaBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: id, userIcon, userNickName, ideaTime, ideaBg, ideaDuration, musicUrl, songWord,
     * shareCount, commentCount, collectCount, ideaType. The constructor below must read in exactly
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.userIcon);
        dest.writeString(this.userNickName);
        dest.writeString(this.ideaTime);
        dest.writeString(this.ideaBg);
        dest.writeString(this.ideaDuration);
        dest.writeString(this.musicUrl);
        dest.writeString(this.songWord);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.ideaType);
    }

    /**
     * Rebuilds an instance from the sequence written by writeToParcel; field initializers run
     * first and are then overwritten by the parcelled values.
     */
    protected IdeaBean(Parcel in) {
        this.id = in.readInt();
        this.userIcon = in.readString();
        this.userNickName = in.readString();
        this.ideaTime = in.readString();
        this.ideaBg = in.readString();
        this.ideaDuration = in.readString();
        this.musicUrl = in.readString();
        this.songWord = in.readString();
        this.shareCount = in.readInt();
        this.commentCount = in.readInt();
        this.collectCount = in.readInt();
        this.ideaType = in.readInt();
    }

    /**
     * Creator resolves to Parcelable.Creator, inherited through the implemented interface; Android
     * finds this field by the name CREATOR.
     */
    public static final Creator<IdeaBean> CREATOR = new Creator<IdeaBean>() {
        @Override
        public IdeaBean createFromParcel(Parcel source) {
            return new IdeaBean(source);
        }

        @Override
        public IdeaBean[] newArray(int size) {
            return new IdeaBean[size];
        }
    };
}
