/*
 * State lives in playlist, playIndex, playingMusic and state, and every track change runs through
 * start, which releases the old MediaPlayer, posts the selection and prepares the new one
 * asynchronously. Player callbacks act only while their MediaPlayer is still the current one.
 * Track end, next and prev take their index from PlayModeHolder.PlayModeManager and go through
 * play. postStatus follows each state change and rebuilds the notification, whose buttons send
 * actions back to onStartCommand.
 */
package com.nornedex.app.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.nornedex.app.IMusicService;
import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.event.FlagsState;
import com.nornedex.app.event.MusicSelection;
import com.nornedex.app.player.mode.PlayModeHolder;
import com.nornedex.app.player.playback.PlayProgressListener;
import com.nornedex.app.ui.player.LockScreenPlayerActivity;
import com.nornedex.app.ui.player.PlayerActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The background music player: one playlist and one MediaPlayer, reached through IMusicService
 * (PlayerManager) or directly in-process. Track changes are posted as MusicSelection (selected is
 * true when the service chose the track itself: list start, next/previous, end of a track), play
 * state as FlagsState (visible = playing, level = buffered percent), progress to the
 * PlayProgressListeners. While it plays it shows a notification with the controls, and on
 * screen-off it opens the lock-screen player.
 */
public class MusicPlayerService extends Service {
    /**
     * Actions the notification buttons send back to this service; onStartCommand maps each to a
     * playback call.
     */
    public static final String ACTION_TOGGLE = "com.nornedex.app.player.TOGGLE";
    public static final String ACTION_NEXT = "com.nornedex.app.player.NEXT";
    public static final String ACTION_PREV = "com.nornedex.app.player.PREV";
    public static final String ACTION_STOP = "com.nornedex.app.player.STOP";
    public static final String ACTION_MODE = "com.nornedex.app.player.MODE";
    private static final String CHANNEL_ID = "music_player";
    private static final int NOTIFICATION_ID = 0x4d50;
    private static final long TICK_MS = 500;

    /**
     * IDLE means no MediaPlayer exists, since releasePlayer sets it; PREPARING covers the time
     * between prepareAsync and the prepared callback.
     */
    private enum State {IDLE, PREPARING, PLAYING, PAUSED}

    /**
     * Set in onCreate and cleared in onDestroy, so PlayerManager can call this object directly in
     * the same process.
     */
    private static MusicPlayerService instance;
    /**
     * Static and copy-on-write, so screens can register before the service exists and a listener
     * may remove itself while tick iterates.
     */
    private static final List<PlayProgressListener> progressListeners = new CopyOnWriteArrayList<>();

