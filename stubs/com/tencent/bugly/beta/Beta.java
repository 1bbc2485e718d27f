// Stand-in for Tencent Bugly Beta upgrades (not served): no upgrade server here, so a check finds the installed version is the latest.
package com.tencent.bugly.beta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;

public class Beta {
    /** isManual: the user asked (a toast tells the result unless isSilence). */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        final Context context = CrashReport.getContext();
        if (context == null || !isManual || isSilence) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show());
    }
}
