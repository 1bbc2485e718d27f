/*
 * Tracks system audio focus for an ExoPlayerView and pauses, ducks or restarts it as focus
 * changes. requestFocus asks for full focus, abandonFocus gives it up, and the system reports
 * changes through onAudioFocusChange. That callback records the new state at once and posts the
 * reaction to the main thread. Two flags decide whether a later gain restarts playback:
 * resumeAfterFocus marks a refused request, and pausedByFocus marks a pause caused by a loss.
 */
package com.nornedex.app.ui.appreciate;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;

    /**
     * Held weakly, so the helper does not keep the view alive; once it is cleared, posted
     * reactions do nothing.
     */
    private WeakReference<ExoPlayerView> viewRef;

    private boolean resumeAfterFocus = false;

    private boolean pausedByFocus = false;

    /**
     * Last focus state seen; used to drop repeated changes and to skip requests while full focus
     * is already held.
     */
    private int focusState = AudioManager.AUDIOFOCUS_NONE;

    /**
     * Bound to the main looper, so every call on the view runs on the UI thread whichever thread
     * delivers the callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    AudioFocusHelper(@NonNull ExoPlayerView view) {
        viewRef = new WeakReference<>(view);
        audioManager = (AudioManager) view.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    void requestFocus() {
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }

        int res = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // Refused request: a later AUDIOFOCUS_GAIN delivered to onAudioFocusChange starts
            // playback.
            resumeAfterFocus = true;
        }
    }

    void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        // Cleared so that an earlier refused request cannot restart playback after focus is given
        // up.
        resumeAfterFocus = false;
        audioManager.abandonAudioFocus(this);
        focusState = AudioManager.AUDIOFOCUS_NONE;
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        if (focusState == focusChange) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                handleFocusChange(focusChange);
            }
        });

        // Updated right away rather than in the posted task, so an identical change arriving
        // before that task runs is already filtered out.
        focusState = focusChange;
    }

    private void handleFocusChange(int focusChange) {
        ExoPlayerView videoView = viewRef.get();
        if (videoView == null) return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Restarts only when focus handling or a refused request stopped playback, so
                // regaining focus does not start a video that was paused another way.
                if (resumeAfterFocus || pausedByFocus) {
                    videoView.start();
                    resumeAfterFocus = false;
                    pausedByFocus = false;
                }
                // Restores full volume after ducking, but leaves a muted view silent.
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (videoView.isPlaying() && !videoView.isMute()) {
                    // Ducks to a tenth of full volume while another app briefly plays audio.
                    videoView.setVolume(0.1f, 0.1f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (videoView.isPlaying()) {
                    // Set only if the video was actually playing, so a video that was already
                    // paused stays paused when focus returns.
                    pausedByFocus = true;
                    videoView.pause();
                }
                break;
        }
    }

}
