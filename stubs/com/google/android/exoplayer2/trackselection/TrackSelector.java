// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): TrackSelector.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
