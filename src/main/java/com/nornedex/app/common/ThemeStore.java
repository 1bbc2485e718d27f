/*
 * Saves and reads the chosen theme mode (DAY, NIGHT or SYSTEM) through Prefs, defaulting to DAY.
 * THEME_MODE is a separate in-memory field that these methods never update.
 */
package com.nornedex.app.common;

import com.nornedex.app.util.Prefs;

public class ThemeStore {

    public static final int DAY = 0;
    public static final int NIGHT = 1;
    public static final int SYSTEM = 2;


    public static void updateThemeMode(int themeMode) {
        Prefs.putInt2(Prefs.THEME_MODE_KEY, themeMode);
    }

    public static int getThemeMode() {
        return Prefs.getInt2(Prefs.THEME_MODE_KEY, ThemeStore.DAY);
    }

    public static int THEME_MODE = DAY;
}
