// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): EventLogger, logs the player's state changes.
package com.google.android.exoplayer2.util;

import android.util.Log;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Only state changes are logged; ExoPlayer's EventLogger logs many other events too.
 */
public class EventLogger implements AnalyticsListener {
    private static final String[] STATES = {"?", "IDLE", "BUFFERING", "READY", "ENDED"};
    private final String tag;

    public EventLogger(MappingTrackSelector trackSelector, String tag) {
        this.tag = tag;
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        Log.d(tag, "state [" + eventTime.realtimeMs + ", " + STATES[state < 0 || state > 4 ? 0 : state] + "]");
    }
}
