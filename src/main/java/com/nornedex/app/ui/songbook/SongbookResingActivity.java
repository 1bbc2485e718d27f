/*
 * Loads a song's details by id, downloads its accompaniment, and lets the user record a take over
 * it while the lyrics follow playback. The record button walks a small state machine held in
 * playState: the first tap starts the accompaniment, and once it is prepared the microphone
 * recorder starts too. A later tap stops both, and further taps play back, pause and resume the
 * recorded file on the same MediaPlayer. A 300 ms timer copies the player position into the seek
 * bar and lyric view. The complete button hands the recorded path, song id and duration to
 * SongbookPublisherActivity.
 */
package com.nornedex.app.ui.songbook;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.databinding.ActivitySongbookResingBinding;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SongbookResingActivity extends BaseActivity<ActivitySongbookResingBinding> {

    // Recording / playback states driving the record button
    private static final int STATE_IDLE = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_STOPPED = 3;
    private static final int STATE_PLAYING = 4;
    private static final int STATE_PLAYBACK_READY = 5;
    private static final int STATE_PAUSED = 6;
    /**
     * Song id from the launching intent; values of zero or less close the screen.
     */
    private int musicId;
    private SongbookBean songbook;
    /**
     * Kept so onDestroy can cancel an in-flight detail request.
     */
    private Call<ObjectModel<SongbookBean>> detailCall;

    private LoadingPopupView loadingPopup;
    /**
     * Set after the first download failure, so a refreshed play URL is tried at most once.
     */
    private boolean downloadRetried = false;

    /**
     * A single player serves both the accompaniment and, after reset, the recorded take.
     */
    private MediaPlayer player;
    private Disposable progressSubscription;
    private RecordManager recorder;
    /**
     * Tracks whether the right channel is audible; the player starts with it muted.
     */
    private boolean originalEnabled = false;
    /**
     * Latest elapsed recording time in milliseconds, as reported by the recorder's time listener.
     */
    private long recordDuration = 0;
    /**
     * Absolute path of the finished recording; it stays null until the recorder reports a result.
     */
    private String recordPath;
    private String recordDir;

    /**
     * Current position in the record-button state machine; the seek bar compares it numerically
     * against STATE_STOPPED.
     */
    private int playState = STATE_IDLE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        musicId = getIntent().getIntExtra("musicId", 0);
        // Android requires super.onCreate before the activity finishes, hence the call inside this
        // early-exit branch too.
        if (musicId <= 0) {
            ToastUtil.showToastOnMain("参数错误");
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

        PlayerManager.bindService();
        StatusBarUtils.applyTransparentStatusBar(this);

        recorder = RecordManager.getInstance();
        recorder.init(MusicApp.getInstance(), true);
        // With a files dir of /data/.../files this yields "/data/.../files/Record/", the folder
        // where takes are written.
        recordDir = String.format(Locale.getDefault(), "%s/Record/", getFilesDir());
    }

    @Override
    protected void onDestroy() {
        // Releases the timer, player, recorder and pending request so no callback touches the
        // views after destruction.
        if (progressSubscription != null) {
            progressSubscription.dispose();
            progressSubscription = null;
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.lyricView.setTouchable(false);
        binding.lyricView.setIndicatorShow(false);
        binding.lyricView.setShowHighTextOneByOne(true);

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.originalAudioText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setVolume takes left and right gains, so (1,0) plays the left channel only and
                // (1,1) plays both.
                if (player == null) return;
                if (originalEnabled) {
                    player.setVolume(1.0f, 0.0f);
                    originalEnabled = false;
                    binding.originalAudioText.setTopImage(R.drawable.ic_songbook_original_ban);
                } else {
                    player.setVolume(1.0f, 1.0f);
                    originalEnabled = true;
                    binding.originalAudioText.setTopImage(R.drawable.ic_songbook_original);
                }
            }
        });

        binding.songPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain play/pause of whatever the player currently holds; the progress timer runs
                // only while it plays.
                if (player == null) return;
                if (player.isPlaying()) {
                    binding.songPlayIcon.setImageResource(R.drawable.ic_play);
                    player.pause();
                    if (progressSubscription != null) progressSubscription.dispose();
                } else {
                    binding.songPlayIcon.setImageResource(R.drawable.ic_pause);
                    player.start();
                    startProgressTimer();
                }
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the player, clears progress and lyrics, hides both action buttons and
                // returns to STATE_IDLE, so the next record tap starts a fresh take.
                player.stop();
                if (progressSubscription != null) progressSubscription.dispose();
                binding.progressBar.setProgress(0);
                binding.lyricView.setCurrentTimeMillis(0L);
                binding.songPlayIcon.setImageResource(R.drawable.ic_play);
                binding.cancelButton.setVisibility(View.GONE);
                binding.completeButton.setVisibility(View.GONE);
                binding.recordStatusGif.setImageResource(R.drawable.ic_songbook_chorus_txt);
                playState = STATE_IDLE;
            }
        });

        binding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                // Passes recordPath and recordDuration as the recorder last reported them.
                SongbookPublisherActivity.start(SongbookResingActivity.this, recordPath, songbook.getId(), recordDuration);
            }
        });

        binding.startRecordLayout.setOnClickListener(new View.OnClickListener() {

            private void handlePermissionResult(Boolean granted) throws Throwable {
                if (granted) {
                    startRecording();
                } else {
                    PermissionUtils.showRecordAudioTip(SongbookResingActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                // IDLE starts a take; RECORDING stops it; STOPPED and PLAYBACK_READY reload the
                // recorded file; PAUSED resumes; PLAYING pauses.
                switch (playState) {
                    case STATE_IDLE:
                        // Recording starts only when microphone permission is granted; takes go
                        // to the private folder.
                        String[] perms = {Manifest.permission.RECORD_AUDIO};
                        if (EasyPermissions.hasPermissions(SongbookResingActivity.this, perms)) {
                            startRecording();
                        } else {
                            PermissionUtils.requestPermissions(SongbookResingActivity.this, perms, (granted) -> {
                                handlePermissionResult(granted);
                            });
                        }
                        break;
                    case STATE_RECORDING:
                        binding.recordStatusGif.setImageResource(R.drawable.ic_play);
                        binding.cancelButton.setVisibility(View.VISIBLE);
                        binding.completeButton.setVisibility(View.VISIBLE);
                        // Sets STATE_STOPPED and stops both the accompaniment and the recorder.
                        stopPlayback();
                        break;
                    case STATE_STOPPED:
                    case STATE_PAUSED:
                    case STATE_PLAYBACK_READY:
                        binding.recordStatusGif.setImageResource(R.drawable.ic_pause);
                        binding.cancelButton.setVisibility(View.VISIBLE);
                        binding.completeButton.setVisibility(View.VISIBLE);
                        if (playState == STATE_PAUSED) {
                            resumePlayback();
                        } else {
                            // Reloads the recorded file; starting playback and moving to
                            // STATE_PLAYING are left to the prepared listener set in
                            // preparePlayer.
                            prepareRecordedPlayback();
                        }
                        break;
                    case STATE_PLAYING:
                        binding.recordStatusGif.setImageResource(R.drawable.ic_play);
                        pausePlayback();
                        break;
                }
            }
        });

        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because the bar's max is set to the player's
                // duration.
                binding.lyricView.setCurrentTimeMillis(seekBar.getProgress());
                // Seeking is only allowed before the recording has been stopped
                if (player != null && (playState < STATE_STOPPED)) {
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // onCreate has already closed a screen without a song id.
        if (musicId <= 0) return;

        // The popup stays up through the detail request and the audio download; each failure path
        // and the download success dismiss it.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .isLightNavigationBar(true)
                .asLoading("加载中...");
        loadingPopup.show();
        // Assigning detailCall inline keeps the handle that onDestroy cancels.
        ApiManager.getObject(detailCall = apiService.getMusicLibraryDetail(musicId), new NormalRequestCallBack<ObjectModel<SongbookBean>>() {
            @Override
            public void success(ObjectModel<SongbookBean> data) {
                if (binding != null && data != null && data.getData() != null) {
                    songbook = data.getData();
                    // Starts the download before filling the views; recording later reads the
                    // downloaded file.
                    prepareKaraokeAudio();

                    binding.musicNameText.setText(songbook.getName());
                    binding.songNameText.setText(songbook.getName());
                    binding.userNameText.setText(songbook.getContent());
                    ImageLoader.loadAvatar(SongbookResingActivity.this, binding.userHeadImage, songbook.getPoster());
                    binding.lyricView.setLyricContent(songbook.getLyric());
                    // This second write replaces the content text set just above, so the view ends
                    // up showing the singer.
                    binding.userNameText.setText(songbook.getSinger());
                    return;
                }
                // Reached when the view is gone or the response carries no song; the screen closes
                // in both cases.
                if (loadingPopup != null) loadingPopup.dismiss();
                ToastUtil.showToastOnMain("未获取到歌曲信息");
                finish();
            }

            @Override
            public void error(String err) {
                super.error(err);
                if (loadingPopup != null) loadingPopup.dismiss();
                ToastUtil.showToastOnMain("未获取到歌曲信息");
                finish();
            }
        });
    }



    /**
     * Downloads the accompaniment for the current songbook and, on success, only dismisses the
     * loader. startRecording later finds the file through AudioDownloader.getLocalFilePath using
     * the same id, name and play URL, not through audioPath.
     */
    private void prepareKaraokeAudio() {
        AudioDownloader.download(
                songbook.transToKaraokeBean(),
                new AudioDownloader.DownloadListener() {
                    @Override
                    public void onSuccess(String audioPath) {
                        if (loadingPopup != null) loadingPopup.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On the first failure refresh the play url and retry once
                        if (!downloadRetried) {
                            AudioDownloader.fetchPlayUrl(songbook.transToKaraokeBean(), new AudioDownloader.AudioDownloadErrorCallback() {
                                @Override
                                public void onFailure(String msg) {
                                    if (loadingPopup != null) loadingPopup.dismiss();
                                    ToastUtil.showToastOnMain("歌曲加载失败");
                                }

                                @Override
                                public void onSuccess(String play_url) {
                                    // Storing the fresh URL before recursing makes the retry, and
                                    // the later local-path lookup, use it.
                                    songbook.setPlayUrl(play_url);
                                    prepareKaraokeAudio();
                                }
                            });
                        } else {
                            if (loadingPopup != null) loadingPopup.dismiss();
                            ToastUtil.showToastOnMain("歌曲加载失败");
                        }
                        // Set once this failure has been handled. A first failure starts one URL
                        // refresh; a second failure reaches the else branch and only shows the
                        // error.
                        downloadRetried = true;
                    }

                    @Override
                    public void onProgress(int p, int total) {

                    }
                }
        );
    }

    /**
     * Entry point for other screens; the id travels as the "musicId" int extra read in onCreate.
     */
    public static void start(Context context, int musicId) {
        Intent intent = new Intent(context, SongbookResingActivity.class);
        intent.putExtra("musicId", musicId);
        context.startActivity(intent);
    }

    private void preparePlayer(String path) {
        try {
            // Any earlier player is released before a new one replaces it, so only one MediaPlayer
            // is held at a time.
            if (player != null) player.release();
            player = new MediaPlayer();
            player.setDataSource(MusicApp.getInstance(), Uri.parse(path), AppConfig2.getRefererHeaders());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation is asynchronous; playback, the duration display and the recorder start
            // only in onPrepared below.
            player.prepareAsync();
            // Right channel stays muted until the original track is switched on
            player.setVolume(1, 0);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    // Duration is in milliseconds and drives both the bar max and the label;
                    // 215000 ms shows as "215''".
                    binding.progressBar.setMax(player.getDuration());
                    binding.timeText.setText(String.format("%s''", player.getDuration() / 1000));
                    startProgressTimer();
                    // In IDLE this is the accompaniment, so the recorder starts only once the
                    // backing track is actually playing, keeping the take aligned with it.
                    if (playState == STATE_IDLE) {
                        playState = STATE_RECORDING;
                        recorder.start();
                    } else if (playState == STATE_STOPPED || playState == STATE_PLAYBACK_READY) {
                        playState = STATE_PLAYING;
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Only an error during the initial load closes the screen; later errors leave
                    // it open.
                    if (playState == STATE_IDLE) {
                        ToastUtil.showToastOnMain("音源初始化失败，请重试");
                        finish();
                    }
                    // Returning false tells MediaPlayer the error was not handled, which makes it
                    // invoke the completion listener as well.
                    return false;
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the accompaniment ends during a take, stopPlayback below also stops the
                    // recorder. When the recorded take ends, it returns the state to STOPPED so
                    // the next tap replays it.
                    if (progressSubscription != null) progressSubscription.dispose();
                    if (binding != null) {
                        binding.songPlayIcon.setImageResource(R.drawable.anim_mic);
                        binding.recordStatusGif.setImageResource(R.drawable.ic_play);
                        binding.cancelButton.setVisibility(View.VISIBLE);
                        binding.completeButton.setVisibility(View.VISIBLE);
                        stopPlayback();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastOnMain("歌曲加载失败");
            // Restores the idle button image after a failure to set up the source.
            if (binding != null) binding.recordStatusGif.setImageResource(R.drawable.ic_songbook_chorus_txt);
        }
    }

    /**
     * Called on every startRecording, replacing any earlier listeners so each take updates
     * recordDuration and recordPath.
     */
    private void registerRecorderListeners() {
        recorder.setRecordTimeListener(new com.zlw.main.recorderlib.recorder.listener.RecordTimeListener() {
            @Override
            public void onRecordTime(long timeMillis) {
                recordDuration = timeMillis;
            }
        });
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                recordPath = file.getAbsolutePath();
            }
        });
    }

    /**
     * Runs on the main thread every 300 ms; it reads the player position and mirrors it to the bar
     * and lyrics, skipping the views once binding is null.
     */
    private void updateProgress(Long aLong) throws Throwable {
        if (player != null) {
            int cur = player.getCurrentPosition();
            if (binding != null) {
                binding.progressBar.setProgress(cur);
                binding.lyricView.setCurrentTimeMillis(cur);
            }
        }
    }

    private void stopPlayback() {
        playState = STATE_STOPPED;
        if (player != null) player.stop();
        // The progress reset happens only when a timer subscription exists.
        if (progressSubscription != null) {
            progressSubscription.dispose();
            binding.progressBar.setProgress(0);
            binding.lyricView.setCurrentTimeMillis(0L);
        }
        if (recorder != null) recorder.stop();
    }

    /**
     * The timer is left running, so it keeps polling the unchanged paused position.
     */
    private void pausePlayback() {
        if (player != null) {
            playState = STATE_PAUSED;
            player.pause();
        }
    }

    private void prepareRecordedPlayback() {
        try {
            // Without a finished recording this returns and playback stays idle, although the
            // buttons above were already updated.
            if (TextUtils.isEmpty(recordPath)) return;
            player.reset();
            player.setDataSource(recordPath);
            // Synchronous prepare, so the recorded file is ready when this returns; failures are
            // only logged.
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProgressTimer() {
        // Polls on an io-scheduled interval but delivers to the main thread, because
        // updateProgress touches views.
        progressSubscription = Observable.interval(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress);
    }

    private void resumePlayback() {
        if (player != null) {
            playState = STATE_PLAYING;
            player.start();
        }
    }

    /**
     * Hides the action buttons, configures the recorder, then loads the accompaniment; the
     * recorder itself starts later, from onPrepared.
     */
    private void startRecording() {
        binding.recordStatusGif.setImageResource(R.drawable.ic_songbook_recording);
        binding.cancelButton.setVisibility(View.GONE);
        binding.completeButton.setVisibility(View.GONE);

        // A take that is still running is stopped first, so the new configuration applies to a
        // fresh recording.
        if (recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) recorder.stop();
        recorder.changeFormat(RecordConfig.RecordFormat.MP3);
        // Each change reads the current config, adjusts one setting and writes it back: an 11025
        // Hz sample rate, then encoding config 2.
        recorder.changeRecordConfig(recorder.getRecordConfig().setSampleRate(11025));
        recorder.changeRecordConfig(recorder.getRecordConfig().setEncodingConfig(2));
        recorder.changeRecordDir(recordDir);
        registerRecorderListeners();

        // Rebuilds the downloaded file's local path from the same id, name, play URL and extension
        // that the download used.
        preparePlayer(AudioDownloader.getLocalFilePath(songbook.getId(), songbook.getName(), songbook.getPlayUrl(), ".mp3"));
    }

    @Override
    protected ActivitySongbookResingBinding createBinding() {
        return ActivitySongbookResingBinding.inflate(getLayoutInflater());
    }
}
