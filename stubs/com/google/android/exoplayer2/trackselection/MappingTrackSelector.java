// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): MappingTrackSelector.
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector extends TrackSelector {
}
