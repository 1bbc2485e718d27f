/*
 * Holds one playable track: its id, title, artist, three cover addresses, play, sing and
 * composition addresses, lyric and duration. It implements Parcelable so a track can travel in an
 * Intent or Bundle. writeToParcel writes the eleven fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.nornedex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable track as the player and its service pass it around.
 */
public class Music implements Parcelable {
    private int mid;
    private String title;
    private String artist;
    private String coverUri;
    private String coverBig;
    private String coverSmall;
    private String playUri;
    private String singUri;
    private String compositionUri;
    private String lyric;
    private int duration;

    /**
     * The empty constructor leaves every string null and both ints 0; fields are then set one by
     * one, as ModuleItem.transToMusic does.
     */
    public Music() {
    }

    /**
     * This reads the fields in exactly the order writeToParcel writes them: one int, nine strings,
     * one int. Adding or moving a field in one method but not the other shifts every later value.
     */
    protected Music(Parcel in) {
        mid = in.readInt();
        title = in.readString();
        artist = in.readString();
        coverUri = in.readString();
        coverBig = in.readString();
        coverSmall = in.readString();
        playUri = in.readString();
        singUri = in.readString();
        compositionUri = in.readString();
        lyric = in.readString();
        duration = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to rebuild a Music from a
     * Parcel; newArray makes an empty typed array of the given size.
     */
    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    /**
     * flags is ignored. Null strings are written too, since Parcel.writeString accepts null and
     * readString gives it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mid);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(coverUri);
        dest.writeString(coverBig);
        dest.writeString(coverSmall);
        dest.writeString(playUri);
        dest.writeString(singUri);
        dest.writeString(compositionUri);
        dest.writeString(lyric);
        dest.writeInt(duration);
    }

    /**
     * This returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public void setCoverSmall(String coverSmall) {
        this.coverSmall = coverSmall;
    }

    public String getPlayUri() {
        return playUri;
    }

    public void setPlayUri(String playUri) {
        this.playUri = playUri;
    }

    public String getSingUri() {
        return singUri;
    }

    public void setSingUri(String singUri) {
        this.singUri = singUri;
    }

    public String getCompositionUri() {
        return compositionUri;
    }

    public void setCompositionUri(String compositionUri) {
        this.compositionUri = compositionUri;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
