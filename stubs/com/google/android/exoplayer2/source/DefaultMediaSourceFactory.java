// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): DefaultMediaSourceFactory, given the data source factory (MediaPlayer opens the URI).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
    }
}
