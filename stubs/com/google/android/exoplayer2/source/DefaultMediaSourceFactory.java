// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): DefaultMediaSourceFactory (MediaPlayer opens the URI).
package com.google.android.exoplayer2.source;

import android.content.Context;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    public DefaultMediaSourceFactory(Context context) {
    }
}
