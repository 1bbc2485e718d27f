/*
 * Answers questions about the device's current network from ConnectivityManager's active
 * NetworkInfo. Each method looks up the active network fresh on every call and nothing is cached.
 * isConnected uses the application context from MusicApp, while the other methods use the context
 * passed in.
 */
package com.nornedex.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.nornedex.app.MusicApp;

public class NetworkUtils {

    /**
     * 获取当前活动的网络信息
     */
    private static NetworkInfo getActiveNetworkInfo(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Returns an empty string when there is no active network or the lookup throws; otherwise it
     * returns the platform type name, such as "WIFI" or "MOBILE".
     */
    public static String getNetworkTypeName(Context context) {
        String type = "";
        try {
            NetworkInfo info = getActiveNetworkInfo(context);
            if (info != null) {
                type = info.getTypeName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * True only for an available active network whose subtype is LTE. Unlike the other lookups,
     * exceptions here are not caught.
     */
    public static boolean isLte(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null && info.isAvailable()) {
            if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Connected is stricter than available: the link must be up and able to carry data.
     */
    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo(MusicApp.getAppContext2());
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context c) {
        boolean flag = false;
        try {
            NetworkInfo info = getActiveNetworkInfo(c);
            if (info != null && info.isAvailable())
                flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 判断Wifi是否可用
     */
    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connManager != null
                && connManager.getActiveNetworkInfo() != null
                && connManager.getActiveNetworkInfo().isAvailable()
                && connManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 判断当前网络是否为Wifi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connManager != null && connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }
}
