// Stand-in for PictureSelector 3.x (not served): DoubleUtils, tells a second tap within 600 ms.
package com.luck.picture.lib.utils;

import android.os.SystemClock;

public final class DoubleUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 600;
        lastClickTime = now;
        return fast;
    }
}
