/*
 * Shows short or long toasts through one shared static reference, so each new toast cancels the
 * previous one instead of queuing behind it. Two methods take the caller's Context; the other two
 * use MusicApp.getAppContext2().
 */
package com.nornedex.app.util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.nornedex.app.MusicApp;

public class ToastUtil {
    /**
     * The last toast shown by any method here; it is replaced on every call.
     */
    private static Toast currentToast;

    public static void showToastRes(Context context, int rid) {
        if (currentToast != null) currentToast.cancel();
        currentToast = Toast.makeText(context, context.getString(rid),
                Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void showToast(Context context, String text) {
        if (currentToast != null) currentToast.cancel();
        currentToast = Toast.makeText(context, text,
                Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void showToastOnMain(String text) {
        // This only logs whether the caller is on the main looper; the toast is still created on
        // the calling thread.
        LogUtils.e("isMainHandler : " + (Looper.myLooper() == Looper.getMainLooper()));
        if (currentToast != null) currentToast.cancel();
        currentToast = Toast.makeText(MusicApp.getAppContext2(), text,
                Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void showLongToast(String text) {
        if (currentToast != null) currentToast.cancel();
        currentToast = Toast.makeText(MusicApp.getAppContext2(), text,
                Toast.LENGTH_LONG);
        currentToast.show();
    }
}
