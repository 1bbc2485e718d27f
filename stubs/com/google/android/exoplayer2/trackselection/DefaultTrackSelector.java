// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): DefaultTrackSelector (MediaPlayer picks the tracks).
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends MappingTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
