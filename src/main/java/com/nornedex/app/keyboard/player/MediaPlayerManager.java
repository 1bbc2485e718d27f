/*
 * Holds one process-wide MediaPlayer keyed by url and page position. play releases the current
 * player, then builds a looping one that starts itself when async preparation ends; stop, an error
 * or a failed open tear it down and reset the key. Each callback compares its player with the
 * player field, so a late prepare or error from a replaced player does nothing.
 */
package com.nornedex.app.keyboard.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.nornedex.app.config.AppConfig2;

/**
 * One looping player for the media of the page being shown in a pager: play starts the given page's
 * media (and drops the previous one), stop ends it when it is still that page's media.
 */
public class MediaPlayerManager {
    private static MediaPlayerManager instance;
    private final Context context;
    private MediaPlayer player;
    private String url;
    private int position = -1;

    private MediaPlayerManager(Context context) {
        // The application context is kept so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaPlayerManager getInstance(Context context) {
        if (instance == null) instance = new MediaPlayerManager(context);
        return instance;
    }

    public void play(String url, int position) {
        // A repeated call for the same url and position with a live player is skipped: play("a",
        // 2) twice prepares once, while play("a", 3) restarts.
        if (TextUtils.isEmpty(url) || (TextUtils.equals(url, this.url) && position == this.position && player != null)) return;
        release();
        this.url = url;
        this.position = position;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        mp.setLooping(true);
        mp.setOnPreparedListener(p -> {
            if (p == player) p.start();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            // Returning true marks the error handled, so no completion callback follows.
            if (p == player) release();
            return true;
        });
        try {
            // http and https sources get the referer headers; anything else is passed as a path.
            if (url.startsWith("http")) mp.setDataSource(context, Uri.parse(url), AppConfig2.getRefererHeaders());
            else mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public void stop(String url) {
        // Matched by url only, so stop ends the media whatever page position started it.
        if (TextUtils.equals(url, this.url)) release();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // With url null and position -1, the next play call with any arguments goes ahead.
        url = null;
        position = -1;
    }
}
