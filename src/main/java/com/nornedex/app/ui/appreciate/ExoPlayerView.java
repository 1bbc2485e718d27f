package com.nornedex.app.ui.appreciate;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Video view playing through ExoMediaPlayer. It takes audio focus when playback starts and gives it
 * up when released, so other audio ducks or pauses while a video plays.
 */
public class ExoPlayerView extends BaseVideoView<ExoMediaPlayer> {
    private final AudioFocusHelper audioFocusHelper = new AudioFocusHelper(this);

    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Audio focus is handled by this app's AudioFocusHelper instead of the player library's.
        setEnableAudioFocus(false);
        setPlayerFactory(new xyz.doikki.videoplayer.player.PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context c) {
                return new ExoMediaPlayer(c);
            }
        });
    }

    @Override
    public void start() {
        audioFocusHelper.requestFocus();
        super.start();
    }

    @Override
    public void release() {
        audioFocusHelper.abandonFocus();
        super.release();
    }
}
