package com.nornedex.app.ui.appreciate;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.video.b0;

import h.m.a.a.a4;
import h.m.a.a.c3;
import h.m.a.a.c4;
import h.m.a.a.d4;
import h.m.a.a.i5.i0;
import h.m.a.a.k5.f0;
import h.m.a.a.k5.u_2;
import h.m.a.a.k5.y;
import h.m.a.a.m5.d0;
import h.m.a.a.m5.g0;
import h.m.a.a.m5.k0;
import h.m.a.a.n4;
import h.m.a.a.n5.i_2;
import h.m.a.a.n5.r_2;
import h.m.a.a.n5.x0;
import h.m.a.a.o3;
import h.m.a.a.p3;
import h.m.a.a.q3;
import h.m.a.a.t4;
import h.m.a.a.u4;
import h.m.a.a.w2;
import h.m.a.a.x4.w1;
import h.m.a.a.y2;
import h.m.a.a.y4.p_2;
import h.m.a.a.z2;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Adapts the player to the AbstractPlayer base class and receives its events as a d4.g_2. Most player calls
 * return quietly once release has cleared exoPlayer.
 */
public class ExoMediaPlayer extends AbstractPlayer implements d4.g_2 {

    protected Context context;
    private f0 mediaSourceFactory;
    private n4 trackSelector;
    private o3 loadControl;
    private k0.c_2 httpDataSourceFactory;
    protected c3 exoPlayer;
    private c4 playbackParameters;
    private boolean prepared;