    private final List<Music> playlist = new ArrayList<>();
    /**
     * Index of the playing entry in playlist, or -1; insertions and removals before it shift it to
     * match.
     */
    private int playIndex = -1;
    /**
     * The loaded track; it can stay set while playIndex is -1, for example after setPlaylist with
     * a list that lacks it.
     */
    private Music playingMusic;
    private MediaPlayer player;
    private State state = State.IDLE;
    /**
     * Last posted buffering percent; reset to 0 per track so only changes trigger postStatus.
     */
    private int bufferPercent;
    /**
     * True while startForeground is in effect, so stopForeground runs once per foreground period.
     */
    private boolean foreground;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IMusicService.Stub binder = new ServiceStub();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The tick ends its own chain once playback is no longer PLAYING; pause and
            // releasePlayer also remove it.
            if (state != State.PLAYING || player == null) return;
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            for (PlayProgressListener l : progressListeners) l.onProgressUpdate(position, duration);
            handler.postDelayed(this, TICK_MS);
        }
    };

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only while actually playing; a paused or preparing track does not open the
            // lock-screen player.
            if (state == State.PLAYING) {
                Intent lock = new Intent(context, LockScreenPlayerActivity.class);
                // A service context has no task of its own, so NEW_TASK is required to start an
                // activity.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(lock);
            }
        }
    };

    /** The running service, or null before it has been created. */
    public static MusicPlayerService getInstance() {
        return instance;
    }

    public static void addProgressListener(PlayProgressListener listener) {
        if (listener != null && !progressListeners.contains(listener)) progressListeners.add(listener);
    }

    public static void removeProgressListener(PlayProgressListener listener) {
        progressListeners.remove(listener);
    }

    /**
     * Package-private so PlayerManager can call the binder in-process without IPC.
     */
    IMusicService.Stub getBinder() {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "音乐播放", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // The screen-off broadcast reaches only receivers registered at runtime; onDestroy
        // unregisters it.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start with no action, as PlayerManager sends, or a null intent matches nothing and
        // only keeps the service running.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_TOGGLE.equals(action)) playPause();
        else if (ACTION_NEXT.equals(action)) next();
        else if (ACTION_PREV.equals(action)) prev();
        else if (ACTION_STOP.equals(action)) stop();
        else if (ACTION_MODE.equals(action)) {
            // Switching the mode leaves the current track alone; only the notification is redrawn.
            PlayModeHolder.PlayModeManager.switchPlayMode();
            updateNotification();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        releasePlayer();
        handler.removeCallbacksAndMessages(null);
        // Compared with this so a newer instance already created is not cleared.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    // ---- playlist ----

    /** The live playlist; it keeps its identity when the list is replaced. */
    public List<Music> getPlaylist() {
        return playlist;
    }

    /** Replaces the playlist; the playing track keeps playing and keeps its place if it is in the new list. */
    public void setPlaylist(List<Music> list) {
        // Clearing first lets indexOf catch duplicates within the new list itself: [a, b, a] by
        // mid becomes [a, b].
        playlist.clear();
        if (list != null) {
            for (Music m : list) if (m != null && indexOf(m.getMid()) < 0) playlist.add(m);
        }
        // Example: the playing track with mid 7 sits at index 0 of the new list, so playIndex
        // becomes 0; if absent, playIndex is -1 while it plays on.
        playIndex = playingMusic == null ? -1 : indexOf(playingMusic.getMid());
    }

    /** Appends the works that are not in the playlist yet. */
    public void addWorks(List<Work> works) {
        if (works == null) return;
        for (Work work : works) {
            if (work == null) continue;
            Music music = work.transToMusic();
            // Works whose mid is already listed are skipped; new ones go to the end, so playIndex
            // is unchanged.
            if (indexOf(music.getMid()) < 0) playlist.add(music);
        }
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public boolean isPause() {
        return state == State.PAUSED;
    }

    public Music getPlayingMusic() {
        return playingMusic;
    }

    private int indexOf(int mid) {
        // Linear search by mid returning the first match; the list methods rely on it to keep mids
        // unique.
        for (int i = 0; i < playlist.size(); i++) if (playlist.get(i).getMid() == mid) return i;
        return -1;
    }

    // ---- playback ----

    /**
     * Plays the given track, adding it after the current one when it is not listed; the current
     * track is only resumed. Throws IllegalArgumentException when the track cannot be opened.
     */
    public void playMusic(Music music) {
        if (music == null) return;
        int i = indexOf(music.getMid());
        if (i < 0) {
            // Unlisted tracks go right after the current one: playIndex 2 in a list of 5 inserts
            // at 3; playIndex -1 inserts at 0.
            i = Math.min(playIndex + 1, playlist.size());
            playlist.add(i, music);
        } else {
            // A listed track is replaced by the given object, so newer fields for the same mid
            // take effect.
            playlist.set(i, music);
        }
        // Same track already loaded: nothing restarts, a preparing or playing track carries on and
        // a paused one resumes.
        if (i == playIndex && playingMusic != null && playingMusic.getMid() == music.getMid() && state != State.IDLE) {
            playingMusic = music;
            if (state == State.PAUSED) resume();
            return;
        }
        playIndex = i;
        // Unlike play, this lets start's IllegalArgumentException reach the caller.
        start(music, false);
    }

    /** Plays the list entry at position; an entry that cannot be opened leaves the player stopped. */
    public void play(int position) {
        // Any index outside the list, such as -1, is ignored and leaves the current player as it
        // is.
        if (position < 0 || position >= playlist.size()) return;
        playIndex = position;
        try {
            start(playlist.get(position), true);
        } catch (IllegalArgumentException e) {
            // start has already reported the stopped state.
        }
    }

    public void playPlaylist(List<Music> list, int position) {
        // Clearing playingMusic first makes setPlaylist leave playIndex at -1 instead of finding
        // the old track in the new list.
        playingMusic = null;
        setPlaylist(list);
        play(position);
    }

    /** Puts the track right after the current one, to be played next. */
    public void nextPlay(Music music) {
        if (music == null) return;
        int i = indexOf(music.getMid());
        // Example: [a, b, c, d] playing c at 2; nextPlay(a) removes a, shifts playIndex to 1 and
        // inserts at 2, giving [b, c, a, d].
        if (i >= 0) {
            if (i == playIndex) return;
            playlist.remove(i);
            if (i < playIndex) playIndex--;
        }
        playlist.add(Math.min(playIndex + 1, playlist.size()), music);
    }

    private void start(Music music, boolean chosenByService) {
        // Releasing first nulls the player field, so the old MediaPlayer's callbacks fail their p
        // == player checks, and stops the tick.
        releasePlayer();
        playingMusic = music;
        bufferPercent = 0;
        // Posted before the uri check, so screens show the selection even when it then fails to
        // open.
        EventBus.getDefault().post(new MusicSelection(music, chosenByService));
        String uri = music.getPlayUri();
        if (TextUtils.isEmpty(uri)) {
            postStatus();
            throw new IllegalArgumentException("no play uri for music " + music.getMid());
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            p.start();
            state = State.PLAYING;
            postStatus();
            // Removing first keeps a single tick chain running.
            handler.removeCallbacks(tick);
            handler.post(tick);
        });
        mp.setOnCompletionListener(p -> {
            if (p == player) onTrackEnd();
        });
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener and advance to the next track.
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == player) {
                releasePlayer();
                postStatus();
            }
            return true;
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            // Only a changed percent is posted, avoiding an event for every buffering callback.
            if (p == player && percent != bufferPercent) {
                bufferPercent = percent;
                postStatus();
            }
        });
        try {
            // http and https sources get the referer headers; anything else is passed as a path or
            // plain uri string.
            if (uri.startsWith("http")) mp.setDataSource(this, Uri.parse(uri), AppConfig2.getRefererHeaders());
            else mp.setDataSource(uri);
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            postStatus();
            throw new IllegalArgumentException("cannot open " + uri, e);
        }
        // Set before prepareAsync, so a pause or seek in between is ignored.
        state = State.PREPARING;
        mp.prepareAsync();
        postStatus();
    }

    private void onTrackEnd() {
        // true marks an automatic end; a result equal to playIndex repeats the track in place
        // without a new MusicSelection, and a negative one stops.
        int next = PlayModeHolder.PlayModeManager.getNextIndex(true, playlist.size(), playIndex);
        if (next == playIndex && player != null) {
            player.seekTo(0);
            player.start();
            return;
        }
        if (next < 0) {
            stop();
            return;
        }
        play(next);
    }

    public void next() {
        // false marks a user request; an index outside the list makes play do nothing.
        play(PlayModeHolder.PlayModeManager.getNextIndex(false, playlist.size(), playIndex));
    }

    public void prev() {
        play(PlayModeHolder.PlayModeManager.getPreviousIndex(playlist.size(), playIndex));
    }

    public void pause() {
        // A preparing or stopped player is left alone, so player is non-null whenever it is paused
        // here.
        if (state != State.PLAYING) return;
        player.pause();
        state = State.PAUSED;
        handler.removeCallbacks(tick);
        postStatus();
    }

    /** Continues a paused track; with nothing loaded it starts the current track of the list. */
    public void resume() {
        if (state == State.PAUSED) {
            player.start();
            state = State.PLAYING;
            postStatus();
            handler.removeCallbacks(tick);
            handler.post(tick);
        } else if (state == State.IDLE && playIndex >= 0 && playIndex < playlist.size()) {
            try {
                start(playlist.get(playIndex), false);
            } catch (IllegalArgumentException e) {
                // start has already reported the stopped state.
            }
        }
    }

    public void playPause() {
        // During PREPARING this goes to resume, which does nothing in that state.
        if (state == State.PLAYING) pause();
        else resume();
    }

    public void stop() {
        // Playlist, playIndex and playingMusic are kept, so resume can restart the same entry; the
        // IDLE state removes the notification.
        releasePlayer();
        postStatus();
    }

    public void seekTo(int msec) {
        // Seeks only with a started player; listeners get the target position at once instead of
        // waiting for the next tick.
        if (player != null && (state == State.PLAYING || state == State.PAUSED)) {
            player.seekTo(msec);
            for (PlayProgressListener l : progressListeners) l.onProgressUpdate(msec, player.getDuration());
        }
    }

    public int getDuration() {
        // 0 while idle or preparing, when the MediaPlayer has no valid duration.
        return player != null && (state == State.PLAYING || state == State.PAUSED) ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return player != null && (state == State.PLAYING || state == State.PAUSED) ? player.getCurrentPosition() : 0;
    }

    public void removeFromQueue(int position) {
        if (position < 0 || position >= playlist.size()) return;
        playlist.remove(position);
        // Removing the playing entry stops playback and forgets the track.
        if (position == playIndex) {
            stop();
            playingMusic = null;
            playIndex = -1;
        } else if (position < playIndex) {
            // An entry removed before the current one shifts it down: playIndex 3, remove 1,
            // playIndex becomes 2.
            playIndex--;
        }
    }

    public void clearQueue() {
        stop();
        playlist.clear();
        playIndex = -1;
        playingMusic = null;
    }

    private void releasePlayer() {
        // Stopping the tick and dropping the player field together means no tick or callback of
        // the old player acts afterwards.
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        state = State.IDLE;
    }

    private void postStatus() {
        // Arguments: whether a track is loaded, whether it is playing, and the buffered percent.
        EventBus.getDefault().post(new FlagsState(playingMusic != null, state == State.PLAYING, bufferPercent));
        updateNotification();
    }

    // ---- notification ----

    private PendingIntent action(String action, int code) {
        Intent intent = new Intent(this, MusicPlayerService.class).setAction(action);
        // A distinct request code per action keeps the PendingIntents apart; FLAG_IMMUTABLE is
        // required from API 31.
        return PendingIntent.getService(this, code, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private RemoteViews controls(int layout, boolean expanded) {
        RemoteViews views = new RemoteViews(getPackageName(), layout);
        // Called only from updateNotification after its null check, so playingMusic is set here.
        views.setTextViewText(R.id.notificationSongName, playingMusic.getTitle());
        views.setTextViewText(R.id.notificationArtist, playingMusic.getArtist());
        views.setImageViewResource(R.id.notificationPlayPause, state == State.PLAYING ? R.drawable.ic_pause : R.drawable.ic_play);
        views.setOnClickPendingIntent(R.id.notificationPlayPause, action(ACTION_TOGGLE, 1));
        views.setOnClickPendingIntent(R.id.notificationFForward, action(ACTION_NEXT, 2));
        views.setOnClickPendingIntent(R.id.notificationStop, action(ACTION_STOP, 3));
        if (expanded) {
            views.setOnClickPendingIntent(R.id.notificationFRewind, action(ACTION_PREV, 4));
            views.setOnClickPendingIntent(R.id.notificationRepeat, action(ACTION_MODE, 5));
        }
        return views;
    }

    private void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // With nothing loaded or idle, foreground is dropped and the notification removed.
        if (playingMusic == null || state == State.IDLE) {
            if (foreground) {
                stopForeground(true);
                foreground = false;
            }
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Tapping the notification opens PlayerActivity with the track's mid as id.
        Intent open = new Intent(this, PlayerActivity.class).putExtra("id", playingMusic.getMid())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_play)
                .setContentTitle(playingMusic.getTitle())
                .setContentText(playingMusic.getArtist())
                .setCustomContentView(controls(R.layout.player_notification, false))
                .setCustomBigContentView(controls(R.layout.player_notification_expanded, true))
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(state == State.PLAYING)
                .setOnlyAlertOnce(true)
                .build();
        // Foreground only while playing; when paused, stopForeground(false) keeps the notification
        // shown and setOngoing(false) lets the user dismiss it.
        if (state == State.PLAYING) {
            startForeground(NOTIFICATION_ID, notification);
            foreground = true;
        } else {
            if (foreground) {
                stopForeground(false);
                foreground = false;
            }
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    /** The binder: each call runs the service method of the same name. */
    private class ServiceStub extends IMusicService.Stub {
        @Override public int AudioSessionId() { return player != null ? player.getAudioSessionId() : 0; }
        @Override public void clearQueue() { MusicPlayerService.this.clearQueue(); }
        @Override public int getCurrentPosition() { return MusicPlayerService.this.getCurrentPosition(); }
        @Override public int getDuration() { return MusicPlayerService.this.getDuration(); }
        /**
         * A copy, so callers do not hold the live list.
         */
        @Override public List<Music> getPlayList() { return new ArrayList<>(playlist); }
        @Override public Music getPlayingMusic() { return playingMusic; }
        @Override public String getSongArtist() { return playingMusic != null ? playingMusic.getArtist() : null; }
        @Override public String getSongName() { return playingMusic != null ? playingMusic.getTitle() : null; }
        @Override public boolean isPause() { return MusicPlayerService.this.isPause(); }
        @Override public boolean isPlaying() { return MusicPlayerService.this.isPlaying(); }
        @Override public void next() { MusicPlayerService.this.next(); }
        @Override public void nextPlay(Music music) { MusicPlayerService.this.nextPlay(music); }
        @Override public void pause() { MusicPlayerService.this.pause(); }
        @Override public void play(int position) { MusicPlayerService.this.play(position); }
        @Override public void playMusic(Music music) { MusicPlayerService.this.playMusic(music); }
        @Override public void playPause() { MusicPlayerService.this.playPause(); }
        @Override public void playPlaylist(List<Music> list, int position, String tag) { MusicPlayerService.this.playPlaylist(list, position); }
        @Override public int position() { return playIndex; }
        @Override public void prev() { MusicPlayerService.this.prev(); }
        @Override public void removeFromQueue(int position) { MusicPlayerService.this.removeFromQueue(position); }
        @Override public void resume() { MusicPlayerService.this.resume(); }
        @Override public void seekTo(int msec) { MusicPlayerService.this.seekTo(msec); }
        /**
         * Unlike ACTION_MODE, the notification is not redrawn here.
         */
        @Override public void setLoopMode(int loopMode) { PlayModeHolder.PlayModeManager.setPlayMode(loopMode); }
        // This app has no desktop lyric window; the flag is accepted and ignored.
        @Override public void showDesktopLyric(boolean show) { }
        @Override public void stop() { MusicPlayerService.this.stop(); }
    }
}
