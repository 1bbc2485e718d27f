// Stand-in for Tencent Bugly crash reporting (not served; native): keeps crash reports as files in <filesDir>/bugly/.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class CrashReport {
    static Context context;
    static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CrashReport.appId = appId;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            postCatchedException(ex);
            if (previous != null) previous.uncaughtException(thread, ex);
        });
    }

    /** Writes one report file for the throwable; returns quietly before init. */
    public static void postCatchedException(Throwable ex) {
        if (context == null) return;
        File dir = new File(context.getFilesDir(), "bugly");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".txt")))) {
            out.println("appId=" + appId);
            ex.printStackTrace(out);
        } catch (Exception ignored) {
        }
    }

    public static Context getContext() {
        return context;
    }
}
