package com.nornedex.app.widget.lyric;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** One line of lyric text in the floating lyric bar. */
public class LyricTextView extends AppCompatTextView {

    public LyricTextView(Context context) {
        super(context);
    }

    public LyricTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
