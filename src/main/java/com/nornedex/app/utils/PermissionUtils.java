/*
 * Checks runtime permissions and, when one is missing, shows a dialog that explains what to enable
 * and can open this app's system settings page. The check methods return the grant state and, only
 * when showTip is true and the permission is missing, call a message builder and showDialog.
 * requestPermission runs the system request through RxPermissions and passes one Boolean to the
 * caller's consumer. Most messages include the app name read through MusicApp.getAppContext2(),
 * and getAppDetailSettingIntent uses the same context for the package name, so that context must
 * be available before they run.
 */
package com.nornedex.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

public class PermissionUtils {

    /**
     * Aliases for the platform permission strings, so callers can refer to them through this
     * class.
     */
    public static final String PERMISSION_READ_CALL_LOG = Manifest.permission.READ_CALL_LOG;
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_SEND_SMS = Manifest.permission.SEND_SMS;
    public static final String PERMISSION_READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String PERMISSION_WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;
    public static final String PERMISSION_BODY_SENSORS = Manifest.permission.BODY_SENSORS;
    public static final String PERMISSION_WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG;

    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    ////////读写存储权限的判断
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    ////////地址权限
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    //////////////////////////检查读取通话记录权限///////////////////////////////////////////


    /**
     * 检查通话记录权限
     *
     * @param showTip 是否需要弹窗提示
     */

    public static boolean checkCallLogPermission(final @NonNull AppCompatActivity activity, boolean showTip) {
        // Checks only READ_CALL_LOG; any exception during the check or dialog makes the method
        // return false.
        try {
            if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The dialog is shown only when the caller asks for it and the permission is
                // missing; the grant result is returned either way.
                if (showTip && activity != null && activity instanceof AppCompatActivity) {
                    showDialog(activity, getContentCalllogPermission());
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns false for a null activity, and otherwise reports whether READ_CONTACTS is held,
     * showing the contacts dialog if showTip is set.
     */
    public static boolean checkContactPermission(@NonNull final AppCompatActivity activity, boolean showTip) {


        if (activity == null) {
            return false;
        }
        if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (showTip && activity != null && activity instanceof AppCompatActivity) {
                showDialog(activity, getContentContactPermission());
            }
            return false;
        }
    }


    public static boolean checkStoragePermission(@NonNull final AppCompatActivity activity, boolean showTip) {
        if (activity == null) {
            return false;
        }

        // True only if both read and write storage are granted; for example, read granted but
        // write denied yields false.
        boolean selfPermission = PermissionUtils.selfPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (showTip) {

            if (!selfPermission) {
                showWritePermissionDialog(activity);
            }
        }

        return selfPermission;
    }

    public static boolean checkCameraPermission(@NonNull final AppCompatActivity activity, boolean showTip) {
        if (activity == null) {
            return false;
        }
        // Camera grant state; the camera dialog appears only when showTip is true and access is
        // denied.
        boolean selfPermission = PermissionUtils.selfPermissionGranted(activity, Manifest.permission.CAMERA);
        if (showTip) {

            if (!selfPermission) {
                showDialogCameraFalse(activity);
            }
        }

        return selfPermission;
    }


    public static void showDialogCameraFalse(AppCompatActivity activity) {
        // The app name comes from MusicApp.getAppContext2(), so it must be set before any of these
        // messages are built.
        String sb = "无法打开摄像头,请在手机应用权限管理中打开" + MusicApp.getAppContext2().getString(R.string.app_name) + "的摄像头权限。";
        showDialog(activity, sb);
    }

    public static void showDialogLocationFalse(AppCompatActivity activity) {
        String sb = "无法获取位置信息,请在手机应用权限管理中打开" + MusicApp.getAppContext2().getString(R.string.app_name) + "的位置权限。";
        showDialog(activity, sb);
    }


    /**
     * Built on demand rather than stored, so it reads the app name from the app context each time
     * it is called.
     */
    private static String getContentCalllogPermission() {
        StringBuilder sb = new StringBuilder();
        sb.append("无法获取手机中的通话记录,请在应用权限管理中允许" + MusicApp.getAppContext2().getString(R.string.app_name) + "读取通话记录。");
        return sb.toString();
    }

    public static String getContentContactPermission() {
        StringBuilder sb = new StringBuilder();
        sb.append("无法获取手机中联系人,请在应用权限管理中允许" + MusicApp.getAppContext2().getString(R.string.app_name) + "读取联系人信息。");
        return sb.toString();
    }

    /**
     * Unlike the other messages, this one has no app name, so it does not need the app context.
     */
    public static String getContentStoragePermission() {
        StringBuilder sb = new StringBuilder();
        sb.append("未获取到存储权限, 请在设置中打开存储等相关权限，以正常使用APP功能");
        return sb.toString();
    }


    //////////////////////////弹窗///////////////////////////////////////////

    public static void showKnowDialog(final @NonNull AppCompatActivity activity, String content) {

        // Shows a message with only a dismiss button and no path to settings.
        MessageDialog.build(activity).setTitle("提示").setMessage(content)
                .setCancelButton("知道了")
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setCancelable(true)
                .show();
    }

    /**
     * Shows the message with a button that opens this app's details page in system settings and a
     * dismiss button; tapping outside also closes it.
     */
    public static void showDialog(final @NonNull AppCompatActivity activity, String content) {

        MessageDialog.build(activity).setTitle("提示").setMessage(content)
                .setOkButton("去设置", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        activity.startActivity(getAppDetailSettingIntent());
                        return false;
                    }
                })
                .setCancelButton("知道了")
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setCancelable(true)
                .show();
    }

