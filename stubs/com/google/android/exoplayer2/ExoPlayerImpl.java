// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): ExoPlayerImpl, an ExoPlayer over one MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {
    private final Context context;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private MediaPlayer player = new MediaPlayer();
    private MediaItem mediaItem;
    private Surface surface;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int buffered;
    private boolean looping;
    private float volume = 1f;
    private PlaybackParameters parameters;

    ExoPlayerImpl(Context context) {
        this.context = context;
        player.setOnPreparedListener(mp -> {
            applyPlaybackParameters();
            setState(STATE_READY);
            if (playWhenReady) mp.start();
        });
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        player.setOnBufferingUpdateListener((mp, percent) -> buffered = percent);
        player.setOnVideoSizeChangedListener((mp, w, h) -> {
            for (Listener l : listeners) l.onVideoSizeChanged(new VideoSize(w, h));
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(STATE_BUFFERING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setState(STATE_READY);
            else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) for (Listener l : listeners) l.onRenderedFirstFrame();
            return true;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // errorCode is MediaPlayer's what value, not one of ExoPlayer's ERROR_CODE constants,
            // and the drop to STATE_IDLE below fires no onPlaybackStateChanged, which ExoPlayer
            // does report.
            PlaybackException error = new PlaybackException("MediaPlayer error " + what + "/" + extra, null, what);
            state = STATE_IDLE;
            for (Listener l : listeners) l.onPlayerError(error);
            return true;
        });
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (Listener l : listeners) l.onPlaybackStateChanged(newState);
        for (AnalyticsListener l : analyticsListeners) l.onPlaybackStateChanged(new AnalyticsListener.EventTime(), newState);
    }

    private boolean ready() {
        return state == STATE_READY || state == STATE_ENDED || state == STATE_BUFFERING && player.getDuration() > 0;
    }

    private void applyPlaybackParameters() {
        // Sets speed only, and only from Android 6.0; ExoPlayer also applies pitch and works on
        // older versions.
        if (parameters == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(parameters.speed));
        } catch (Exception ignored) { // not prepared yet: applied once it is
        }
    }

    @Override public void addListener(Listener listener) { listeners.add(listener); }
    @Override public void removeListener(Listener listener) { listeners.remove(listener); }
    @Override public void addAnalyticsListener(AnalyticsListener listener) { analyticsListeners.add(listener); }
    @Override public void setMediaItem(MediaItem mediaItem) { this.mediaItem = mediaItem; }
    @Override public void clearMediaItems() { mediaItem = null; }

    @Override
    public void prepare() {
        if (mediaItem == null) return;
        try {
            player.reset();
            player.setDataSource(context, Uri.parse(mediaItem.uri));
            if (surface != null) player.setSurface(surface);
            player.setLooping(looping);
            player.setVolume(volume, volume);
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            state = STATE_IDLE;
            PlaybackException error = new PlaybackException(e.getMessage(), e, 0);
            for (Listener l : listeners) l.onPlayerError(error);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (state != STATE_READY) return;
        if (playWhenReady && !player.isPlaying()) player.start();
        else if (!playWhenReady && player.isPlaying()) player.pause();
        // Fires on every call made while ready, even with no change, and not when onPrepared
        // starts playback; ExoPlayer fires it only when playing really changes.
        for (Listener l : listeners) l.onIsPlayingChanged(playWhenReady);
    }

    @Override public boolean getPlayWhenReady() { return playWhenReady; }

    @Override
    public void stop() {
        if (state != STATE_IDLE) player.reset();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        player.release();
        listeners.clear();
        analyticsListeners.clear();
        state = STATE_IDLE;
    }

    /**
     * A seek made before the media is ready is dropped; ExoPlayer keeps it and starts from that
     * position.
     */
    @Override public void seekTo(long positionMs) { if (ready()) player.seekTo((int) positionMs); }
    @Override public int getBufferedPercentage() { return buffered; }
    /**
     * Gives 0 while the duration is unknown, where ExoPlayer gives C.TIME_UNSET.
     */
    @Override public long getDuration() { return ready() ? player.getDuration() : 0; }
    @Override public long getCurrentPosition() { return ready() ? player.getCurrentPosition() : 0; }
    @Override public int getPlaybackState() { return state; }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        parameters = playbackParameters;
        if (ready()) applyPlaybackParameters();
    }

    @Override
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        try {
            player.setSurface(surface);
        } catch (Exception ignored) { // released
        }
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        looping = repeatMode != REPEAT_MODE_OFF;
        player.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        player.setVolume(volume, volume);
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        if (ready()) player.setVideoScalingMode(videoScalingMode);
    }
}
