/*
 * Each saver and getter pair is fixed to one key in one preferences file. Other code reading that
 * file shares values only through the key strings. Saves use apply(), so a save returns before the
 * disk write, but a later get in the same process already sees the value.
 */
package com.fenmevo.wuxiunified.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The demo settings screens' values (cloud-seal and mobile server), one string each, in the
 * private preferences file "AZT_PDFSignSDK_Server"; a value never saved reads as "".
 */
public class SharedPreferencesTools {

    /**
     * Renaming this file or any key below leaves earlier values behind, and reads then return "".
     */
    private static final String FILE_NAME = "AZT_PDFSignSDK_Server";

    /**
     * apply() updates memory at once and the disk in the background, and reports no failure.
     * Saving null removes the key, so it reads back as "".
     */
    private static void save(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    private static String get(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Every key in this class is written only through putString, so getString here finds
        // strings or nothing.
        return sp.getString(key, "");
    }

    public static void saveServer(Context context, String value) {
        save(context, "server", value);
    }

    /**
     * A getter pairs with its saver by key string, not by name: saveServer and getsaveServer both
     * use "server".
     */
    public static String getsaveServer(Context context) {
        return get(context, "server");
    }

    public static void saveMobileServer(Context context, String value) {
        save(context, "mobile_server", value);
    }

    /**
     * The mobile server address is kept apart from the cloud-seal server under "mobile_server".
     */
    public static String getMobileServer(Context context) {
        return get(context, "mobile_server");
    }

    public static void saveAccount(Context context, String value) {
        save(context, "account", value);
    }

    public static String getsaveAccount(Context context) {
        return get(context, "account");
    }

    public static void savePassword(Context context, String value) {
        save(context, "password", value);
    }

    public static String getsavePassword(Context context) {
        return get(context, "password");
    }

    public static void saveId(Context context, String value) {
        save(context, "id", value);
    }

    public static String getsaveId(Context context) {
        return get(context, "id");
    }

    public static void saveKey(Context context, String value) {
        save(context, "key", value);
    }

    public static String getsaveKey(Context context) {
        return get(context, "key");
    }

    public static void savePlat_pubkey(Context context, String value) {
        save(context, "plat_pubkey", value);
    }

    public static String getsavePlat_pubkey(Context context) {
        return get(context, "plat_pubkey");
    }

    public static void saveSignType(Context context, String value) {
        save(context, "sign_type", value);
    }

    public static String getsaveSignType(Context context) {
        return get(context, "sign_type");
    }

    public static void saveUser_prikey(Context context, String value) {
        save(context, "user_prikey", value);
    }

    public static String getsaveUser_prikey(Context context) {
        return get(context, "user_prikey");
    }

    public static void saveToken(Context context, String value) {
        save(context, "token", value);
    }

    public static String getsaveToken(Context context) {
        return get(context, "token");
    }

    public static void saveAccounType(Context context, String value) {
        save(context, "account_type", value);
    }

    public static String getAccounType(Context context) {
        return get(context, "account_type");
    }

    public static void saveSealType(Context context, String value) {
        save(context, "seal_type", value);
    }

    public static String getSealType(Context context) {
        return get(context, "seal_type");
    }
}
