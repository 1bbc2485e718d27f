// Stand-in for the Easemob demo module's PreferenceManager (not served): its SharedPreferences (auto-login).
package com.hyphenate.easeim.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private static PreferenceManager instance;
    private final SharedPreferences prefs;

    private PreferenceManager(Context context) {
        prefs = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new PreferenceManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static PreferenceManager getInstance() {
        if (instance == null) throw new IllegalStateException("PreferenceManager.init was not called");
        return instance;
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs.edit().putBoolean("shared_key_auto_login", autoLogin).apply();
    }

    public boolean getAutoLogin() {
        return prefs.getBoolean("shared_key_auto_login", false);
    }
}
