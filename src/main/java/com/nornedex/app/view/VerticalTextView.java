package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/** Vertical text under the name some layouts use; see MyVerticalTextView. */
public class VerticalTextView extends MyVerticalTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
