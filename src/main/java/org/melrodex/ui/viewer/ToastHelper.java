/*
 * Shows a message briefly as a toast, on a thread that can show toasts.
 */
package org.melrodex.ui.viewer;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast of a message.
 */
public class ToastHelper {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
