/*
 * Keeps a process-wide registry of open activities and builds a stable device identifier. One
 * lazily created instance, reached through a synchronized accessor, owns two stacks that hold at
 * most one activity per class, while a static stack tracks every added activity for top lookups
 * and bulk finishing. The identifier hashes build properties plus a network hardware address with
 * SHA-1 and hex encodes the result. When no usable address exists, it uses a random UUID kept in
 * preferences instead, and the value is cached with a prefix after the first call.
 */
package com.nornedex.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.nornedex.app.MusicApp;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.UUID;

public class AppManager {


    /**
     * Preference key under which the fallback UUID is persisted, so the same value comes back
     * across launches.
     */
    private static final String UUID_KEY = "nornedex_uuid";

    /**
     * Static, so it is shared regardless of instance, and created only on the first addActivity
     * call; the finish and remove methods dereference it directly and so expect that call to have
     * happened.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;
    private Stack<Activity> secondaryStack;
    private Stack<Activity> primaryStack;
    private String deviceId;

    private String toHexString(byte[] bArr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 turns a signed byte into 0..255, e.g. byte -1 becomes 255 and
            // prints as "ff" rather than a negative value.
            String toHexString = Integer.toHexString(bArr[i] & 255);
            // Single-digit values are zero-padded so each byte is two characters: byte 10 gives
            // "a", appended as "0a", then uppercased to "0A".
            if (toHexString.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(toHexString);
        }
        return stringBuilder.toString().toUpperCase(Locale.CHINA);
    }


    private AppManager() {
        secondaryStack = new Stack<>();
        primaryStack = new Stack<>();
    }

    private String getAndroidId(Context context) {
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }
        return androidId;
    }

    private String getMacFromContext(Context context) {
        return "";
    }


    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }




    private String getSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getOrCreateUuid() {
        String uuid = Prefs.getString2(UUID_KEY, "");
        if (TextUtils.isEmpty(uuid)) {
            // A random UUID with its dashes removed and uppercased gives 32 hex characters; it is
            // saved so later calls reuse it.
            uuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            Prefs.putString2(UUID_KEY, uuid);
        }
        return uuid;
    }


    private String getDeviceInfo() {
        String m_szDevIDShort = Build.BOARD +
                Build.BRAND +
                Build.DEVICE +
                Build.HARDWARE +
                Build.ID +
                Build.MODEL +
                Build.PRODUCT;

        return m_szDevIDShort;
    }

    private byte[] sha1(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.reset();
            digest.update(str.getBytes("UTF-8"));
            return digest.digest();
        } catch (Exception e) {
            return "".getBytes();
        }
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void addToPrimaryStack(Activity activity) {
        // Deduplicates by exact runtime class: a second instance of an activity class already
        // present is ignored, not added.
        if (!containsPrimaryClass(activity.getClass())) {
            primaryStack.add(activity);
        }
    }

    public void addToSecondaryStack(Activity activity) {
        if (!containsSecondaryClass(activity.getClass())) {
            secondaryStack.add(activity);
        }
    }


    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            // The prefix is prepended once and the result cached, e.g. a hash "AB12..." is
            // returned as "/deviceId_AB12...".
            deviceId = "/deviceId_" + buildDeviceId();
        }
        return deviceId;
    }

    public Stack<Activity> getPrimaryStack() {
        return primaryStack;
    }

    public Activity getTopActivity() {
        if (activityStack == null || activityStack.isEmpty()) return null;
        return activityStack.lastElement();
    }

    public String buildDeviceId() {

        StringBuilder stringBuilder = new StringBuilder();
        String deviceInfo = getDeviceInfo().replace("-", "");
        if (deviceInfo.length() > 0) {
            stringBuilder.append(deviceInfo);
            stringBuilder.append("|");
        }


        String wificust = getMacFromContext(MusicApp.getAppContext2());
        // getMacFromContext returns an empty string here, so the address from getMacAddress is
        // what is normally hashed.
        if (TextUtils.isEmpty(wificust)) {
            String mac = getMacAddress();
            // The placeholder "02:00:00:00:00:00" that getMacAddress returns on failure ends with
            // five zero octets, so it and all-zero addresses send the id to the persisted UUID
            // instead of hashing a value many devices would share.
            if (TextUtils.isEmpty(mac) || mac.endsWith("00:00:00:00:00")) {
                return getOrCreateUuid();
            } else {
                stringBuilder.append(mac);
            }
        } else {
            stringBuilder.append(wificust);
        }


        try {
            // A string such as "<properties>|<address>" hashes to 20 bytes, giving a 40-character
            // uppercase hex id.
            return this.toHexString(this.sha1(stringBuilder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            return getOrCreateUuid();
        }
    }

    public String getMacAddress() {
        StringBuffer sb = new StringBuffer();
        try {
            // The eth1 interface is tried before wlan0, so a wired address wins when both exist.
            NetworkInterface iface = NetworkInterface.getByName("eth1");
            if (iface == null) {
                iface = NetworkInterface.getByName("wlan0");
            }

            if (iface == null) {
                return "02:00:00:00:00:00";
            }

            // If the interface reports no address, iterating the null array throws, and the catch
            // below turns that into the placeholder.
            byte[] addr = iface.getHardwareAddress();
            for (byte aB : addr) {
                // Each byte becomes two uppercase hex digits plus a colon, e.g. six bytes give
                // "AA:BB:CC:DD:EE:FF:" before the trailing colon is removed.
                String str = String.format("%02X:", aB);
                sb.append(str);
            }

            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "02:00:00:00:00:00";
        }
    }


    public Stack<Activity> getSecondaryStack() {
        return secondaryStack;
    }

    public boolean containsPrimaryClass(Class<?> clazz) {
        for (int i = primaryStack.size() - 1; i >= 0; i--) {
            // Compares exact classes with ==, so a subclass instance does not count as a match.
            if (primaryStack.get(i).getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    public boolean containsSecondaryClass(Class<?> clazz) {
        for (int i = secondaryStack.size() - 1; i >= 0; i--) {
            if (secondaryStack.get(i).getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        // Walks from the end so removing an element does not shift the indexes still to be
        // visited; every match is finished and removed.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass() == cls) {
                activityStack.get(i).finish();
                activityStack.remove(i);
            }
        }
    }

    public void finishAllActivities() {
        // Activities are copied to a separate list and finished from there, and the stack is
        // cleared only afterward, so nothing is removed from the stack while it is being iterated.
        List<Activity> activities = new ArrayList<>();
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activities.add(activityStack.get(i));
            }
        }
        if (activities.size() > 0) {
            for (Activity activity : activities) {
                if (null != activity) {
                    activity.finish();
                }
            }
        }
        activityStack.clear();
    }

    /**
     * 移除指定Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public void removePrimaryActivity(Activity activity) {
        primaryStack.remove(activity);
    }

    public void removeSecondaryActivity(Activity activity) {
        secondaryStack.remove(activity);
    }
}
