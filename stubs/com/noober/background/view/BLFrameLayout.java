// Stand-in for BackgroundLibrary (not served): BLFrameLayout, a FrameLayout whose bl_* attributes set its background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import com.noober.background.drawable.DrawableFactory;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DrawableFactory.apply(this, attrs);
    }
}
