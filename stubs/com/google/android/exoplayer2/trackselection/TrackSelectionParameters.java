// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): TrackSelectionParameters, a callback argument.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionParameters {
}
