/*
 * Gives the layout a rounded white background in code, unless XML already set one, and raises it
 * with elevation so the platform draws a shadow around the background's outline.
 */
package com.nornedex.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** LinearLayout card raised above the page with a soft shadow and rounded white background. */
public class ShadowLinearLayout extends LinearLayout {

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        // A background set from XML is kept with its own shape, and only the elevation below is
        // added.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * d);
            setBackground(bg);
        }
        setElevation(4 * d);
    }
}
