package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/** The trapezoid image under the name the group header layout uses; see TrapezoidImageView. */
public class TrapezoidImgView extends TrapezoidImageView {

    public TrapezoidImgView(Context context) {
        super(context);
    }

    public TrapezoidImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
