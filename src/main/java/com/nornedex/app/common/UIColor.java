/*
 * Caches two resource colors in static fields, loading each one from the given context's resources
 * on first request. A cached value of zero counts as not yet loaded, so a color whose value is 0
 * is looked up again on every call.
 */
package com.nornedex.app.common;

import android.content.Context;

import com.nornedex.app.R;

public class UIColor {

    private static int themeColor;
    private static int secondTextColor;

    public static final int getThemeColor(Context context){
        if (themeColor == 0){
            themeColor = context.getResources().getColor(R.color.themePrimary);
        }
        return themeColor;
    }

    public static final int getSecondTextColor(Context context){
        if (secondTextColor == 0){
            secondTextColor = context.getResources().getColor(R.color.textColorSecondary);
        }
        return secondTextColor;
    }
}
