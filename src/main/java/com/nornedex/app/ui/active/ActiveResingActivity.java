/*
 * Screen where a user previews a song, records their own take of it for up to 61 seconds, plays
 * the take back and uploads it, while a list of other users' takes can be browsed and played. One
 * MediaPlayer field serves all three kinds of playback: the song preview through playUrl, the
 * user's own take through playRecordedFile, and other takes through playWithCallback with
 * progressCallback. Recording runs through the RecordManager singleton; when it hands back the
 * finished file, the file is played, and that playback sets recordDuration, which the upload check
 * needs. Upload sends the file to object storage first, then two API calls create a resource and a
 * resing work, and a ChorusUpdateEvent is posted before the screen closes.
 */
package com.nornedex.app.ui.active;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.ActiveWork;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ActivityActiveResingBinding;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.adapter.ActiveResingAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.view.CountDownView;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The binding and apiService fields used throughout are inherited from BaseActivity; createBinding
 * supplies the inflated ActivityActiveResingBinding.
 */
public class ActiveResingActivity extends BaseActivity<ActivityActiveResingBinding> {

    /**
     * Intent extra key under which start() passes the work as a JSON string for initViews to
     * parse.
     */
    public static final String RE_SING_WORK_KEY = "re_sing_work";
    /**
     * Parsed from the launch extra; supplies the preview link, lyric, names, id and the index used
     * in the event posted after upload.
     */
    private ActiveWork activeWork;
    /**
     * True while the song preview is meant to be playing; the preview button toggles it, and
     * resetPlayer and the record button set it to false.
     */
    private boolean playing;
    private RecordManager recorder;
    /**
     * Folder under FileUtils.getRootDir() that the recorder writes into; it is applied to the
     * recorder before each take in startRecording.
     */
    private String recordDir;
    /**
     * Absolute path of the last finished take, filled by the record result listener and read by
     * the upload handler.
     */
    private String recordPath;
    private String durationText = "";
    /**
     * Length in milliseconds of whatever playWithCallback last prepared; it is also the maximum of
     * both seek bars, so their progress is in milliseconds too.
     */
    private int duration = 0;
    /** Length of the user's own take, in milliseconds, set when it is played back. */
    private int recordDuration = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Set by the completion listener so the other-takes ticker shows the full length instead of
     * the player position; cleared by a seek on that bar, by resetPlayer, and when
     * playWithCallback releases a player for a different URL.
     */
    private boolean completed;
    /**
     * Ticker driving the own-take seek bar; replaced on each playRecordedFile and disposed in
     * onDestroy.
     */
    private Disposable progressDisposable;
    /**
     * Ticker driving the other-takes seek bar; replaced each time a take becomes ready and
     * disposed in onDestroy.
     */
    private Disposable seekDisposable;
    private int workId;
    /**
     * URL that playUrl loaded into mediaPlayer. A match lets a second preview tap resume instead
     * of reloading; an empty value forces the next playUrl to release and rebuild the player.
     */
    private String currentUrl = "";

