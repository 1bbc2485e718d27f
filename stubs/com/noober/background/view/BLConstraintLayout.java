// Stand-in for BackgroundLibrary (not served): BLConstraintLayout, a ConstraintLayout whose bl_* attributes set its background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.drawable.DrawableFactory;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DrawableFactory.apply(this, attrs);
    }
}
