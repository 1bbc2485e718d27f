/*
 * Holds two process-wide boolean flags, both false until set, that one screen can set and another
 * can read; nothing here resets them.
 */
package com.nornedex.app.utils;

public class RefreshUtil {

    private static boolean mine = false;
    private static boolean Withdrawal = false;

    public static boolean isMine() {
        return mine;
    }

    public static void setMine(boolean mine) {
        RefreshUtil.mine = mine;
    }

    public static boolean isWithdrawal() {
        return Withdrawal;
    }

    public static void setWithdrawal(boolean withdrawal) {
        Withdrawal = withdrawal;
    }
}
