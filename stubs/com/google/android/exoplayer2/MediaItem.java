// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): MediaItem, what to play.
package com.google.android.exoplayer2;

public final class MediaItem {
    final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
