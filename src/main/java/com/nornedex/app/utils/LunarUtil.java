package com.nornedex.app.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * The Chinese lunar date of a given day: the sexagenary year and the lunar month and day names.
 */
public class LunarUtil {
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGIT = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int cycleYear;
    private final int month;
    private final boolean leap;
    private final int day;

    public LunarUtil(Calendar cal) {
        ChineseCalendar lunar = new ChineseCalendar(cal.getTime());
        cycleYear = lunar.get(ChineseCalendar.YEAR);
        month = lunar.get(ChineseCalendar.MONTH);
        leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
    }

    /** The year's stem and branch with 年, e.g. 甲辰年. */
    public String cyclical() {
        return cyclical1() + "年";
    }

    /** The year's stem and branch alone, e.g. 甲辰. */
    public String cyclical1() {
        return GAN[(cycleYear - 1) % 10] + ZHI[(cycleYear - 1) % 12];
    }

    /** The lunar month and day, e.g. 冬月初三 or 闰四月十五. */
    public String getDate() {
        String d;
        if (day == 10) {
            d = "初十";
        } else if (day == 20) {
            d = "二十";
        } else if (day == 30) {
            d = "三十";
        } else {
            d = new String[]{"初", "十", "廿", "三"}[day / 10] + DIGIT[day % 10 - 1];
        }
        return (leap ? "闰" : "") + MONTH[month] + "月" + d;
    }
}
