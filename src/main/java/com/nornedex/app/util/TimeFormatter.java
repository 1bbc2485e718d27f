package com.nornedex.app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Play times, server times and counts as shown. Server times come as "yyyy-MM-dd HH:mm:ss"
 * (a "T" may stand for the space; seconds and the time part may be missing) or as epoch millis.
 */
public class TimeFormatter {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** A play position or length in ms as "mm:ss" (minutes are not capped at 60). */
    public static String formatTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A server time relative to now: 刚刚, n分钟前, n小时前, n天前, then the date. */
    public static String formatTime(String time) {
        long millis = parseToMillis(time);
        if (millis <= 0) return time == null ? "" : time;
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) return "刚刚";
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        if (diff < 86_400_000L) return diff / 3_600_000L + "小时前";
        if (diff < 7 * 86_400_000L) return diff / 86_400_000L + "天前";
        return format(time);
    }

    /** The date part of a server time, "yyyy-MM-dd". */
    public static String format(String time) {
        long millis = parseToMillis(time);
        if (millis <= 0) return time == null ? "" : time;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 9999 and below as they are, then "1.2w". */
    public static String formatCount(long count) {
        if (count < 10000) return String.valueOf(count);
        return String.format(Locale.US, "%.1fw", count / 10000.0).replace(".0w", "w");
    }

    /** A server time in epoch millis, or 0 when it cannot be read. */
    public static long parseToMillis(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        String t = time.trim().replace('T', ' ');
        if (t.matches("\\d{10,}")) return Long.parseLong(t);
        for (String pattern : PATTERNS) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.US).parse(t);
                if (date != null) return date.getTime();
            } catch (ParseException ignored) {
                // try the next, shorter form
            }
        }
        return 0;
    }
}
