// Stand-in for LitePal (not served): LitePal.initialize keeps the application context; no table is used.
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
