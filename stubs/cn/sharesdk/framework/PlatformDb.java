// Stand-in for ShareSDK's PlatformDb (not served): the account a platform authorised on this device, kept in SharedPreferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    private SharedPreferences prefs() {
        Context c = MobSDK.getContext();
        return c == null ? null : c.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        SharedPreferences p = prefs();
        return p == null ? null : p.getString(key, null);
    }

    public void put(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString(key, value).apply();
    }

    public String getToken() {
        return get("token");
    }

    public void putToken(String token) {
        put("token", token);
    }

    public String getUserId() {
        return get("userID");
    }

    public void putUserId(String userId) {
        put("userID", userId);
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getPlatformNname() {
        return platformName;
    }

    public boolean isValid() {
        return getToken() != null;
    }

    public void removeAccount() {
        SharedPreferences p = prefs();
        if (p != null) p.edit().clear().apply();
    }
}