    public static void showAudioPermissionDialog(AppCompatActivity activity) {

        String sb = "无法获取麦克风数据,请在手机应用权限管理中打开" + MusicApp.getAppContext2().getString(R.string.app_name) + "的录音权限。";
        showDialog(activity, sb);
    }


    public static void showWritePermissionDialog(final @NonNull AppCompatActivity activity) {
        StringBuilder sb = new StringBuilder();
        // Three placeholders are filled in order: app name, the storage permission label, then the
        // app name again.
        sb.append(String.format("请在设置-应用-%s-权限中开启%s权限,以正常使用%s功能", MusicApp.getAppContext2().getString(R.string.app_name), "空间存储", MusicApp.getAppContext2().getString(R.string.app_name)));
        showDialog(activity, sb.toString());

    }

    //////////////////////////检查权限代码///////////////////////////////////////////

    public static boolean selfPermissionGranted(@NonNull final AppCompatActivity activity,
                                                String... permissions) {
        // Starts true, so below API 23, where permissions are granted at install, or with no
        // permissions passed, the method returns true.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Stops at the first denied permission; with {CAMERA, RECORD_AUDIO} and only CAMERA
            // granted, the second pass sets result to false and the loop breaks.
            for (String permission : permissions) {
                result = new RxPermissions(activity).isGranted(permission);

                if (!result) break;
            }
        }
        return result;
    }

    //申请权限
    public static void requestPermission(final @NonNull AppCompatActivity activity, String[] permissions, Consumer<Boolean> consumer) {
        // The request runs asynchronously and the consumer receives one Boolean that is true only
        // if all listed permissions were granted.
        new RxPermissions(activity).request(permissions)
                .subscribe(consumer);
    }






    ////////////////////////////判断targetSdkVersion///////////////////////////////////////////

    public static int getTargetSdkVersion(Context context) {
        // Stays 1 if the package lookup fails, so callers get a low value instead of an exception.
        int targetSdkVersion = 1;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    ////////////////////////////打开应用详情///////////////////////////////////////////

    public static Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the intent start from a context that is not an activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uses a package URI for this app, so the settings screen opens directly on this app's
        // details.
        localIntent.setData(Uri.fromParts("package", MusicApp.getAppContext2().getPackageName(), null));
        return localIntent;
    }

}
