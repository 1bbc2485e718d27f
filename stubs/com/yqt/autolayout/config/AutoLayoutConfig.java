// Stand-in for the AutoLayout fork com.yqt.autolayout (not served): records the design size and the screen size.
package com.yqt.autolayout.config;

import android.content.Context;
import android.util.DisplayMetrics;

public class AutoLayoutConfig {
    private static final AutoLayoutConfig INSTANCE = new AutoLayoutConfig();
    private int designWidth;
    private int designHeight;
    private int screenWidth;
    private int screenHeight;

    public static AutoLayoutConfig getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConfig setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
        return this;
    }

    public void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

}
