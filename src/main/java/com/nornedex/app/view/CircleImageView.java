package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/** Round avatar image; the same view as com.torrilor.roundview.CircleImageView. */
public class CircleImageView extends com.torrilor.roundview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
