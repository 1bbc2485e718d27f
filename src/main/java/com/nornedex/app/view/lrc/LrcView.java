package com.nornedex.app.view.lrc;

import android.content.Context;
import android.util.AttributeSet;

import com.nornedex.app.widget.lyric.LyricView;

/** LRC lyrics on the play-together cards; the same view as widget.lyric.LyricView. */
public class LrcView extends LyricView {

    public LrcView(Context context) {
        super(context);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
