// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): DefaultDataSource.Factory, which keeps the factory for network reads.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSource {
    public static final class Factory implements DataSource.Factory {
        private final DataSource.Factory baseDataSourceFactory;

        public Factory(Context context, DataSource.Factory baseDataSourceFactory) {
            this.baseDataSourceFactory = baseDataSourceFactory;
        }
    }
}
