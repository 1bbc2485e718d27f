package com.nornedex.app.util;

/**
 * Keys shared between screens: the search types of MiTaskWorkSearchActivity, the codes of
 * UserEvent and the strings posted as refresh events.
 */
public class ConstantString {

    public static String getSearchTypeWork() {
        return "work";
    }

    public static String getSearchTypeScript() {
        return "script";
    }

    public static String getSearchTypeDubbing() {
        return "dubbing";
    }

    public static String getSearchTypeSongbook() {
        return "songbook";
    }

    /** Any type but the four above searches tasks. */
    public static String getSearchTypeTask() {
        return "task";
    }

    /** UserEvent codes: reload the user, show a new local avatar, or the profile was edited. */
    public static int getDefaultCode() {
        return 0;
    }

    public static int getTypeUpdateLocalIcon() {
        return 1;
    }

    public static int getUserUpdateCode() {
        return 2;
    }

    public static String getUpdateCommentTogether() {
        return "update_comment_together";
    }

    public static String getSongbookUpdateEvent() {
        return "songbook_update";
    }
}
