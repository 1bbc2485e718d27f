/*
 * Converts between density-independent pixels and physical pixels using the display's density
 * factor. Example: at density 2.0, 16 dp gives 32 px and 32 px gives 16 dp.
 */
package com.torrilor.roundview.dimen;

import android.content.Context;

import androidx.annotation.NonNull;

public class DensityUtils {



    public static float dpToPx(@NonNull Context context, float  dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        return ( dpValue * scale);

    }

    public  static  float pxToDp(Context context,float px) {

        final float scale = context.getResources().getDisplayMetrics().density;

        return (px / scale);
    }


}
