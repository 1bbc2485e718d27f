// Stand-in for the EBookDroid library's org.emdev.BaseDroidApp (GPL app code, not served): the application context.
package org.emdev;

import android.content.Context;

public class BaseDroidApp {
    /** The application context; the host sets it before the viewer's resource-backed enums load. */
    public static Context context;
}
