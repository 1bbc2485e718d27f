/*
 * Drives one song at a time through a fixed sequence: loadSong resets playback and posts
 * countdownTick on a main-looper handler; the tick reports the seconds left once per second and
 * then calls startSong. On the singing device, startSong starts audio mixing, and the engine's
 * mixing events reach mixingHandler through VoiceRoomManager. mixingHandler marks the song as
 * playing, reports its duration and starts progressTick polling, and on finish or failure it goes
 * back to idle. Every state change goes through setState, and togglePlay, the reset methods and
 * the volume and track setters all work on the shared state, mine and rtcEngine fields.
 */
package com.nornedex.app.ui.voiceroom.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nornedex.app.bean.KaraokeSongBean;

import java.io.File;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * Plays the karaoke room's current song through the RTC engine's audio mixing, so the room hears
 * it with the singer's voice. A loaded song first counts down; the singer's device (mine) then
 * plays the file and reports duration and progress, the other devices show the song's lyrics.
 * Track 0 of the file is the original, track 1 the accompaniment.
 */
public class KaraokePlayer {
    /**
     * The state moves IDLE → COUNTDOWN → PLAYING ⇄ PAUSED → IDLE; on a device that does not sing,
     * the countdown ends straight in IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_COUNTDOWN = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    private static final int COUNTDOWN_SECONDS = 3;
    /**
     * Position is polled five times a second while a song plays.
     */
    private static final int PROGRESS_INTERVAL_MS = 200;

    public interface KaraokePlayerListener {
        void onSongStart(@NonNull KaraokeSongBean song);

        void onTotalDuration(int duration);

        void onSongFinished();

        void onCountdown(int seconds, String songName);

        void onProgress(long progress, long max);

        void onPlayCompleted();

        void onPlayPaused();

        void onPlayResumed();

        void onStateChanged(int state);

        void onPlayStopped();
    }

