// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): BandwidthMeter.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
