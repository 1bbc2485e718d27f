package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/** The playing-bars icon under the name the older audio player layout uses; see AudioPlayingIcon. */
public class VoisePlayingIcon extends AudioPlayingIcon {

    public VoisePlayingIcon(Context context) {
        super(context);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
