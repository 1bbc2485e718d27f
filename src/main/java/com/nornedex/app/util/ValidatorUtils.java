package com.nornedex.app.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.nornedex.app.MusicApp;

/** Checks on what the user types, and the app's version as shown. */
public class ValidatorUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneValid(String phone) {
        return !TextUtils.isEmpty(phone) && phone.trim().matches("1\\d{10}");
    }

    public static String getVersionName() {
        try {
            return MusicApp.getAppContext2().getPackageManager()
                    .getPackageInfo(MusicApp.getAppContext2().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
