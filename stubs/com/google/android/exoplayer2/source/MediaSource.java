// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): MediaSource and its Factory.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    interface Factory {
    }
}
