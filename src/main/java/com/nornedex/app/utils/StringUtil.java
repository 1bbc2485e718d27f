package com.nornedex.app.utils;

/**
 * Text helpers of the older screens; the rest of them live in util.TextHelper.
 */
public class StringUtil {

    /** The tag of a ranked place, counted from 0: "TOP1", "TOP2", ... */
    public static String getParseTag(int index) {
        return "TOP" + (index + 1);
    }
}
