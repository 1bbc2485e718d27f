/*
 * Converts dp and sp values to pixels and back, using the display density of the given context.
 * Also reads the screen width and height once from the application's default display and caches
 * them in static fields.
 */
package com.nornedex.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.nornedex.app.MusicApp;

public class SizeUtils {
    /**
     * Zero means not yet read. After the first successful read the value is never refreshed, so
     * later rotations or size changes are not picked up.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * 获取宽度
     */
    public static int getScreenWidth() {
        if(screenWidth == 0) {
            WindowManager wm = (WindowManager) MusicApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;
        }
        return screenWidth;
    }

    /**
     * 获取高度
     */
    public static int getScreenHeight() {
        if(screenHeight == 0) {
            WindowManager wm = (WindowManager) MusicApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            screenHeight = outMetrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values half-up: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp转px
     */
    public static float sp2px(Context context, float spValue) {
        // Keeps the float result but still adds 0.5, so 14 sp at scaledDensity 3 returns 42.5
        // rather than 42.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }

    /**
     * px转sp
     */
    public static float px2sp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }
}
