/*
 * Stores and reads login details in one private SharedPreferences file: the account name, the
 * password and a remember-password flag, each under its own fixed key. Every save opens an editor
 * and calls commit, which writes synchronously on the calling thread. Every read supplies a
 * default for an absent key: empty text for the strings and false for the flag.
 */
package com.fenmevo.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class AztSharedPreferencesTools {
    // PDFSign SDK 全局变量名称
    private static final String PREFERENCES_NAME = "AZT_YQT_PDFSignSDK";

    /**
     * 保存登陆用户名
     * @param mContext
     * @param account
     */
    public static void saveAccount(Context mContext, String account) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("azt_yqt_login_account", account);
        // commit returns whether the write succeeded; that result is not passed back to the
        // caller.
        editor.commit();
    }
    /**
     * 返回登陆用户名
     * @param mContext
     * @return 登陆用户名
     */
    public static String getAccount(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // An account that was never saved reads as an empty string, not null.
        String account = preferences.getString("azt_yqt_login_account", "");
        return account;
    }

    /**
     * 返回保存的登陆用户密码
     * @param mContext
     * @return 密码
     */
    public static String getLoginPS(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns the empty string when no password was saved, so a caller cannot tell an empty
        // saved password from none.
        String pwd = preferences.getString("azt_yqt_login_password", "");
        return pwd;
    }

    /**
     * 保存登陆用户密码
     * @param mContext
     * @param pwd
     */
    public static void saveLoginPS(Context mContext,String pwd) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("azt_yqt_login_password", pwd);
        editor.commit();
    }

    /**
     * 记住密码
     * @param mContext
     * @param isRember
     */
    public static void saveIsRememberPs(Context mContext,boolean isRember) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("azt_yqt_login_IsRememberPs", isRember);
        editor.commit();
    }

    /**
     *
     * @param mContext
     * @return 读取是否记住密码
     */
    public static boolean getIsRememberPs(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Reads false until saveIsRememberPs has stored a value.
        boolean isRember = preferences.getBoolean("azt_yqt_login_IsRememberPs", false);
        return isRember;
    }
}
