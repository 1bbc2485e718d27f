// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): AnalyticsCollector.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsCollector extends AnalyticsListener {
}
