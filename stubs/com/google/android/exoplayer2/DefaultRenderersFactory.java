// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): DefaultRenderersFactory (MediaPlayer renders).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
