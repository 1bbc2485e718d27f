// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): ExoPlayer and its Builder.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public interface ExoPlayer extends Player {
    void addAnalyticsListener(AnalyticsListener listener);

    void setVideoScalingMode(int videoScalingMode);

    final class Builder {
        private final Context context;

        /** The factories and selectors are accepted for the caller's sake; MediaPlayer does their work. */
        public Builder(Context context, RenderersFactory renderersFactory, MediaSource.Factory mediaSourceFactory,
                       TrackSelector trackSelector, LoadControl loadControl, BandwidthMeter bandwidthMeter,
                       AnalyticsCollector analyticsCollector) {
            this.context = context.getApplicationContext();
        }

        public ExoPlayer build() {
            return new ExoPlayerImpl(context);
        }
    }
}
