// Stand-in for BGABaseAdapter (not served): BGABaseAdapterUtil.getColor, a colour of the running application.
package cn.bingoogolapple.baseadapter;

import android.app.Application;

import androidx.core.content.ContextCompat;

public final class BGABaseAdapterUtil {
    private static Application app;

    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return app;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getApp(), resId);
    }
}
