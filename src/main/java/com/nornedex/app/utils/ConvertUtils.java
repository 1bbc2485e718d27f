package com.nornedex.app.utils;

import android.text.TextUtils;

/** Text shown for a track, and a blank-text test. */
public class ConvertUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isSpace(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String getTitle(String title) {
        return isSpace(title) ? "未知歌曲" : title;
    }

    /** "artist - album", or whichever of the two is there. */
    public static String getArtistAndAlbum(String artist, String album) {
        if (isSpace(artist) && isSpace(album)) return "未知歌手";
        if (isSpace(album)) return artist;
        if (isSpace(artist)) return album;
        return artist + " - " + album;
    }
}
