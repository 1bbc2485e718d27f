// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): AnalyticsListener, told of state changes with their time.
package com.google.android.exoplayer2.analytics;

import android.os.SystemClock;

public interface AnalyticsListener {
    final class EventTime {
        public final long realtimeMs = SystemClock.elapsedRealtime();
    }

    default void onPlaybackStateChanged(EventTime eventTime, int state) { }
}
