package com.nornedex.app.util;

import android.view.View;

/** Popup helpers: sizes a popup's content before it is shown. */
public class PopupUtils {

    /** Measures the view at its wanted size, so getMeasuredWidth/Height answer before layout. */
    public static void measureView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }
}