    /**
     * Shared ready callback for other users' takes: it replaces any running ticker with one that
     * every 500 ms copies the position into progressSbOther and otherStartTime.
     */
    private final ProgressCallback progressCallback = new ProgressCallback() {
        @Override
        public void onReady() {
            // Disposing first keeps only one ticker alive when the user jumps between takes.
            if (seekDisposable != null) {
                seekDisposable.dispose();
            }
            // Ticks are produced on an io thread but observed on the main thread because they
            // update views.
            seekDisposable = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        if (mediaPlayer != null) {
                            int position;
                            // After completion the position is pinned to duration so the bar ends
                            // full.
                            if (completed) {
                                position = duration;
                            } else {
                                position = mediaPlayer.getCurrentPosition();
                            }
                            binding.progressSbOther.setProgress(position);
                            binding.otherStartTime.setText(formatTime(position));
                        }
                    });
        }
    };
    /**
     * Index into workList of the take being played; nextIndex and previousIndex move it with
     * wrap-around, and a list tap sets it directly.
     */
    private int currentIndex;
    /**
     * First page of other users' works, set when the list request succeeds; it stays null until
     * then.
     */
    private List<Work> workList;

    /**
     * Called once the player is prepared and started, so callers can begin progress updates that
     * depend on the known duration.
     */
    public interface ProgressCallback {
        void onReady();
    }

    /**
     * Plays the user's finished take. In the ready callback the prepared length is copied into
     * recordDuration, which gates upload, and a 500 ms ticker drives progressSb and startTime,
     * replacing any earlier ticker.
     */
    private void playRecordedFile(String recordPath) {
        playWithCallback(recordPath, new ProgressCallback() {
            @Override
            public void onReady() {
                recordDuration = duration;
                if (progressDisposable != null) {
                    progressDisposable.dispose();
                }
                progressDisposable = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            if (mediaPlayer != null) {
                                int position = mediaPlayer.getCurrentPosition();
                                binding.progressSb.setProgress(position);
                                binding.startTime.setText(formatTime(position));
                            }
                        });
            }
        });
    }

    /**
     * Formats milliseconds as minutes and seconds: 125000 gives 125000/60000 = 2 and 125000/1000 %
     * 60 = 5, so "02:05". Minutes are not folded into hours, so 3600000 shows "60:00".
     */
    private String formatTime(int position) {
        return String.format(Locale.getDefault(), "%02d:%02d", position / 60000, position / 1000 % 60);
    }

    /**
     * Launch helper; workJson must be a serialized ActiveWork, otherwise initViews shows a toast
     * and closes the screen.
     */
    public static void start(Context context, String workJson) {
        Intent intent = new Intent(context, ActiveResingActivity.class);
        intent.putExtra(RE_SING_WORK_KEY, workJson);
        context.startActivity(intent);
    }

    @Override
    protected ActivityActiveResingBinding createBinding() {
        return ActivityActiveResingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The work arrives as JSON and is parsed with fastjson; a missing extra leaves activeWork
        // null.
        String workJson = getIntent().getStringExtra(RE_SING_WORK_KEY);
        if (workJson != null) {
            activeWork = com.alibaba.fastjson.JSON.parseObject(workJson, ActiveWork.class);
        }
        if (activeWork == null) {
            ToastUtil.showToastOnMain("该歌曲不存在");
            // finish() does not return from this method, so the setup below still runs.
            finish();
        } else {
            workId = activeWork.getId();
        }
        super.initViews();
        ImageUtils.loadBlurredResource(this, R.drawable.ic_play_together_default_bg_0, getResources().getColor(R.color.divider), binding.ivBackground, 10);
        // Global playback is paused and the panels are reset to the start state before this
        // screen's own player is used.
        PlayerManager.pause();
        resetPlayer();

        recorder = RecordManager.getInstance();
        recorder.init(MusicApp.getInstance(), true);
        recordDir = String.format(Locale.getDefault(), "%s/Record/", FileUtils.getRootDir());

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.layoutActiveComposition.setOnClickListener(new View.OnClickListener() {
            // Preview toggle: pausing keeps the player, so playUrl can resume it while the URL
            // still matches currentUrl. playing flips only after the call, so the branch reads the
            // old state.
            @Override
            public void onClick(View v) {
                if (playing) {
                    pausePlayback();
                } else {
                    playUrl(activeWork.getMusicLink());
                }
                playing = !playing;
                updatePlayButton(playing);
            }
        });

        binding.layoutSingPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a take stops any preview; stopPlayer clears currentUrl, so the next
                // preview builds a new player instead of calling start() on a stopped one.
                playing = false;
                stopPlayer();
                updatePlayButton(playing);
                // Both storage and microphone permissions are needed; when they are missing, the
                // request result decides through onPermissionResult whether to record or show a
                // tip.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                if (EasyPermissions.hasPermissions(ActiveResingActivity.this, perms)) {
                    binding.layoutActiveComposition.setVisibility(View.GONE);
                    startRecording();
                } else {
                    PermissionUtils.requestPermissions(ActiveResingActivity.this, perms, this::onPermissionResult);
                }
            }

            private void onPermissionResult(Boolean allGranted) throws Throwable {
                if (allGranted) {
                    binding.layoutActiveComposition.setVisibility(View.GONE);
                    startRecording();
                } else {
                    PermissionUtils.showRecordAudioTip(ActiveResingActivity.this);
                }
            }
        });

        binding.layoutSingEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending early stops playback and the recorder, then shows the redo and upload
                // panel; the finished file comes back through the listener bound in
                // bindRecordCallback.
                stopAudio();
                showRecordPanel();
            }
        });

        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same end-of-take steps as the countdown finish listener in startRecording, plus
                // stopping the countdown view and zeroing its progress.
                stopAudio();
                binding.layoutActiveComposition.setVisibility(View.GONE);
                binding.layoutPlayAndEnd.setVisibility(View.GONE);
                binding.layoutResingAndUpload.setVisibility(View.VISIBLE);
                binding.btnFinish.stopCountdown();
                binding.btnFinish.setProgressTime (0);
            }
        });

        binding.layoutResing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redo releases the player fully rather than only stopping it, then resetPlayer
                // brings back the record button and clears the progress labels.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                resetPlayer();
                updatePlayButton(playing);
            }
        });

        binding.layoutUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recordDuration is in milliseconds and is taken from the user's own take when it
                // is played back. Under 5000 ms the upload is refused before anything is sent.
                if(recordDuration < 5000){
                    ToastUtil.showToastOnMain("录音不得少于5秒");
                    return;
                }
                // The object name is a random number from 0 to 99999998 with a .wav suffix, passed
                // to createReSingObject together with "resing" and the user id.
                Random random = new Random();
                AliyunOSS args = AliyunOSS.INS;
                String object = args.createReSingObject(random.nextInt(99999999) + ".wav", "resing", UserSession.getUserId());

                // The local file at recordPath is sent; onStart shows the wait dialog.
                args.upload(recordPath, object, new AliyunOSS.UploadListener() {
                    @Override
                    public void onSuccess(PutObjectResult clientRequest) {
                        // Upload results arrive on a worker thread; the requests and dialogs run on the main thread.
                        runOnUiThread(() -> {
                        Resource resource = new Resource();
                        resource.setContent(object);
                        // Type 3 with a size in whole seconds: 12345 ms becomes 12 by integer
                        // division.
                        resource.setType(3);
                        resource.setAuthor("");
                        resource.setSize(recordDuration/1000);

                        ApiManager.post(apiService.createResource(resource), new LoadingRequestCallBack<ObjectModel<Resource>>(ActiveResingActivity.this) {
                            @Override
                            public void success(ObjectModel<Resource> model) {
                                Work work = new Work();
                                // The new work links to the source work by workId and to the
                                // uploaded audio by the id the server gave the new resource.
                                work.setSourceWorkId(workId);
                                work.setSingId(model.getData().getId());
                                work.setStatus(1);

                                ApiManager.post(apiService.workResing(work), new LoadingRequestCallBack<BaseModel>(ActiveResingActivity.this) {
                                    @Override
                                    public void success(BaseModel model) {
                                        ToastUtil.showToastOnMain("上传成功");
                                        // Every end of the chain, success or error, calls TipDialog.dismiss().
                                        // Keep that true when adding a path.
                                        TipDialog.dismiss();
                                        // The event carries 3 and a poster URL made from the base
                                        // URL, a slash and the work's index.
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new ChorusUpdateEvent(3, AppConfig2.SUMMER_CARNIVAL_POSTER_URL + "/" + activeWork.getInd()));
                                        finish();
                                    }

                                    @Override
                                    public void error(String message) {
                                        super.error(message);
                                        TipDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void error(String message) {
                                super.error(message);
                                TipDialog.dismiss();
                            }
                        });
                        });
                    }

                    @Override
                    public void onFail(com.alibaba.sdk.android.oss.ClientException request, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                        // Failure also arrives off the main thread, so the toast and dismiss are
                        // posted to it.
                        runOnUiThread(() -> {
                            ToastUtil.showToastOnMain("上传失败");
                            TipDialog.dismiss();
                        });
                    }

                    @Override
                    public void onStart() {
                        WaitDialog.show(ActiveResingActivity.this, "上传中");
                    }
                });
            }
        });

        binding.progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    // Progress is in milliseconds because the bar's maximum was set to the
                    // prepared duration; a seek while paused also resumes playback.
                    mediaPlayer.seekTo(seekBar.getProgress());
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            }
        });

        binding.nextPlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextIndex advances currentIndex before the lookup and wraps from the last item
                // to 0, so with 4 works index 3 goes to 0.
                Work work = workList.get(nextIndex());
                if (work == null) {
                    return;
                }
                playWithCallback(work.getSingResource().getContent(), progressCallback);
            }
        });

        binding.preMusicPlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // previousIndex steps back before the lookup and wraps from 0 to the last item, so
                // with 4 works index 0 goes to 3.
                Work work = workList.get(previousIndex());
                if (work == null) {
                    return;
                }
                playWithCallback(work.getSingResource().getContent(), progressCallback);
            }
        });

        binding.playPauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.progressSbOther.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    // Clearing completed lets the ticker follow the player again after a seek back
                    // from the end.
                    completed = false;
                    mediaPlayer.seekTo(seekBar.getProgress());
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the other-takes panel stops the player and returns every panel and time
                // label to the start state.
                binding.layoutOtherResing.setVisibility(View.GONE);
                stopPlayer();
                resetPlayer();
            }
        });
    }

    /**
     * Moves currentIndex back by one and returns it; from 0 it jumps to workList.size() - 1.
     */
    private int previousIndex() {
        if (currentIndex > 0) {
            currentIndex--;
        } else {
            currentIndex = workList.size() - 1;
        }
        return currentIndex;
    }

    /**
     * Moves currentIndex forward by one and returns it; from the last index it jumps to 0.
     */
    private int nextIndex() {
        if (currentIndex < workList.size() - 1) {
            currentIndex++;
        } else {
            currentIndex = 0;
        }
        return currentIndex;
    }

    /**
     * Stops but does not release. Clearing currentUrl makes the next playUrl release and rebuild
     * this player, since a stopped MediaPlayer must be prepared again before start().
     */
    private void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            currentUrl = "";
        }
    }

    private void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    private void resumePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Switches the preview button between its two backgrounds and its two labels; no playback
     * happens here.
     */
    private void updatePlayButton(boolean playing) {
        if (playing) {
            binding.layoutActiveComposition.setBackgroundColor(getResources().getColor(R.color.translucent));
            binding.tvAudition.setText("试听中");
        } else {
            binding.layoutActiveComposition.setBackgroundColor(getResources().getColor(R.color.black_alpha_per30));
            binding.tvAudition.setText("试听");
        }
    }

    private void showRecordPanel() {
        binding.layoutActiveComposition.setVisibility(View.GONE);
        binding.layoutPlayAndEnd.setVisibility(View.GONE);
        binding.layoutResingAndUpload.setVisibility(View.VISIBLE);
    }

    /**
     * Stops any take in progress, sets WAV at 44100 Hz plus the recorder's encoding and channel
     * settings, points it at recordDir, binds the result listener, and starts recording together
     * with a 61000 ms (61 s) countdown. When the countdown ends, the same
     * stop-and-show-upload-panel steps run as for the finish button.
     */
    private void startRecording() {
        PlayerManager.pause();
        if (recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) {
            recorder.stop();
        }

        recorder.changeFormat(RecordConfig.RecordFormat.WAV);
        recorder.changeRecordConfig(recorder.getRecordConfig().setSampleRate(44100));
        recorder.changeRecordConfig(recorder.getRecordConfig().setEncodingConfig(2));
        recorder.changeRecordConfig(recorder.getRecordConfig().setChannelConfig(12));
        recorder.changeRecordDir(recordDir);

        // The listener is bound before start(), so the result of this take reaches
        // playRecordedFile.
        bindRecordCallback();
        binding.btnFinish.setCountdownTime(61000L); // 设置倒计时
        binding.btnFinish.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {
                stopAudio();
                binding.layoutActiveComposition.setVisibility(View.GONE);
                binding.layoutPlayAndEnd.setVisibility(View.GONE);
                binding.layoutResingAndUpload.setVisibility(View.VISIBLE);
                binding.btnFinish.setProgressTime(0);
            }
        });
        recorder.start();
        binding.btnFinish.startCountdown();
        binding.layoutSingPlay.setVisibility(View.GONE);
        binding.layoutSingEnd.setVisibility(View.VISIBLE);
    }

    /**
     * When the recorder hands back the finished file, its path is kept for upload and the take is
     * played at once, which sets recordDuration.
     */
    private void bindRecordCallback() {
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                recordPath = file.getAbsolutePath();
                playRecordedFile(recordPath);
            }
        });
    }

    /**
     * Shared stop for the end button, the finish button and the countdown; stopping the recorder
     * ends the take whose file comes back through bindRecordCallback.
     */
    private void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (recorder != null) {
            recorder.stop();
        }
    }

    /**
     * Preview player. An empty url does nothing. If the player holds the same url it just resumes;
     * otherwise it releases the player and prepares a new one asynchronously, which starts once
     * prepared. Any exception releases the player and shows a failure toast.
     */
    public void playUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (mediaPlayer != null && !currentUrl.equals(url)) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (mediaPlayer != null) {
                resumePlayback();
            } else {
                mediaPlayer = new MediaPlayer();
                Uri uri = Uri.parse(url);
                // Requests carry the headers from AppConfig2.getRefererHeaders().
                mediaPlayer.setDataSource(this, uri, AppConfig2.getRefererHeaders());
                currentUrl = url;
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            ToastUtil.showToastOnMain("播放失败");
        }
    }

    /**
     * Builds a new player for url and clears currentUrl, so a later playUrl does not mistake it
     * for the preview. Once prepared, it stores duration, sets both end labels and both seek bar
     * maxima, starts playback and then calls progressCallback; on completion it sets completed.
     */
    public void playWithCallback(String url, ProgressCallback progressCallback) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // An existing player is stopped and released only when url differs from currentUrl.
            if (mediaPlayer != null && !currentUrl.equals(url)) {
                mediaPlayer.stop();
                completed = false;
                mediaPlayer.release();
                mediaPlayer = null;
            }
            currentUrl = "";
            mediaPlayer = new MediaPlayer();
            Uri uri = Uri.parse(url);
            mediaPlayer.setDataSource(this, uri, AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    duration = mp.getDuration();
                    durationText = formatTime(duration);
                    binding.endTime.setText(durationText);
                    binding.otherEndTime.setText(durationText);
                    binding.progressSbOther.setMax(duration);
                    binding.progressSb.setMax(duration);
                    mp.start();
                    if (progressCallback != null) {
                        progressCallback.onReady();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    completed = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            ToastUtil.showToastOnMain("播放失败");
        }
    }

    /**
     * Returns to the start layout: record button and preview visible, upload panel hidden, both
     * progress bars at 0 and every time label at "--:--". The player itself is not touched.
     */
    public void resetPlayer() {
        binding.layoutPlayAndEnd.setVisibility(View.VISIBLE);
        binding.layoutResingAndUpload.setVisibility(View.GONE);
        binding.layoutSingPlay.setVisibility(View.VISIBLE);
        binding.layoutSingEnd.setVisibility(View.GONE);
        binding.layoutActiveComposition.setVisibility(View.VISIBLE);
        binding.progressSb.setProgress(0);
        binding.startTime.setText("--:--");
        binding.endTime.setText("--:--");
        playing = false;
        binding.progressSbOther.setProgress(0);
        binding.otherStartTime.setText("--:--");
        binding.otherEndTime.setText("--:--");
        completed = false;
    }

    /**
     * Kept so onDestroy can cancel the list request if it is still pending.
     */
    private Call<ListModel<Work>> listCall;

    @Override
    protected void initData() {
        super.initData();

        // Asks for page 1 with 15 works per page.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("pageSize", "15");

        listCall = apiService.workSingList(map);
        ApiManager.getList(listCall, new NormalRequestCallBack<ListModel<Work>>() {
            @Override
            public void success(ListModel<Work> model) {
                // A response that arrives without a binding, or with no list, is dropped and
                // workList stays null.
                if (binding == null) {
                    return;
                }
                if (model == null || model.getData() == null || model.getData().getList() == null) {
                    return;
                }

                workList = model.getData().getList();
                ActiveResingAdapter numberScrollAdapter = new ActiveResingAdapter(ActiveResingActivity.this, workList, new ActiveResingAdapter.OnItemClickListener2() {
                    @Override
                    public void onPositionClick(int position) {
                        binding.layoutOtherResing.setVisibility(View.VISIBLE);
                        currentIndex = position;
                        Work work = workList.get(currentIndex);
                        if (work == null) {
                            return;
                        }
                        playWithCallback(work.getSingResource().getContent(), progressCallback);
                    }
                });
                binding.autoPollRecycler.setLayoutManager(new LinearLayoutManager(ActiveResingActivity.this));
                binding.autoPollRecycler.setAdapter(numberScrollAdapter);
                binding.autoPollRecycler.stopAutoScroll();
                // Auto-scrolling starts only with more than 2 items. stopAutoScroll() comes first so no
                // earlier run keeps going.
                if (workList.size() > 2) {
                    binding.autoPollRecycler.startAutoScroll(scrollHandler);
                }
            }
        });
        // Lets the lyric text scroll inside its view.
        binding.lyric.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (activeWork != null){
            String headImg = activeWork.getHeadImg();
            // When the work has no head image, the signed-in user's avatar is used instead.
            if (TextUtils.isEmpty(headImg)) {
                User user = UserSession.getCurrentUser();
                if (user != null) {
                    headImg = user.getHeadImgUrl();
                }
            }
            ImageLoader.loadImageWithPlaceholder(this,binding.ivUserHead, headImg, R.drawable.ic_default_avatar);

            binding.tvName.setText(activeWork.getName());
            binding.tvAuthor.setText(activeWork.getNickName());
            binding.lyric.setText(activeWork.getLyric());
        }
    }

    /**
     * Handler for the auto-scrolling list: each message moves scrollPosition one step and
     * smooth-scrolls to it, cycling between 2 and workList.size() - 1. With 5 works the positions
     * run 3, 4, 2, 3, 4 and so on; with 3 works it stays at 2.
     */
    Handler scrollHandler = new Handler(Looper.getMainLooper()) {

        // Starts at 2, so with at least 4 works the first message scrolls to position 3.
        int scrollPosition = 2;

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (workList == null) {
                return;
            }
            if (workList.size() < 1) {
                return;
            }
            if (scrollPosition < workList.size() - 1) {
                scrollPosition++;
            } else {
                scrollPosition = 2;
            }

            binding.autoPollRecycler.smoothScrollToPosition(scrollPosition);
        }
    };

    @Override
    public void onBackPressed() {
        // Leaving releases the player and stops the recorder here; mediaPlayer is set to null, so
        // onDestroy skips it.
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (recorder != null) {
            recorder.stop();
        }
        finish();
    }

    /**
     * Teardown order: tickers are disposed so they stop touching views, the record listener is
     * removed before stop so a late result cannot start playback, then the countdown is stopped,
     * the player released and any pending list request cancelled.
     */
    @Override
    protected void onDestroy() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        if (seekDisposable != null) {
            seekDisposable.dispose();
            seekDisposable = null;
        }
        if (recorder != null) {
            recorder.setRecordResultListener(null);
            recorder.stop();
        }
        if (binding != null) {
            binding.btnFinish.stopCountdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (listCall != null) {
            listCall.cancel();
            listCall = null;
        }
        super.onDestroy();

        if (binding != null) {
            binding.autoPollRecycler.stopAutoScroll();
        }
    }
}