    /**
     * Both ticks run on the main thread, so the listener callbacks they make arrive there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private RtcEngine rtcEngine;
    private KaraokePlayerListener listener;
    private KaraokeSongBean currentSong;
    /**
     * True only on the singing device; it gates every audio mixing call and every mixing event.
     */
    private boolean mine;
    private int state = STATE_IDLE;
    /**
     * The chosen track is kept across songs; setAudioTrack reaches the engine only while PLAYING
     * or PAUSED, and mixingHandler applies the choice when a song starts.
     */
    private int audioTrack;
    /**
     * Seconds left: loadSong sets 3, ticks report 3, 2 and 1 at about 0 s, 1 s and 2 s, and the
     * tick at 3 s finds 0 and starts the song.
     */
    private int countdown;
    private int duration;

    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            // stop and release clear currentSong, so a tick that still runs afterwards does
            // nothing.
            if (currentSong == null) {
                return;
            }
            if (countdown > 0) {
                if (listener != null) {
                    listener.onCountdown(countdown, currentSong.getName());
                }
                countdown--;
                handler.postDelayed(this, 1000);
                return;
            }
            startSong();
        }
    };

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // The loop ends itself once playback is paused or idle or the engine is detached;
            // togglePlay and mixingHandler post it again.
            if (state != STATE_PLAYING || rtcEngine == null) {
                return;
            }
            int position = rtcEngine.getAudioMixingCurrentPosition();
            // A negative position is the engine's error return and is not reported.
            if (position >= 0 && listener != null) {
                listener.onProgress(position, duration);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /**
     * VoiceRoomManager forwards the engine's two mixing callbacks here; they are ignored unless
     * this device plays the current song.
     */
    private final IRtcEngineEventHandler mixingHandler = new IRtcEngineEventHandler() {
        @Override
        public void onAudioMixingStateChanged(int mixingState, int reason) {
            if (!mine || currentSong == null) {
                return;
            }
            // Only a start that came from startAudioMixing counts; a negative duration from the
            // engine is clamped to 0.
            if (mixingState == Constants.AUDIO_MIXING_STATE_PLAYING && reason == Constants.AUDIO_MIXING_REASON_STARTED_BY_USER) {
                duration = Math.max(0, rtcEngine.getAudioMixingDuration());
                // A track chosen while idle or counting down is applied here.
                if (audioTrack != 0) {
                    rtcEngine.selectAudioTrack(audioTrack);
                }
                setState(STATE_PLAYING);
                if (listener != null) {
                    listener.onTotalDuration(duration);
                }
                // Removing before posting keeps a second start event from running two polling
                // loops.
                handler.removeCallbacks(progressTick);
                handler.post(progressTick);
            } else if (mixingState == Constants.AUDIO_MIXING_STATE_FAILED) {
                setState(STATE_IDLE);
                if (listener != null) {
                    listener.onPlayStopped();
                }
            }
        }

        @Override
        public void onAudioMixingFinished() {
            if (!mine || currentSong == null) {
                return;
            }
            // Polling stops before the state goes idle, and the listener hears onPlayCompleted
            // before onSongFinished.
            handler.removeCallbacks(progressTick);
            setState(STATE_IDLE);
            if (listener != null) {
                listener.onPlayCompleted();
                listener.onSongFinished();
            }
        }
    };

    public KaraokePlayer(Context context, RtcEngine rtcEngine) {
        this.context = context;
        this.rtcEngine = rtcEngine;
        // Registering replaces whatever handler VoiceRoomManager held, so only the latest player
        // gets mixing events.
        VoiceRoomManager.getInstance(context).setAudioMixingHandler(mixingHandler);
    }

    public void setListener(KaraokePlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Only real changes are reported, so repeated resets while idle send no onStateChanged.
     */
    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    /** Makes song the current one and counts down to it; mine: this device sings and plays it. */
    public void loadSong(KaraokeSongBean song, boolean mine) {
        // The reset runs before mine is overwritten, so the previous song's mixing is stopped only
        // if this device was playing it.
        resetPlayback();
        currentSong = song;
        this.mine = mine;
        // With a null song the player stays idle and has no current song.
        if (song == null) {
            return;
        }
        countdown = COUNTDOWN_SECONDS;
        setState(STATE_COUNTDOWN);
        // The first tick runs on a later main-loop pass and reports 3.
        handler.post(countdownTick);
    }

    /**
     * Every device hears onSongStart; a device that does not sing then goes straight to IDLE.
     */
    private void startSong() {
        KaraokeSongBean song = currentSong;
        if (listener != null) {
            listener.onSongStart(song);
        }
        if (!mine || rtcEngine == null) {
            setState(STATE_IDLE);
            return;
        }
        String source = song.getFileMusic();
        // A local file that exists is preferred; otherwise the song's play URL is used.
        if (TextUtils.isEmpty(source) || !new File(source).exists()) {
            source = song.getPlayUrl();
        }
        // The arguments mix the file with the microphone, send it to the room and play it once; a
        // non-zero return or no source stops the song here, and on success the state stays
        // COUNTDOWN until mixingHandler sees playback begin.
        if (TextUtils.isEmpty(source) || rtcEngine.startAudioMixing(source, false, false, 1) != 0) {
            setState(STATE_IDLE);
            if (listener != null) {
                listener.onPlayStopped();
            }
        }
    }

    /** Pauses or resumes the song this device plays. */
    public void togglePlay() {
        if (rtcEngine == null) {
            return;
        }
        // The state changes only when the engine call returns 0; pausing stops the polling and
        // resuming posts it again.
        if (state == STATE_PLAYING && rtcEngine.pauseAudioMixing() == 0) {
            handler.removeCallbacks(progressTick);
            setState(STATE_PAUSED);
            if (listener != null) {
                listener.onPlayPaused();
            }
        } else if (state == STATE_PAUSED && rtcEngine.resumeAudioMixing() == 0) {
            setState(STATE_PLAYING);
            handler.post(progressTick);
            if (listener != null) {
                listener.onPlayResumed();
            }
        }
    }

    /** True while this device counts down to or plays its own song. */
    public boolean isPlaying() {
        // The countdown counts as playing, so the singer's device is busy from loadSong on.
        return mine && (state == STATE_COUNTDOWN || state == STATE_PLAYING);
    }

    /** Ends the song now, as if it had finished. */
    public void skipSong() {
        // currentSong is kept, and only onSongFinished is sent, not onPlayCompleted.
        resetPlayback();
        if (listener != null) {
            listener.onSongFinished();
        }
    }

    /** Stops and forgets the current song. */
    public void stop() {
        resetPlayback();
        currentSong = null;
        if (listener != null) {
            listener.onPlayStopped();
        }
    }

    /** Stops the countdown and the audio without telling anyone. */
    public void resetPlayback() {
        handler.removeCallbacks(countdownTick);
        handler.removeCallbacks(progressTick);
        // Only the singing device that is past idle started mixing, so only it stops it.
        if (rtcEngine != null && state != STATE_IDLE && mine) {
            rtcEngine.stopAudioMixing();
        }
        duration = 0;
        setState(STATE_IDLE);
    }

    /** Original (0) or accompaniment (1). */
    public void switchTrack() {
        // 0 becomes 1, and 1 or any other value becomes 0.
        setAudioTrack(audioTrack == 0 ? 1 : 0);
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public void setAudioTrack(int track) {
        audioTrack = track;
        if (rtcEngine != null && (state == STATE_PLAYING || state == STATE_PAUSED)) {
            rtcEngine.selectAudioTrack(track);
        }
    }

    /** The singer's voice, 0..400 (100 as recorded, 0 silent). */
    public void setRecordingVolume(int volume) {
        if (rtcEngine != null) {
            // For example, 500 becomes 400 and -5 becomes 0.
            rtcEngine.adjustRecordingSignalVolume(Math.max(0, Math.min(400, volume)));
        }
    }

    /** The music, 0..100. */
    public void setAccompanimentVolume(int volume) {
        if (rtcEngine != null) {
            // For example, 150 becomes 100.
            rtcEngine.adjustAudioMixingVolume(Math.max(0, Math.min(100, volume)));
        }
    }

    public void setAudioEffectPreset(int preset) {
        if (rtcEngine != null) {
            rtcEngine.setAudioEffectPreset(preset);
        }
    }

    /** The network dropped: the song this device plays waits paused. */
    public void onConnectionLost() {
        // Only a playing song is paused; a song that is already paused stays paused, because
        // togglePlay is not reached.
        if (state == STATE_PLAYING) {
            togglePlay();
        }
    }

    public KaraokeSongBean getCurrentSong() {
        return currentSong;
    }

    public void release() {
        // Like stop, but without onPlayStopped.
        resetPlayback();
        currentSong = null;
    }

    /** Detaches from the engine; the player is not used again. */
    public void destroy() {
        // After this, every method that calls the engine returns early, and the listener hears
        // nothing.
        listener = null;
        VoiceRoomManager.getInstance(context).setAudioMixingHandler(null);
        rtcEngine = null;
    }
}
