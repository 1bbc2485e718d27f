package app.common.base.util.log;

import android.util.Log;

/**
 * Log wrapper used by the signing helper.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
