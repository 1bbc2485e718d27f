/*
 * Plays one audio uri at a time through a single shared MediaPlayer and keeps any number of
 * play/pause icons, seek bars, time labels and lyric views in step with it. play uses the stored
 * url and State to decide whether a call pauses, resumes or switches tracks, and then prepares the
 * track asynchronously. onPrepared starts playback and the progress timers, and onCompletion
 * returns everything to IDLE. Two Rx intervals drive the bound views and the ProgressListener
 * while audio plays, and they are disposed on pause, stop, completion and release. Views are held
 * through WeakReference so the player does not keep them alive, and updates through stored
 * references skip any that have been cleared.
 */
package com.nornedex.app.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.view.lrc.LrcView;
import com.nornedex.app.widget.lyric.LyricView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MusicPlayer {

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches InstanceHolder, and class
     * initialization makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        private static final MusicPlayer INSTANCE = new MusicPlayer();
    }

    private MusicPlayer() { }  // 私有构造函数，防止外部创建实例

    public static MusicPlayer getInstance() {
        return InstanceHolder.INSTANCE; // 返回静态内部类中的实例
    }



    /**
     * State is this class's own record of playback. play toggles on PLAYING and PAUSE, while IDLE
     * and STOP make a repeated uri be prepared again.
     */
    public enum  State{
        IDLE,PLAYING,PAUSE,STOP
    }


    private MediaPlayer player;
    private String url;
    /**
     * progressDisposable drives the 300 ms view refresh and positionDisposable the 30 ms position
     * sampling; startProgressTimers replaces both together.
     */
    private Disposable progressDisposable,positionDisposable;

    /**
     * Icons and seek bars that follow the current track; play drops them when the uri changes, and
     * bindViews clears them before binding new ones.
     */
    private List<WeakReference<ImageView>> imageViews = new ArrayList<>();
    private List<WeakReference<SeekBar>> seekBars = new ArrayList<>();
    private WeakReference<TextView> currentTimeViews,durationView;
    private WeakReference<LyricView> lyricView;
    private WeakReference<LrcView> lrcView;

    private ProgressListener progressListener;

    /**
     * pauseResId is shown while audio plays and playResId while it does not, so each icon offers
     * the opposite action.
     */
    private int playResId = R.drawable.ic_play_red;
    private int pauseResId = R.drawable.ic_pause_red;
    private State state = State.IDLE;

    /**
     * Sampled by updatePosition every 30 ms. The getters return these values, which keep their
     * last sample while the timers are disposed.
     */
    private long currentPosition =0,duration = 0;

    public void setLrcView(LrcView lrcView){
        if (lrcView == null) return;
        this.lrcView = new WeakReference<>(lrcView);
    }

    public void setLyricView(LyricView lyricViews){
        if (lyricViews == null) return;
        this.lyricView = new WeakReference<>(lyricViews);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setPlayIcons(@DrawableRes int playId, @DrawableRes int pauseId) {
        this.playResId = playId;
        this.pauseResId = pauseId;
    }

    /**
     * A null argument leaves the existing reference as it was rather than clearing it.
     */
    public void setTimeViews(TextView currentTime,TextView durationView){
        if (currentTime!=null) {
            this.currentTimeViews = new WeakReference<>(currentTime);
        }
        if (durationView!=null){
            this.durationView = new WeakReference<>(durationView);
        }
    }

    /**
     * A resId of 0 is ignored; otherwise every still-reachable icon gets the same drawable.
     */
    private void setImageViewsResource(@DrawableRes int resId){
        if (resId == 0) return;
        try {
            if (imageViews.size() > 0) {
                for (WeakReference<ImageView> imageViewWeakRef : imageViews) {
                    if (imageViewWeakRef != null && imageViewWeakRef.get() != null) {
                        imageViewWeakRef.get().setImageResource(resId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, a second call with the same uri pauses and a third resumes. A different uri
     * sets the old icons to play, zeroes and drops the old seek bars, and starts the new track.
     */
    public void play(ImageView imageView, SeekBar seekBar, String uri,PlayerListener listener) {
        LogUtils.debug("play uri : "+ uri );
        if (TextUtils.isEmpty(uri)) return;

        // Pausing PlayerManager first keeps that other player from sounding alongside this one.
        if (PlayerManager.isPlaying()){
            PlayerManager.pause();
        }

        if (!TextUtils.isEmpty(this.url)) {
            if (uri.equals(this.url)) {
                // Same uri while playing: register the icon, then pause instead of restarting.
                if (this.state == State.PLAYING) {
                    checkAndAddImageView(imageView);
                    setImageViewsResource(playResId);
                    pause();
                    return;
                } else if (this.state == State.PAUSE) {
                    checkAndAddImageView(imageView);
                    setImageViewsResource(pauseResId);
                    start();
                    return;
                }
            } else {
                // Old icons are set to play before they are dropped, so none keeps showing pause
                // for a track that is no longer playing.
                setImageViewsResource(playResId);
                imageViews.clear();
                if (this.player != null) {
                    this.player.reset();
                }
                if (seekBars.size() > 0) {
                    for (WeakReference<SeekBar> seekBarRef : seekBars) {
                        if (seekBarRef != null && seekBarRef.get() != null) {
                            seekBarRef.get().setProgress(0);
                        }
                    }
                    seekBars.clear();
                }
            }
        }

        if (imageView != null) {
            imageViews.add(new WeakReference<>(imageView));
        }
        if (seekBar != null) {
            seekBars.add(new WeakReference<>(seekBar));
        }

        this.url = uri;
        setImageViewsResource(pauseResId);

        if (this.player == null) {
            this.player = new MediaPlayer();
        } else {
            // Back to the idle state that setDataSource below requires.
            this.player.reset();
        }
        try {
            if (listener != null) {
                listener.onStart();
            }
            // Uris starting with http are opened through the application context with the headers
            // AppConfig2 supplies; anything else is passed as a path.
            if (uri.startsWith("http")) {
                this.player.setDataSource(MusicApp.getInstance(), Uri.parse(uri), AppConfig2.getRefererHeaders());
            } else {
                this.player.setDataSource(uri);
            }
            this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // prepareAsync returns at once; playback begins only in onPrepared below.
            this.player.prepareAsync();
            this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onPrepared2(mp);
                    }
                    // 更新进度条最大值
                    for (WeakReference<SeekBar> seekBarRef : seekBars) {
                        if (seekBarRef != null && seekBarRef.get() != null) {
                            // Max is in milliseconds to match the positions updateProgress writes;
                            // a 180000 ms track puts the thumb halfway at 90000.
                            seekBarRef.get().setMax(mp.getDuration());
                        }
                    }
                    // 更新总时长显示
                    if (durationView != null && durationView.get() != null) {
                        durationView.get().setText(TimeFormatter.formatTime(mp.getDuration()));
                    }
                    mp.start();
                    // State becomes PLAYING only after start here, and the timers are started
                    // after that.
                    state = State.PLAYING;
                    startProgressTimers();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (listener != null) {
                                listener.onComplete();
                            }
                            setImageViewsResource(playResId);
                            // 所有进度条回到 0
                            for (WeakReference<SeekBar> seekBarRef : seekBars) {
                                if (seekBarRef != null && seekBarRef.get() != null) {
                                    seekBarRef.get().setProgress(0);
                                }
                            }
                            // The player is reset and state set to IDLE, but url is kept, so the
                            // next play with that uri prepares the track again from the start.
                            mp.pause();
                            mp.reset();
                            state = State.IDLE;
                            if (progressDisposable != null) {
                                progressDisposable.dispose();
                            }
                            if (positionDisposable != null) {
                                positionDisposable.dispose();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // A failure from setDataSource or prepareAsync reports onError; the icons and url keep
            // the values set above.
            if (listener != null) {
                listener.onError();
            }
            e.printStackTrace();
        }
    }


    /**
     * Newly added icons show the pause drawable whatever the current state is.
     */
    public void addImageView(ImageView imageView) {
        if (imageView == null) return;
        try {
            imageViews.add(new WeakReference<>(imageView));
            imageView.setImageResource(pauseResId); // 注意这里我们默认显示暂停按钮，而不是播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If a player exists, the bar's max is taken from its duration before the bar is registered.
     */
    public void addSeekBar(SeekBar seekBar) {
        if (seekBar == null) return;
        if (this.player != null) {
            seekBar.setMax(this.player.getDuration());
        }
        seekBars.add(new WeakReference<>(seekBar));
    }

    /**
     * Walks the list backwards so that removing cleared references does not shift indices still to
     * be visited. With entries [a, cleared, b] and imageView b, b is found, the cleared entry is
     * removed, and nothing is added.
     */
    public void checkAndAddImageView(ImageView imageView) {
        LogUtils.debug("checkAndAddView start size : "+ imageViews.size() );
        boolean exits = false;
        for (int i =imageViews.size() -1;i >=0;i--){
            if (imageViews.get(i) == null||imageViews.get(i).get() == null){
                imageViews.remove(imageViews.get(i));
            }else if (imageViews.get(i).get() == imageView){
                exits = true;
            }
        }
        LogUtils.debug("checkAndAddView end size : "+ imageViews.size() );

        if (!exits){
            imageViews.add(new WeakReference<>(imageView));
        }
    }

    /**
     * Replaces all icons and seek bars with the given ones. The durationView argument is written
     * once here and is not stored, so the durationView field stays as it was, while currentTime is
     * stored even when null.
     */
    public void bindViews(ImageView imageView, SeekBar seekBar, TextView currentTime, TextView durationView) {
        imageViews.clear();
        seekBars.clear();
        addImageView(imageView);
        addSeekBar(seekBar);
        this.currentTimeViews = new WeakReference<>(currentTime);

        if (this.player != null && durationView != null) {
            durationView.setText(TimeFormatter
                    .formatTime(this.player.getDuration()));
        }
    }

    /**
     * Resumes a prepared or paused player and restarts the timers; PlayerManager is paused after
     * this player starts.
     */
    public void start() {
        try {
            if (this.player != null) {
                setImageViewsResource(pauseResId);
                this.player.start();
                startProgressTimers();
                this.state = State.PLAYING;
            }
            if (PlayerManager.isPlaying()){
                PlayerManager.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timers are disposed before pausing so the views stay at the paused position. State becomes
     * PAUSE even when no player exists.
     */
    public void pause() {
        try {
            setImageViewsResource(playResId);
            if (this.player != null) {
                if(this.progressDisposable!=null) {
                    this.progressDisposable.dispose();
                }
                if(this.positionDisposable != null) {
                    this.positionDisposable.dispose();
                }
                this.player.pause();
            }
            this.state = State.PAUSE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stopped MediaPlayer must be prepared again; play does this for the STOP state by resetting
     * and re-preparing.
     */
    public void stop() {
        if (this.player != null) {
            this.player.stop();
            if(this.progressDisposable!= null ) {
                this.progressDisposable.dispose();
            }
            if(this.positionDisposable!= null ) {
                this.positionDisposable.dispose();
            }
        }
        this.state = State.STOP;
    }

    /**
     * Frees the MediaPlayer and forgets all views. url becomes an empty string, so isCurrentUrl
     * returns false and the next play treats any uri as new and creates a fresh MediaPlayer.
     */
    public void release() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        if (this.progressDisposable != null) {
            this.progressDisposable.dispose();
            this.progressDisposable = null;
        }
        if (this.positionDisposable != null) {
            this.positionDisposable.dispose();
            this.positionDisposable = null;
        }

        imageViews.clear();
        seekBars.clear();
        if (currentTimeViews != null) {
            currentTimeViews.clear();
            currentTimeViews = null;
        }
        if (durationView != null) {
            durationView.clear();
            durationView = null;
        }
        if (lyricView != null) {
            lyricView.clear();
            lyricView = null;
        }
        if (lrcView != null) {
            lrcView.clear();
            lrcView = null;
        }
        this.url = "";
        this.state = State.IDLE;
    }

    /**
     * Disposing the old subscriptions first keeps only one pair of intervals running. Both tick on
     * an io scheduler and deliver on the main thread, where the views are touched.
     */
    public void startProgressTimers() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (positionDisposable != null) {
            positionDisposable.dispose();
        }

        progressDisposable = Observable.interval(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateProgress);
        positionDisposable = Observable.interval(30, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updatePosition);

    }

    /**
     * Each 300 ms tick pushes the live position, in milliseconds, to the seek bars, the time
     * label, both lyric views and the ProgressListener.
     */
    private void updateProgress(Long aLong) throws Throwable {
        if (this.player != null) {
            int position = this.player.getCurrentPosition();
            if (seekBars.size() > 0) {
                for (WeakReference<SeekBar> seekBarWeakRef : seekBars) {
                    if (seekBarWeakRef != null && seekBarWeakRef.get() != null) {
                        seekBarWeakRef.get().setProgress(position);
                    }
                }
            }
            if (this.currentTimeViews != null && this.currentTimeViews.get() != null) {
                this.currentTimeViews.get().setText(TimeFormatter
                        .formatTime(position));
            }

            if (this.lyricView != null && lyricView.get() != null) {
                this.lyricView.get().setCurrentTimeMillis(position);
            }

            if (this.lrcView!=null && this.lrcView.get() !=null){
                this.lrcView.get().setCurrentTimeMillis(position);
            }

            if (this.progressListener != null) {
                this.progressListener.onProgress2(position, this.player.getDuration());
            }
        }
    }

    /**
     * Each 30 ms tick refreshes the cached position and duration and also notifies
     * ProgressListener, so the listener hears from both timers.
     */
    private void updatePosition(Long aLong) throws Throwable {
        if (this.player != null) {
            this.currentPosition = this.player.getCurrentPosition();
            this.duration = this.player.getDuration();
            if (this.progressListener != null) {
                this.progressListener.onProgress2(currentPosition, duration);
            }
        }
    }

    /**
     * Out-of-range targets are ignored. With a 180000 ms track, 200000 or -1 does nothing, while
     * 180000 is accepted.
     */
    public void seekTo(int progress) {
        try {
            if (this.player != null) {
                if (progress < 0 || progress > this.player.getDuration()) {
                    return;
                }
                this.player.seekTo(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getCurrentPosition() {
        return this.currentPosition;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getUrl() {
        return this.url;
    }

    public State getState() {
        return this.state;
    }

    /**
     * Reflects the State field, not MediaPlayer.isPlaying.
     */
    public boolean isPlaying() {
        return this.state == State.PLAYING ;
    }

    /**
     * An empty or null value never matches, even when url is empty after release.
     */
    public boolean isCurrentUrl(String value) {
        return !TextUtils.isEmpty(value) && TextUtils.equals(this.url, value);
    }



    public interface PlayerListener {
        void onStart();

        void onPrepared2(MediaPlayer mediaPlayer);

        void onComplete();

        void onError();
    }

    public interface ProgressListener {
        void onProgress2(long current, long duration);
    }
}
