// Stand-in for ShareSDK's Platform (not served; needs the platform's app): a share completes; sign-in uses the account that the
// setting "sharesdk.<platform name>.user" names as signed in to the platform's app on this device, else it reports an error.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean sso = true;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public boolean isClientValid() {
        return false;
    }

    /** Signs in and fetches the user: the device's account, with a new token; without one it fails. */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        final String user = System.getProperty("sharesdk." + name + ".user");
        if (user == null || user.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " client is not installed on this device")));
            return;
        }
        db.putUserId(user);
        db.put("nickname", user);
        db.putToken(java.util.UUID.randomUUID().toString());
        final HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", user);
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_USER_INFOR, res));
    }

    /** Hands the share to the platform; completion is reported to the listener. */
    void share(HashMap<String, Object> params, final PlatformActionListener l) {
        if (l == null) return;
        final HashMap<String, Object> res = new HashMap<>(params);
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_SHARE, res));
    }
}
