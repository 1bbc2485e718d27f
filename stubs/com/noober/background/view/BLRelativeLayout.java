// Stand-in for BackgroundLibrary (not served): BLRelativeLayout, a RelativeLayout whose bl_* attributes set its background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.noober.background.drawable.DrawableFactory;

public class BLRelativeLayout extends RelativeLayout {
    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DrawableFactory.apply(this, attrs);
    }
}
