/*
 * Keeps one MediaPlayer for the whole app in an enum singleton, along with the owner, path and
 * LoadListener of the clip it holds. play either resumes the clip it holds or tears everything
 * down through release and builds a new player that prepares asynchronously. The prepared,
 * completion and error callbacks each compare the player they fire for with the current one, so
 * late callbacks from a torn-down player are ignored. A main-looper Handler reposts the tick
 * runnable to feed PositionListeners while the clip plays. release clears all of this state, so
 * callers read loadListener before calling it whenever they still need to notify.
 */
package com.nornedex.app.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nornedex.app.MusicApp;
import com.nornedex.app.config.AppConfig2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared player for short clips (covers, voice notes). Only one clip plays at a time: when
 * another owner starts a clip, the previous owner's LoadListener gets onCompletion so its view
 * goes back to idle. The same owner starting the same paused clip resumes it. Position listeners
 * get the position every 100 ms while a clip plays.
 */
public enum SingleMediaPlayerService {
    INS;

    public interface LoadListener {
        void onLoading();

        void onLoaded(MediaPlayer player);

        void onCompletion();

        void error();
    }

    public interface PositionListener {
        void onPosition(int position);
    }

    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PositionListener> positionListeners = new CopyOnWriteArrayList<>();
    private MediaPlayer player;
    private Object owner;
    private String path;
    private LoadListener loadListener;
    /**
     * Set only in the prepared callback and cleared by release; every call that reads or changes
     * play state or position checks it first, so none of them reaches a player that is still
     * preparing.
     */
    private boolean prepared;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The tick stops rescheduling itself once playback pauses or ends; startTicking is the
            // only way it restarts.
            if (player == null || !prepared || !player.isPlaying()) return;
            int position = player.getCurrentPosition();
            for (PositionListener l : positionListeners) l.onPosition(position);
            handler.postDelayed(this, TICK_MS);
        }
    };

    public void play(Object owner, String path, LoadListener listener) {
        // Resume needs the same owner object (compared by identity) and an equal path, so an equal
        // but distinct owner object starts the clip afresh.
        if (player != null && prepared && owner == this.owner && TextUtils.equals(path, this.path)) {
            this.loadListener = listener;
            player.start();
            startTicking();
            if (listener != null) listener.onLoaded(player);
            return;
        }
        // Read before release, which nulls loadListener. The old listener gets onCompletion only
        // if it is not the listener now starting, so a listener reused for a new path is not told
        // its own clip ended.
        LoadListener previous = this.loadListener;
        release();
        if (previous != null && previous != listener) previous.onCompletion();
        this.owner = owner;
        this.path = path;
        this.loadListener = listener;
        // On an empty or null path the new owner and listener are kept but no player exists, so a
        // repeat call still takes the create path because player is null.
        if (TextUtils.isEmpty(path)) {
            if (listener != null) listener.error();
            return;
        }
        if (listener != null) listener.onLoading();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mp.setOnPreparedListener(p -> {
            // A player that release already replaced is no longer equal to player, so its late
            // prepare is dropped.
            if (p != player) return;
            prepared = true;
            p.start();
            startTicking();
            if (loadListener != null) loadListener.onLoaded(p);
        });
        mp.setOnCompletionListener(p -> {
            if (p != player) return;
            LoadListener l = loadListener;
            release();
            if (l != null) l.onCompletion();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == player) {
                LoadListener l = loadListener;
                release();
                if (l != null) l.error();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            // Paths starting with http are streamed with the referer headers from AppConfig2;
            // anything else is handed over as a plain path.
            if (path.startsWith("http")) mp.setDataSource(MusicApp.getInstance(), Uri.parse(path), AppConfig2.getRefererHeaders());
            else mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            // A failure in setDataSource or prepareAsync frees the new player and reports error to
            // the listener passed in.
            release();
            if (listener != null) listener.error();
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) player.pause();
        // Owner and path are kept, so a later play by the same owner with the same path resumes
        // instead of reloading.
        handler.removeCallbacks(tick);
    }

    public void stop() {
        LoadListener l = loadListener;
        release();
        if (l != null) l.onCompletion();
    }

    public void seekTo(int position) {
        if (player != null && prepared) {
            player.seekTo(position);
            // Listeners get the target at once, since the tick only runs while the clip plays.
            for (PositionListener l : positionListeners) l.onPosition(position);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void registerListener(PositionListener listener) {
        // Null and duplicate listeners are ignored, so each listener gets each position once.
        if (listener != null && !positionListeners.contains(listener)) positionListeners.add(listener);
    }

    public void unRegisterListener(PositionListener listener) {
        positionListeners.remove(listener);
    }

    private void startTicking() {
        // Removing first keeps a single tick chain; without it, two calls would post two chains
        // and double the update rate.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        owner = null;
        path = null;
        loadListener = null;
    }
}
