/*
 * Checks runtime permissions, requests them through RxPermissions, and shows dialogs that explain
 * a missing permission. Most check methods return whether a permission is held and, when showTip
 * is set, open a rationale dialog through showPermissionDialog. That dialog's "去设置" button
 * launches getAppSettingsIntent to open this app's system settings page. The messages and the
 * settings intent read the app name and package from MusicApp.appContext, so that context must be
 * set before any of these are called.
 */
package com.nornedex.app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

public class PermissionUtils {

    /**
     * These constants are aliases of the platform Manifest permission names, so they can be passed
     * straight to hasPermissions and requestPermissions.
     */
    public final static String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public final static String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    public final static String PERMISSION_READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public final static String PERMISSION_WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;
    public final static String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public final static String PERMISSION_READ_CALL_LOG = Manifest.permission.READ_CALL_LOG;
    public final static String PERMISSION_WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG;
    public final static String PERMISSION_SEND_SMS = Manifest.permission.SEND_SMS;
    public final static String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public final static String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public final static String PERMISSION_BODY_SENSORS = Manifest.permission.BODY_SENSORS;
    public final static String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public final static String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public final static String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;


    /**
     * Uses checkCallingOrSelfPermission and reports any exception as not granted.
     */
    public static boolean checkCallLogPermission(@NonNull AppCompatActivity activity, boolean showTip) {
        try {
            if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                if (showTip && activity != null && activity instanceof AppCompatActivity) {
                    showPermissionDialog(activity, callLogRationale());
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Goes through hasPermissions, so it returns true on every device below Android M.
     */
    public static boolean checkCameraPermission(@NonNull AppCompatActivity activity, boolean showTip) {
        if (activity == null) {
            return false;
        }

        boolean hasCameraPermission = hasPermissions(activity, PermissionUtils.PERMISSION_CAMERA);
        if (showTip && !hasCameraPermission) {
            showCameraTip(activity);
        }
        return hasCameraPermission;
    }

    /**
     * Checks only READ_CONTACTS; WRITE_CONTACTS is not needed for a true result.
     */
    public static boolean checkContactsPermission(@NonNull AppCompatActivity activity, boolean showTip) {
        if (activity == null) {
            return false;
        }

        if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (showTip && activity != null && activity instanceof AppCompatActivity) {
                showPermissionDialog(activity, contactsRationale());
            }
            return false;
        }
    }

    /**
     * Both the read and the write storage permission must be granted; if either is missing, the
     * result is false and a single storage tip is shown.
     */
    public static boolean checkStoragePermission(@NonNull AppCompatActivity activity, boolean showTip) {
        if (activity == null) {
            return false;
        }
        boolean hasStoragePermission = hasPermissions(activity,
                PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE,
                PermissionUtils.PERMISSION_WRITE_EXTERNAL_STORAGE);
        if (showTip && !hasStoragePermission) {
            showStorageTip(activity);
        }
        return hasStoragePermission;
    }


    /**
     * The data URI "package:<this package>" points the settings screen at this app.
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity.
     */
    public static Intent getAppSettingsIntent() {
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", MusicApp.appContext.getPackageName(), null));
        return i;
    }

    private static String callLogRationale() {
        String tip = "无法获取手机中的通话记录,请在应用权限管理中允许" + MusicApp.appContext.getString(R.string.app_name) + "读取通话记录。";
        return tip;
    }

    public static String contactsRationale() {
        String tip = "无法获取手机中联系人,请在应用权限管理中允许" + MusicApp.appContext.getString(R.string.app_name) + "读取联系人信息。";
        return tip;
    }

    public static String storageRationale() {
        String tip = "未获取到存储权限, 请在设置中打开存储等相关权限，以正常使用APP功能";
        return tip;
    }

    /**
     * Returns 1 when the package info cannot be found; otherwise it returns the target SDK from
     * the manifest.
     */
    public static int getTargetSdkVersion(Context context) {
        PackageInfo packageInfo;
        int targetSdkVersion = 1;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    /**
     * RxPermissions emits one Boolean for the whole array, and it is true only when every
     * requested permission is granted. The callback receives that value once the user answers the
     * system prompt.
     */
    public static void requestPermissions(@NonNull AppCompatActivity activity, @NonNull String[] permissionsArr, Consumer<Boolean> callback) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(permissionsArr).subscribe(callback);
    }

    /**
     * Returns false at the first permission that is not granted. For example, with READ granted
     * and WRITE denied, the loop passes READ and then returns false at WRITE. Below Android M, and
     * for an empty list, it always returns true.
     */
    public static boolean hasPermissions(AppCompatActivity activity, String... perms) {
        boolean hasCallLog = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String perm : perms) {
                hasCallLog = new RxPermissions(activity).isGranted(perm);
                if (!hasCallLog) {
                    return hasCallLog;
                }
            }
        }
        return true;
    }

    /**
     * Each tip method only builds a localized message with the app name and then delegates to
     * showPermissionDialog.
     */
    public static void showRecordAudioTip(AppCompatActivity activity) {
        showPermissionDialog(activity, "无法获取麦克风数据,请在手机应用权限管理中打开" + MusicApp.appContext.getString(R.string.app_name) + "的录音权限。");
    }

    /**
     * An iOS-style dialog that the user can cancel. OK opens this app's settings page, and "知道了"
     * only closes the dialog.
     */
    public static void showPermissionDialog(@NonNull AppCompatActivity activity, String tip) {
        MessageDialog.build(activity)
                .setTitle("提示")
                .setMessage(tip)
                .setOkButton("去设置", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        activity.startActivity(getAppSettingsIntent());
                        return false;
                    }
                })
                .setCancelButton("知道了")
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setCancelable(true)
                .show();
    }

    public static void showCameraTip(AppCompatActivity activity) {
        showPermissionDialog(activity, "无法打开摄像头,请在手机应用权限管理中打开" + MusicApp.appContext.getString(R.string.app_name) + "的摄像头权限。");
    }

    public static void showLocationTip(AppCompatActivity activity) {
        showPermissionDialog(activity, "无法获取位置信息,请在手机应用权限管理中打开" + MusicApp.appContext.getString(R.string.app_name) + "的位置权限。");
    }

    /**
     * Shows the same dialog style without a settings button; the title argument is shown as the
     * message body, and the heading is fixed.
     */
    public static void showTipDialog(AppCompatActivity activity, String title) {
        MessageDialog.build(activity)
                .setTitle("提示")
                .setMessage(title)
                .setCancelButton("知道了")
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setCancelable(true)
                .show();
    }

    /**
     * The format string takes the app name twice, once for the settings path and once for the
     * feature it names, with the storage label in between.
     */
    public static void showStorageTip(AppCompatActivity activity) {
        showPermissionDialog(activity, "" +
                String.format("请在设置-应用-%s-权限中开启%s权限,以正常使用%s功能",
                        MusicApp.appContext.getString(R.string.app_name),
                        "空间存储",
                        MusicApp.appContext.getString(R.string.app_name)
                ));
    }
}
