// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): DataSource.Factory, what makes a media source's readers.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
