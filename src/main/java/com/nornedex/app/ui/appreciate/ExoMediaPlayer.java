/*
 * Wraps an ExoPlayer behind the AbstractPlayer interface and translates the player's callbacks
 * into events for mPlayerEventListener. The owner calls initPlayer, then setDataSource and
 * prepareAsync, then start, pause, seekTo or setSpeed as needed. The player's Player.Listener
 * callbacks come back here and become onPrepared, onInfo, onCompletion, onError and
 * onVideoSizeChanged on mPlayerEventListener. Components given through the setters, or defaults
 * made in initPlayer, feed ExoPlayer.Builder, and the HTTP factory built in the constructor
 * carries the user agent and any headers passed to setDataSource. The prepared flag links
 * prepareAsync to the state callback, and playbackParameters keeps the speed until a player exists
 * to take it.
 */
package com.nornedex.app.ui.appreciate;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.DeviceInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Adapts the player to the AbstractPlayer base class and receives its events as a Player.Listener. Most player calls
 * return quietly once release has cleared exoPlayer.
 */
public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {

    /**
     * Always the application context, taken in the constructor, so the player keeps no reference
     * to the calling activity.
     */
    protected Context context;
    /**
     * Holds the TrackSelector handed to the builder; null until setMediaSourceFactory or
     * initPlayer fills it, and kept after release so a later initPlayer reuses the same instance.
     */
    private TrackSelector mediaSourceFactory;
    /**
     * Holds the RenderersFactory handed to the builder; null until setTrackSelector or initPlayer
     * fills it, then reused by later initPlayer calls.
     */
    private RenderersFactory trackSelector;
    /**
     * Null means initPlayer creates a DefaultLoadControl and stores it here for reuse.
     */
    private LoadControl loadControl;
    /**
     * Built once in the constructor and passed by reference to the data source factory in
     * initPlayer, so headers applied by setDataSource change this same object.
     */
    private HttpDataSource.Factory httpDataSourceFactory;
    protected ExoPlayer exoPlayer;
    /**
     * Last speed from setSpeed; null means normal speed, and release sets it back to null.
     */
    private PlaybackParameters playbackParameters;
    /**
     * True from prepareAsync until the first state 3 arrives while a listener is attached; reset
     * and release clear it.
     */
    private boolean prepared;

    /**
     * Sets up the HTTP factory before any player exists: the user agent comes from
     * Util.getUserAgent with the application's name, and redirects between http and https are
     * followed.
     */
    public ExoMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        Context c = this.context;
        String userAgent = Util.getUserAgent(c, c.getApplicationInfo().name);
        this.httpDataSourceFactory = httpFactory.setUserAgent(userAgent).setAllowCrossProtocolRedirects(true);
    }

    /**
     * Read only by initPlayer, so it affects only the next player built; a call after initPlayer
     * changes nothing in the current player.
     */
    public void setTrackSelector(RenderersFactory trackSelector) {
        this.trackSelector = trackSelector;
    }

    /**
     * Like setTrackSelector, takes effect only at the next initPlayer.
     */
    public void setMediaSourceFactory(TrackSelector mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
    }

    public void setLoadControl(LoadControl loadControl) {
        this.loadControl = loadControl;
    }

    /**
     * Does nothing for a null or empty map. An entry under the exact key User-Agent is removed
     * from the given map and, if non-empty, written by reflection into the factory's private
     * userAgent field; a reflection failure is ignored and the constructor's agent stays. Example:
     * {User-Agent=A, Referer=R} sets the agent to A and leaves {Referer=R} as request properties.
     */
    private void applyHeaders(Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            if (headers.containsKey("User-Agent")) {
                String userAgent = headers.remove("User-Agent");
                if (!TextUtils.isEmpty(userAgent)) {
                    try {
                        Field userAgentField = httpDataSourceFactory.getClass().getDeclaredField("userAgent");
                        userAgentField.setAccessible(true);
                        userAgentField.set(httpDataSourceFactory, userAgent);
                    } catch (Exception ignored) {
                    }
                }
            }
            // Gets the map after the User-Agent removal, so a map that held only User-Agent is
            // passed on empty.
            httpDataSourceFactory.setDefaultRequestProperties(headers);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    /**
     * 播放状态：2 缓冲中，3 就绪，4 播放结束。
     * 701/702 为缓冲开始/结束，3 为开始渲染。
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Within the prepared phase only state 3 counts: it reports onInfo(3, 0) once and clears the
        // flag. Any state 2 or 4 seen during that phase is dropped.
        AbstractPlayer.PlayerEventListener listener = mPlayerEventListener;
        // With no listener the event is lost; a first state 3 arriving then leaves prepared set,
        // so a later state 3 is still taken as preparation.
        if (listener == null) return;
        if (prepared) {

            if (playbackState == 3) {
                // onPrepared goes out before onInfo(3, 0), so the listener sees them in that
                // order.
                listener.onPrepared();
                mPlayerEventListener.onInfo(3, 0);
                prepared = false;
            }

        } else {
            // After the first ready state, states 2 and 3 are reported as 701 and 702, each
            // carrying the buffered percentage from getBufferedPercentage().
            switch (playbackState) {
                // States other than 2, 3 and 4, such as 1, match no case and send nothing.
                case 2:
                    mPlayerEventListener.onInfo(701, getBufferedPercentage());
                    break;
                case 3:
                    mPlayerEventListener.onInfo(702, getBufferedPercentage());
                    break;
                case 4:
                    listener.onCompletion();
                    break;
            }
        }

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Only the fact of an error is passed on; the PlaybackException itself is dropped and
        // prepared is left as it was.
        AbstractPlayer.PlayerEventListener listener = mPlayerEventListener;
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        AbstractPlayer.PlayerEventListener listener = mPlayerEventListener;
        if (listener != null) {
            // Width and height go out on every change, before any rotation info.
            listener.onVideoSizeChanged(videoSize.width, videoSize.height);
            // A rotation of 0 sends no 10001 event, so a change back to 0 degrees is not reported.
            int rotation = videoSize.unappliedRotationDegrees;
            // 10001：视频旋转角度变化
            if (rotation > 0) {
                mPlayerEventListener.onInfo(10001, rotation);
            }
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackState) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    /**
     * Each missing component gets a default that is stored back into its field, so a second
     * initPlayer after release reuses those instances along with any given through the setters.
     * The media source factory and the analytics collector are made new on every call.
     */
    @Override
    public void initPlayer() {
        Context context = this.context;
        RenderersFactory trackSelector = this.trackSelector;
        if (trackSelector == null) {
            trackSelector = new DefaultRenderersFactory(context);
            this.trackSelector = trackSelector;
        }
        // The local bandwidth holds the media source factory; its DefaultDataSource.Factory wraps
        // httpDataSourceFactory for network URIs, so headers applied later to that factory reach
        // this player.
        DefaultMediaSourceFactory bandwidth = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this.context, httpDataSourceFactory));
        TrackSelector mediaSourceFactory = this.mediaSourceFactory;
        if (mediaSourceFactory == null) {
            mediaSourceFactory = new DefaultTrackSelector(this.context);
            this.mediaSourceFactory = mediaSourceFactory;
        }
        LoadControl loadControl = this.loadControl;
        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
            this.loadControl = loadControl;
        }
        // drm holds the process-wide DefaultBandwidthMeter singleton, shared by every player built
        // here.
        DefaultBandwidthMeter drm = DefaultBandwidthMeter.getSingletonInstance(this.context);
        Clock clock = Clock.DEFAULT;
        DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector(clock);
        // The builder's positional order is renderers factory, media source factory, track
        // selector, load control, bandwidth meter and analytics collector; trackSelector,
        // bandwidth, mediaSourceFactory, loadControl and drm hold exactly those types.
        exoPlayer = new ExoPlayer.Builder(context, trackSelector, bandwidth, mediaSourceFactory, loadControl, drm, analyticsCollector).build();
        // Must come after exoPlayer is assigned, because setOptions uses it without a null check.
        setOptions();
        // The EventLogger needs a MappingTrackSelector, so a TrackSelector of another kind gets no
        // logging even with logging enabled.
        if (VideoViewManager.getConfig().mIsEnableLog
                && mediaSourceFactory instanceof MappingTrackSelector) {
            exoPlayer.addAnalyticsListener(new EventLogger((MappingTrackSelector)mediaSourceFactory, "ExoPlayer"));

        }
        // Registered last. release hands the same object to removeListener before releasing the player.
        exoPlayer.addListener(this);
    }

    @Override
    public void seekTo(long time) {
        // The position is in milliseconds; the call is ignored before initPlayer or after release.
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        exoPlayer.seekTo(time);
    }

    @Override
    public int getBufferedPercentage() {
        Player player = exoPlayer;
        return  player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public long getDuration() {
        // Returns 0 with no player; otherwise the player's value, which can be C.TIME_UNSET while
        // the duration is unknown.
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return 0;
        }
        return exoPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return 0;
        }
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public float getSpeed() {
        // Reads the stored speed rather than the player, so it reports a speed set before
        // initPlayer and falls back to 1 after release.
        PlaybackParameters playbackParameters = this.playbackParameters;
        if (playbackParameters != null) {
            return playbackParameters.speed;
        }
        return 1;
    }

    @Override
    public boolean isPlaying() {
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return false;
        }
        int state = exoPlayer.getPlaybackState();
        if (state == 2
                || state == 3) {
            // True only in states 2 and 3; in any other state this is false, whatever getPlayWhenReady returns.
            return this.exoPlayer.getPlayWhenReady();
        }
        return false;
    }

    @Override
    public void prepareAsync() {
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        // A speed set through setSpeed before the player existed is applied here.
        if (playbackParameters != null) {
            exoPlayer.setPlaybackParameters(playbackParameters);
        }
        // Set before prepare, so that onPlaybackStateChanged treats the next state 3 as the first ready event.
        this.prepared = true;
        this.exoPlayer.prepare();
    }

    @Override
    public void setOptions() {
        // initPlayer calls this right after building, so prepareAsync leads straight into playback
        // once ready; pause later clears the flag.
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void setDataSource(String url, Map<String, String> header) {
        // Headers go to the shared HTTP factory before the item is set, and the map passed in
        // loses its User-Agent entry.
        this.applyHeaders(header);
        MediaItem mediaItem = MediaItem.fromUri(url);
        // Needs initPlayer to have run; there is no null check here.
        exoPlayer.setMediaItem(mediaItem);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {

    }

    @Override
    public void stop() {
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        exoPlayer.stop();
    }

    @Override
    public void reset() {
        // Unlike release, keeps the player, its listener and the stored speed, so the same
        // instance can take a new setDataSource and prepareAsync.
        Player exoPlayer = this.exoPlayer;
        if (null != exoPlayer) {
            exoPlayer.stop();
            this.exoPlayer.clearMediaItems();
            // Detaching the surface and clearing prepared lets the next prepareAsync start a fresh
            // first-ready cycle.
            this.exoPlayer.setVideoSurface(null);
            this.prepared = false;
        }
    }

    @Override
    public void release() {
        if (null != this.exoPlayer) {
            this.exoPlayer.removeListener(this);
            this.exoPlayer.release();
            // Once this is null, the null-checked methods do nothing until initPlayer builds a new player.
            this.exoPlayer = null;
        }
        // These are cleared even when no player existed, so getSpeed reports 1 afterwards.
        this.prepared = false;
        this.playbackParameters = null;
    }

    @Override
    public void start() {
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        // Only raises playWhenReady; a player that is not yet ready starts once it reaches state
        // 3.
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        // Clearing playWhenReady leaves the state at 3, so isPlaying turns false while the
        // position is held.
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void setSurface(Surface surface) {
        Player exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            // Without a player the surface is dropped, not stored, and must be set again after
            // initPlayer.
            exoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // A null holder detaches the video surface; otherwise the holder's current surface is
        // attached.
        if (holder == null) {
            setSurface(null);
        } else {
            setSurface(holder.getSurface());
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        Player exoPlayer = this.exoPlayer;
        if (null != exoPlayer) {
            // 2：全部循环，0：不循环
            exoPlayer.setRepeatMode(isLooping ? 2 : 0);
        }
    }

    /**
     * This and the other empty callbacks ignore their events; nothing reaches mPlayerEventListener
     * from them.
     */
    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean x) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTracksChanged(Tracks videoSize) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo error) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {

    }

    @Override
    public void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {

    }

    @Override
    public void onCues(List cues) {

    }

    @Override
    public void onSeekBackIncrementChanged(long positionMs) {

    }

    @Override
    public void onSeekForwardIncrementChanged(long positionMs) {

    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long positionMs) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {

    }

    @Override
    public void onAudioSessionIdChanged(int volume) {

    }

    @Override
    public void onDeviceVolumeChanged(int repeatMode, boolean shuffleModeEnabled) {

    }

    @Override
    public void onLoadingChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSurfaceSizeChanged(int i, int i1) {

    }

    @Override
    public void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {

    }

    @Override
    public void onEvents(Player player, Player.Events eventsAcc) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes trackGroups) {

    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void setSpeed(float speed) {
        // Kept even with no player, so prepareAsync can apply it later.
        playbackParameters = new PlaybackParameters(speed);
        if (null != exoPlayer) {
            exoPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        Player exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        // The two channel levels are averaged into one player volume, so left 1.0 and right 0.0
        // give 0.5.
        exoPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    /**
     * Not one of the AbstractPlayer overrides; the mode value goes straight to
     * ExoPlayer.setVideoScalingMode.
     */
    public void setScalingMode(int mode) {
        // Needs a built player; calling this before initPlayer or after release throws.
        this.exoPlayer.setVideoScalingMode(mode);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }
}
