/*
 * Keeps app settings and player state in the default SharedPreferences of the context from
 * MusicApp.getAppContext2(). Named getters and setters cover fixed keys such as night mode, play
 * mode, lyric style, the current track and playback position. The *2 methods read or write any key
 * of a given type. Every write goes through apply(), which updates the in-memory values at once
 * and saves to disk in the background, so a read right after a write sees the new value.
 */
package com.nornedex.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.nornedex.app.MusicApp;
import com.nornedex.app.player.mode.PlayModeHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

public class Prefs {

    /**
     * Callers can pass the public keys to the key-based accessors below. The private keys are only
     * reached through the named methods in this class.
     */
    public static final String FIRST_COMING_KEY = "first_coming";

    /**
     * The stored value is a track id string, not an index; getMusicId returns an empty string when
     * none is saved.
     */
    private static final String MUSIC_INDEX_KEY = "music_id";
    /**
     * Reads as -1 when nothing has been saved, while PLAYER_CURRENT_POSITION reads as 0.
     */
    private static final String CURRENT_PLAYING_MUSIC_POSITION = "play_position";
    private static final String PLAY_MODE = "play_mode";
    private static final String SPLASH_URL = "splash_url";
    private static final String NIGHT_MODE = "night_mode";
    private static final String PLAYER_CURRENT_POSITION = "position";
    public static final String USER_TOKEN = "user_token";
    private static final String DESKTOP_LYRIC_COLOR = "desktop_lyric_color";
    private static final String DESKTOP_LYRIC_SIZE = "desktop_lyric_size";
    public static final String LAST_MONTH = "last_month";

    public static final String LAST_VERSION_KEY = "last_version";

    public static final String PERMISSION_APPLY_TIME_KEY = "permission_apply_time";

    public static final String AGREE_USER_PROTOCOL_KEY = "is_agree_user_protocol";

    public static final String FIRST_PLAY_KEY = "sp_is_first_play";

    public static final String THEME_MODE_KEY = "theme_mode";

    public static final String MAY_LIKE_GROUP_CLOSE_KEY = "may_like_group_close";

    /**
     * 桌面歌词-锁定
     */
    public static final String FLOAT_LYRIC_LOCK_KEY = "float_lyric_lock";

    public static boolean isFirstComing() {
        // Reads true until clearFirstComing writes false under FIRST_COMING_KEY.
        return getPrefs().getBoolean(FIRST_COMING_KEY, true);
    }

    public static void clearFirstComing() {
        getPrefs().edit().putBoolean(FIRST_COMING_KEY, false).apply();
    }

    public static boolean isNightMode() {
        return getPrefs().getBoolean(NIGHT_MODE, false);
    }

    public static void setNightMode(boolean isNight) {
        getPrefs().edit().putBoolean(NIGHT_MODE, isNight).apply();
    }

    public static int getPlayMode() {
        // Falls back to PlayModeHolder.MODE_LOOP when no mode has been saved.
        return getPrefs().getInt(PLAY_MODE, PlayModeHolder.MODE_LOOP);
    }

    public static void setPlayMode(int mode) {
        getPrefs().edit().putInt(PLAY_MODE, mode).apply();
    }

    public static void setUserToken(String token) {
        getPrefs().edit().putString(USER_TOKEN, token).apply();
    }

    public static String getAuthorizationHeader() {
        String token = getPrefs().getString(USER_TOKEN, "");
        // A non-empty stored token gets the "Bearer " prefix, so abc becomes Bearer abc. Otherwise
        // the stored value is returned unchanged, which is the empty default when no token is
        // saved.
        if (token != null && token.length() > 0) {
            return "Bearer " + token;
        }
        return token;
    }

    public static String getSplashUrl() {
        return getPrefs().getString(SPLASH_URL, "");
    }

    public static void setSplashUrl(String url) {
        getPrefs().edit().putString(SPLASH_URL, url).apply();
    }

    public static int getDesktopLyricColor() {
        // Falls back to red when no lyric colour is saved; the lyric size below falls back to 30.
        return getPrefs().getInt(DESKTOP_LYRIC_COLOR, Color.RED);
    }

    public static void setDesktopLyricColor(int color) {
        getPrefs().edit().putInt(DESKTOP_LYRIC_COLOR, color).apply();
    }

    public static int getDesktopLyricSize() {
        return getPrefs().getInt(DESKTOP_LYRIC_SIZE, 30);
    }

    public static void setDesktopLyricSize(int size) {
        getPrefs().edit().putInt(DESKTOP_LYRIC_SIZE, size).apply();
    }

    public static int getGuideVersion() {
        // Uses the literal key guide_version, which has no constant, and defaults to 0.
        return getPrefs().getInt("guide_version", 0);
    }

    public static void setGuideVersion(int version) {
        getPrefs().edit().putInt("guide_version", version).apply();
    }

    public static String getMusicId() {
        return getPrefs().getString(MUSIC_INDEX_KEY, "");
    }

    public static void setMusicId(String id) {
        getPrefs().edit().putString(MUSIC_INDEX_KEY, id).apply();
    }

    public static int getPlayPosition() {
        return getPrefs().getInt(CURRENT_PLAYING_MUSIC_POSITION, -1);
    }

    public static void setPlayPosition(int position) {
        getPrefs().edit().putInt(CURRENT_PLAYING_MUSIC_POSITION, position).apply();
    }

    public static long getPosition() {
        return getPrefs().getLong(PLAYER_CURRENT_POSITION, 0);
    }

    public static String getLastMonth() {
        return getPrefs().getString(LAST_MONTH, "");
    }

    public static void saveLastMonth() {
        // Formats the current month as yyyyMM in the device's default time zone, the same pattern
        // isNewMonth compares against.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        String month = df.format(new Date());
        getPrefs().edit().putString(LAST_MONTH, month).apply();
    }

    public static boolean isNewMonth() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        String month = df.format(new Date());
        // Returns true whenever the stored month differs from the current one. This includes
        // before saveLastMonth has ever run, since the empty default matches no formatted month.
        return getLastMonth() == null || !getLastMonth().equals(month);
    }

    public static void setPosition(long position) {
        getPrefs().edit().putLong(PLAYER_CURRENT_POSITION, position).apply();
    }

    private static SharedPreferences getPrefs() {
        // Looked up on every call rather than cached here, and every fixed-key method shares this
        // one preferences file.
        return PreferenceManager.getDefaultSharedPreferences(MusicApp.getAppContext2());
    }

    /**
     * SharedPreferences throws ClassCastException when a key is read with a getter of a different
     * type than it was stored with.
     */
    public static float getFloat2(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    public static int getInt2(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static String getString2(String key, @Nullable String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static Set<String> getStringSet2(String key, Set<String> defaultValue) {
        return getPrefs().getStringSet(key, defaultValue);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void putFloat2(String key, float value) {
        getPrefs().edit().putFloat(key, value).apply();
    }

    public static void putInt2(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void putLong2(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static void putString2(String key, @Nullable String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static void putStringSet2(String key, Set<String> value) {
        getPrefs().edit().putStringSet(key, value).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanWithContext(Context context, String key, boolean defaultValue) {
        // Reads the default preferences of the Context the caller passes, rather than the one from
        // MusicApp.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void saveBooleanWithContext(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

}
