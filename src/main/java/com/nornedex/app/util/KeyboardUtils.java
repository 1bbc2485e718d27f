package com.nornedex.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nornedex.app.MusicApp;

/**
 * Hides the soft keyboard and measures it. The last height measured is kept, for layouts that
 * make room before the keyboard shows.
 */
public class KeyboardUtils {
    private static final String SOFT_INPUT_HEIGHT_KEY = "soft_input_height";

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        hideSoftInputFromApp(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideSoftInputFromApp(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) MusicApp.getAppContext2().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses the field and shows the soft keyboard for it. */
    public static void showSoftInput(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) MusicApp.getAppContext2().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The keyboard's height now, or 0 when it is hidden; a height seen is also saved. */
    public static int calculateSoftInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight() - visible.bottom;
        // Below a fifth of the screen it is the navigation bar, not the keyboard.
        if (height <= decor.getRootView().getHeight() / 5) {
            return 0;
        }
        Prefs.putInt2(SOFT_INPUT_HEIGHT_KEY, height);
        return height;
    }

    /** The height saved last, or 260 dp before the keyboard was ever measured. */
    public static int getSavedSoftInputHeight() {
        int fallback = (int) (260 * MusicApp.getAppContext2().getResources().getDisplayMetrics().density);
        return Prefs.getInt2(SOFT_INPUT_HEIGHT_KEY, fallback);
    }
}