    public ExoMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
        g0.b httpFactory = new g0.b();
        Context c = this.context;
        String userAgent = x0.x0(c, c.getApplicationInfo().name);
        this.httpDataSourceFactory = httpFactory.k(userAgent).d(true);
    }

    public void setTrackSelector(n4 trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void setMediaSourceFactory(f0 mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
    }

    public void setLoadControl(o3 loadControl) {
        this.loadControl = loadControl;
    }

    /**
     * A null or empty map changes nothing, so headers set by an earlier call stay in effect.
     */
    private void applyHeaders(Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            if (headers.containsKey("User-Agent")) {
                // User-Agent is taken out of the caller's map, so it is not sent again with the
                // other headers.
                String userAgent = headers.remove("User-Agent");
                if (!TextUtils.isEmpty(userAgent)) {
                    try {
                        // If the reflective write fails, the exception is swallowed and the user
                        // agent built in the constructor is kept.
                        Field userAgentField = httpDataSourceFactory.getClass().getDeclaredField("userAgent");
                        userAgentField.setAccessible(true);
                        userAgentField.set(httpDataSourceFactory, userAgent);
                    } catch (Exception ignored) {
                    }
                }
            }
            httpDataSourceFactory.b(headers);
        }
    }

    @Override
    public void o0(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void M(boolean isLoading) {

    }

    /**
     * 播放状态：2 缓冲中，3 就绪，4 播放结束。
     * 701/702 为缓冲开始/结束，3 为开始渲染。
     */
    @Override
    public void H(int playbackState) {
        // Within the prepared phase only state 3 counts: it reports onInfo(3, 0) once and clears the
        // flag. Any state 2 or 4 seen during that phase is dropped.
        AbstractPlayer.PlayerEventListener listener = mPlayerEventListener;
        if (listener == null) return;
        if (prepared) {

            if (playbackState == 3) {
                listener.onPrepared();
                mPlayerEventListener.onInfo(3, 0);
                prepared = false;
            }

        } else {
            // After the first ready state, states 2 and 3 are reported as 701 and 702, each
            // carrying the buffered percentage from getBufferedPercentage().
            switch (playbackState) {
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
    public void i0(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void t0(q3 mediaMetadata) {

    }

    @Override
    public void d0(a4 error) {
        AbstractPlayer.PlayerEventListener listener = mPlayerEventListener;
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void m(b0 videoSize) {
        AbstractPlayer.PlayerEventListener listener = mPlayerEventListener;
        if (listener != null) {
            listener.onVideoSizeChanged(videoSize.a, videoSize.b);
            int rotation = videoSize.c;
            // 10001：视频旋转角度变化
            if (rotation > 0) {
                mPlayerEventListener.onInfo(10001, rotation);
            }
        }
    }

    @Override
    public void Y(int playbackState) {

    }

    @Override
    public void A(boolean isPlaying) {

    }

    @Override
    public void initPlayer() {
        Context context = this.context;
        n4 trackSelector = this.trackSelector;
        // Defaults are written back to the fields, so a rebuild reuses them unless a setter
        // replaced them first.
        if (trackSelector == null) {
            trackSelector = new y2(context);
            this.trackSelector = trackSelector;
        }
        i0 bandwidth = new i0(this.context);
        f0 mediaSourceFactory = this.mediaSourceFactory;
        if (mediaSourceFactory == null) {
            mediaSourceFactory = new u_2(this.context);
            this.mediaSourceFactory = mediaSourceFactory;
        }
        o3 loadControl = this.loadControl;
        if (loadControl == null) {
            loadControl = new w2();
            this.loadControl = loadControl;
        }
        d0 drm = d0.m(this.context);
        i_2 clock = i_2.a;
        w1 analyticsCollector = new w1(clock);
        exoPlayer = new c3.c_2(context, trackSelector, bandwidth, mediaSourceFactory, loadControl, drm, analyticsCollector).a();
        // Must come after exoPlayer is assigned, because setOptions uses it without a null check.
        setOptions();
        if (VideoViewManager.getConfig().mIsEnableLog
                && mediaSourceFactory instanceof y) {
            exoPlayer.V1(new r_2((y)mediaSourceFactory, "ExoPlayer"));

        }
        // Registered last. release hands the same object to V before releasing the player.
        exoPlayer.A1(this);
    }

    @Override
    public void seekTo(long time) {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        exoPlayer.seekTo(time);
    }

    @Override
    public int getBufferedPercentage() {
        d4 player = exoPlayer;
        return  player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public long getDuration() {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return 0;
        }
        return exoPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return 0;
        }
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public float getSpeed() {
        c4 playbackParameters = this.playbackParameters;
        if (playbackParameters != null) {
            return playbackParameters.a;
        }
        // With no speed set, or after release, this reports 1.
        return 1;
    }

    @Override
    public boolean isPlaying() {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return false;
        }
        int state = exoPlayer.getPlaybackState();
        if (state == 2
                || state == 3) {
            // True only in states 2 and 3; in any other state this is false, whatever V0 returns.
            return this.exoPlayer.V0();
        }
        return false;
    }

    @Override
    public void prepareAsync() {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        // A speed set through setSpeed before the player existed is applied here.
        if (playbackParameters != null) {
            exoPlayer.i(playbackParameters);
        }
        // Set before prepare, so that H treats the next state 3 as the first ready event.
        this.prepared = true;
        this.exoPlayer.prepare();
    }

    @Override
    public void setOptions() {
        exoPlayer.l0(true);
    }

    @Override
    public void setDataSource(String url, Map<String, String> header) {
        this.applyHeaders(header);
        p3 mediaItem = p3.d(url);
        // Needs initPlayer to have run; there is no null check here.
        exoPlayer.g1(mediaItem);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {

    }

    @Override
    public void stop() {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        exoPlayer.stop();
    }

    @Override
    public void reset() {
        d4 exoPlayer = this.exoPlayer;
        if (null != exoPlayer) {
            exoPlayer.stop();
            this.exoPlayer.N();
            // Detaching the surface and clearing prepared lets the next prepareAsync start a fresh
            // first-ready cycle.
            this.exoPlayer.k(null);
            this.prepared = false;
        }
    }

    @Override
    public void release() {
        if (null != this.exoPlayer) {
            this.exoPlayer.V(this);
            this.exoPlayer.release();
            // Once this is null, the null-checked methods do nothing until initPlayer builds a new player.
            this.exoPlayer = null;
        }
        this.prepared = false;
        this.playbackParameters = null;
    }

    @Override
    public void start() {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        exoPlayer.l0(true);
    }

    @Override
    public void pause() {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        exoPlayer.l0(false);
    }

    @Override
    public void setSurface(Surface surface) {
        d4 exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.k(surface);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (holder == null) {
            // A null holder detaches the current surface.
            setSurface(null);
        } else {
            setSurface(holder.getSurface());
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        d4 exoPlayer = this.exoPlayer;
        if (null != exoPlayer) {
            // 2：全部循环，0：不循环
            exoPlayer.setRepeatMode(isLooping ? 2 : 0);
        }
    }

    @Override
    public void l0(p3 mediaItem, int reason) {

    }

    @Override
    public void v0(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void a(boolean x) {

    }

    @Override
    public void z(int reason) {

    }

    @Override
    public void Z(u4 videoSize) {

    }

    @Override
    public void J(z2 error) {

    }

    @Override
    public void R() {

    }

    @Override
    public void y(d4.k_2 oldPosition, d4.k_2 newPosition, int reason) {

    }

    @Override
    public void f0(float volume) {

    }

    @Override
    public void h(h.m.a.a.g5.a metadata) {

    }

    @Override
    public void q(h.m.a.a.j5.f_2 cueGroup) {

    }

    @Override
    public void i(List cues) {

    }

    @Override
    public void n0(long positionMs) {

    }

    @Override
    public void P(long positionMs) {

    }

    @Override
    public void k0(long positionMs) {

    }

    @Override
    public void D(d4.c_2 commands) {

    }

    @Override
    public void F(int volume) {

    }

    @Override
    public void O(int repeatMode, boolean shuffleModeEnabled) {

    }

    @Override
    public void a0(boolean shuffleModeEnabled) {

    }

    @Override
    public void W(int i, int i1) {

    }

    @Override
    public void V(h.m.a.a.k5.d0 parameters) {

    }

    @Override
    public void g0(d4 player, d4.f_2 eventsAcc) {

    }

    @Override
    public void c0() {

    }

    @Override
    public void X(a4 error) {

    }

    @Override
    public void j0(p_2 trackGroups) {

    }

    @Override
    public void L(q3 mediaMetadata) {

    }

    @Override
    public void setSpeed(float speed) {
        // Kept even with no player, so prepareAsync can apply it later.
        playbackParameters = new c4(speed);
        if (null != exoPlayer) {
            exoPlayer.i(playbackParameters);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        d4 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            return;
        }
        // Both channels are averaged into one volume; for example, 0.2 and 0.6 give 0.4.
        exoPlayer.g((leftVolume + rightVolume) / 2);
    }

    @Override
    public void E(t4 timeline, int reason) {

    }

    public void setScalingMode(int mode) {
        // Needs a built player; calling this before initPlayer or after release throws.
        this.exoPlayer.e0(mode);
    }

    @Override
    public void o(c4 playbackParameters) {

    }
}
