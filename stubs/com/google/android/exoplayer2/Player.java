// Stand-in for ExoPlayer 2.18 (not served; playback goes through android.media.MediaPlayer): Player, the calls and callbacks used by ui/appreciate/ExoMediaPlayer.
package com.google.android.exoplayer2;

import android.view.Surface;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Declares only part of ExoPlayer's Player interface, with the same state and repeat-mode values.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;

    /**
     * Empty, unlike ExoPlayer's PositionInfo, which carries the item index and positions.
     */
    final class PositionInfo {
    }

    /**
     * Empty, unlike ExoPlayer's Commands, which holds the set of available commands.
     */
    final class Commands {
    }

    /**
     * Empty, unlike ExoPlayer's Events, which holds flags for the events that occurred.
     */
    final class Events {
    }

    interface Listener {
        default void onEvents(Player player, Events events) { }
        default void onTimelineChanged(Timeline timeline, int reason) { }
        default void onMediaItemTransition(MediaItem mediaItem, int reason) { }
        default void onTracksChanged(Tracks tracks) { }
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) { }
        default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) { }
        default void onIsLoadingChanged(boolean isLoading) { }
        default void onLoadingChanged(boolean isLoading) { }
        default void onAvailableCommandsChanged(Commands availableCommands) { }
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) { }
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) { }
        default void onPlaybackStateChanged(int playbackState) { }
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { }
        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) { }
        default void onIsPlayingChanged(boolean isPlaying) { }
        default void onRepeatModeChanged(int repeatMode) { }
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }
        default void onPlayerError(PlaybackException error) { }
        default void onPlayerErrorChanged(PlaybackException error) { }
        default void onPositionDiscontinuity(int reason) { }
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) { }
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }
        default void onSeekBackIncrementChanged(long seekBackIncrementMs) { }
        default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) { }
        default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) { }
        default void onSeekProcessed() { }
        default void onAudioSessionIdChanged(int audioSessionId) { }
        default void onAudioAttributesChanged(AudioAttributes audioAttributes) { }
        default void onVolumeChanged(float volume) { }
        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) { }
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) { }
        default void onDeviceVolumeChanged(int volume, boolean muted) { }
        default void onVideoSizeChanged(VideoSize videoSize) { }
        default void onSurfaceSizeChanged(int width, int height) { }
        default void onRenderedFirstFrame() { }
        default void onCues(List<Cue> cues) { }
        default void onCues(CueGroup cueGroup) { }
        default void onMetadata(Metadata metadata) { }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void stop();

    void clearMediaItems();

    void release();

    void seekTo(long positionMs);

    int getBufferedPercentage();

    long getDuration();

    long getCurrentPosition();

    int getPlaybackState();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setVideoSurface(Surface surface);

    void setRepeatMode(int repeatMode);

    void setVolume(float volume);
}
