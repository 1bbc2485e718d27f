package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/** A row of lit stars (setCount); the same view as HeadLinearLayout. */
public class RatingLinearLayout extends HeadLinearLayout {

    public RatingLinearLayout(Context context) {
        super(context);
    }

    public RatingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
