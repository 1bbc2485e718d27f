// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): RenderersFactory.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
