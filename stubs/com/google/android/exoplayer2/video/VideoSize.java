// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): VideoSize.
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = 0;
    }
}
