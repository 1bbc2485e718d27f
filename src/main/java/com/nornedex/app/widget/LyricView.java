package com.nornedex.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The scrolling lyric view under the name older layouts use; see widget.lyric.LyricView. */
public class LyricView extends com.nornedex.app.widget.lyric.LyricView {

    public LyricView(Context context) {
        super(context);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
