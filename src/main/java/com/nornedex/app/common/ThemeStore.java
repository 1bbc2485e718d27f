package com.nornedex.app.common;

import com.nornedex.app.utils.SPUtils;

public class ThemeStore {

    public static final int DAY = 0;
    public static final int NIGHT = 1;
    public static final int SYSTEM = 2;


    public static void updateThemeMode(int themeMode) {
        SPUtils.putAnyCommit("theme_mode", themeMode);
    }

    public static int getThemeMode() {
        return SPUtils.getAnyByKey("theme_mode", ThemeStore.DAY);
    }

    public static int THEME_MODE = DAY;
}
