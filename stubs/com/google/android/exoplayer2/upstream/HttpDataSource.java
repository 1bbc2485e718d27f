// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): HttpDataSource.Factory, the HTTP request settings.
package com.google.android.exoplayer2.upstream;

import java.util.Map;

public interface HttpDataSource {
    interface Factory extends DataSource.Factory {
        Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties);
    }
}
