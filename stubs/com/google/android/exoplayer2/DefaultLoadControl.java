// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): DefaultLoadControl (MediaPlayer buffers).
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
