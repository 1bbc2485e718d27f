// Stand-in for the Easemob demo module's ToastUtils (not served): a toast on the main thread.
package com.hyphenate.easeim.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hyphenate.easeim.DemoHelper;

public class ToastUtils {
    /** durationMs above 2000 shows a long toast. */
    public static void showToast(final String message, final int durationMs) {
        if (DemoHelper.getInstance().getContext() == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(DemoHelper.getInstance().getContext(), message,
                durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
