/*
 * Shows toasts through four static overloads that differ only in where the context and text come
 * from and in duration. Every call cancels the last toast before making and showing a new one.
 */
package com.nornedex.app.utils;

import android.content.Context;
import android.widget.Toast;

import com.nornedex.app.MusicApp;

public class ToastUtils {

    /**
     * Shared by all overloads; keeping only the latest toast here lets the next call cancel it, so
     * quick successive messages replace each other instead of queuing.
     */
    private static Toast toast;

    public static void show(Context context, String cs) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, cs, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(String cs) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MusicApp.getAppContext2(), cs, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT);
        toast.show();
    }


    public static void showLong(String cs) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MusicApp.getAppContext2(), cs, Toast.LENGTH_LONG);
        toast.show();
    }
}
