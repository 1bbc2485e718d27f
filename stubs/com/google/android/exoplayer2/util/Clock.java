// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): Clock, the time source.
package com.google.android.exoplayer2.util;

import android.os.SystemClock;

public interface Clock {
    Clock DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
