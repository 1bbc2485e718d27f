// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): Tracks, a callback argument (nothing is read from it).
package com.google.android.exoplayer2;

public final class Tracks {
}
