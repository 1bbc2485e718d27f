package com.nornedex.app.player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.nornedex.app.IMusicService;
import com.nornedex.app.MusicApp;
import com.nornedex.app.bean.Music;

import java.util.List;

/**
 * Static front of the music service for the screens. Every call goes to IMusicService: the
 * service object of this process when it runs here, else the bound binder; with neither, calls do
 * nothing and queries answer false/null.
 */
public class PlayerManager {
    private static IMusicService service;
    private static PlayerConnection connection;
    private static Context boundTo;

    /** Keeps the binder of the music service once it is bound. */
    public static class PlayerConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IMusicService bound = IMusicService.Stub.asInterface(binder);
            if (bound != null) service = bound;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    }

    /** Starts and binds the music service through the application; one connection serves every screen. */
    public static synchronized PlayerConnection bindService(Activity activity, MusicApp app) {
        Context context = app != null ? app : activity.getApplicationContext();
        if (connection == null || boundTo != context) {
            boundTo = context;
            connection = new PlayerConnection();
            Intent intent = new Intent(context, MusicPlayerService.class);
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                // Not allowed from the background; binding below still creates the service.
            }
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        return connection;
    }

    public static PlayerConnection bindService() {
        return bindService(null, MusicApp.getInstance());
    }

    /** The service in this process when it runs here, otherwise the bound binder. */
    private static IMusicService service() {
        MusicPlayerService running = MusicPlayerService.getInstance();
        return running != null ? running.getBinder() : service;
    }

    public static boolean isPlaying() {
        IMusicService s = service();
        try {
            return s != null && s.isPlaying();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** Plays the track; the track already playing just goes on. */
    public static void play(Music music) {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.playMusic(music);
        } catch (RemoteException e) {
            service = null;
        }
    }

    /** Makes the current track sound: continues it when paused, starts it when stopped. */
    public static void play() {
        IMusicService s = service();
        if (s == null) return;
        try {
            if (!s.isPlaying()) s.resume();
        } catch (RemoteException e) {
            service = null;
        }
    }

    /** Replaces the playlist and plays the entry at position. */
    public static void play(int position, List<Music> musics, String tag) {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.playPlaylist(musics, position, tag);
        } catch (RemoteException e) {
            service = null;
        }
    }

    public static void playPause() {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.playPause();
        } catch (RemoteException e) {
            service = null;
        }
    }

    public static void pause() {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.pause();
        } catch (RemoteException e) {
            service = null;
        }
    }

    public static void stop() {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.stop();
        } catch (RemoteException e) {
            service = null;
        }
    }

    public static void next() {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.next();
        } catch (RemoteException e) {
            service = null;
        }
    }

    public static void previous() {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.prev();
        } catch (RemoteException e) {
            service = null;
        }
    }

    public static void seekTo(int msec) {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.seekTo(msec);
        } catch (RemoteException e) {
            service = null;
        }
    }

    /** Stops playback and empties the playlist. */
    public static void clearQueue() {
        IMusicService s = service();
        if (s == null) return;
        try {
            s.clearQueue();
        } catch (RemoteException e) {
            service = null;
        }
    }

    public static Music getCurrentMusic() {
        IMusicService s = service();
        try {
            return s != null ? s.getPlayingMusic() : null;
        } catch (RemoteException e) {
            return null;
        }
    }
}
