/*
 * Records a new vocal over a work's accompaniment and uploads it as a re-sing. The work comes from
 * a "work" JSON extra, or is fetched by id in initData, and bindWork shows its lyrics, name,
 * author and cover. Starting a recording first prepares the accompaniment in the shared
 * mediaPlayer. Only once it plays do a 500 ms Rx tick (which drives updateProgress) and the WAV
 * recorder start. When the track ends, stopRecordingAndPlayback halts everything, the recorder
 * hands back its file, and playRecording loops it in the same mediaPlayer field. Saving uploads
 * the file to OSS, then creates a resource, then posts the re-sing.
 */
package com.nornedex.app.ui.player;

import android.Manifest;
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
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityNewResingBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 重唱播放页
 */

public class NewResingActivity extends BaseActivity<ActivityNewResingBinding> {

    /**
     * This player is shared: it plays the accompaniment while recording and the recorded file
     * afterwards, and each use releases the previous instance.
     */
    private MediaPlayer mediaPlayer;
    private int workId;
    private Call<ObjectModel<Work>> workCall;
    private Work work;
    private Disposable progressSubscription;
    private RecordManager recorder;
    /**
     * Set in onPrepared before the tick starts, so updateProgress always divides by and compares
     * against a real length.
     */
    private int durationMs = 0;
    private String durationText = "";
    private int positionMs = 0;
    private String positionText = "";
    private boolean recording = false;
    private boolean workLoaded = false;
    /**
     * Gates the recorder result: when false, the file produced by stopping a recording is ignored.
     * Retry clears it, and the normal end of a track sets it again before the recorder is stopped.
     */
    private boolean recordingActive = true;
    private String recordFilePath;
    private String recordDir;
    /**
     * Set only when the recorded file has been prepared for playback; the save button requires it
     * to be at least 5000 ms.
     */
    private int recordedLengthMs = 0;

    @Override
    protected ActivityNewResingBinding createBinding() {
        return ActivityNewResingBinding.inflate(getLayoutInflater());
    }

    // 准备播放器
    public void preparePlayer(final OnReadyListener listener) {
        // An existing player is released first, so only one MediaPlayer is ever held in the field.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // The accompaniment URL comes from the work's composition resource and is opened with
            // the app's referer headers.
            String playUrl = work.getCompositionResource() != null ? work.getCompositionResource().getContent() : null;
            mediaPlayer.setDataSource(this, Uri.parse(playUrl), AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();

            // Attached right after prepareAsync; preparation completes later, so the listener is
            // in place when it fires.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    String durationLog = "" + mediaPlayer.getDuration();
                    binding.seekBar.setEnabled(true);
                    // The seek bar, progress bar and end label all use this length in
                    // milliseconds; a 200000 ms track shows "03:20".
                    durationMs = mediaPlayer.getDuration();
                    durationText = formatDuration(durationMs);
                    binding.seekBar.setMax(durationMs);
                    binding.progressBar.setMax(durationMs);
                    binding.endTime.setText(durationText);
                    mediaPlayer.start();
                    // The caller's setup (tick and recorder) runs only after playback has begun,
                    // so the voice lines up with the music.
                    listener.onReady();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Failure puts the screen back to the start state so the user can try again.
            recording = false;
            playing = false;
            binding.recordingBox.setVisibility(View.GONE);
            binding.startBox.setVisibility(View.VISIBLE);
            ToastUtil.showToastOnMain("伴奏加载失败");
        }

    }

    /**
     * Minutes are not wrapped into hours, so 3725000 ms gives "62:05".
     */
    private String formatDuration(int ms) {
        // Minutes and seconds of the length, e.g. 65000 gives "01:05".
        return String.format(Locale.getDefault(), "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /**
     * 停止录音和播放
     */
    private void stopRecordingAndPlayback() {
        binding.recordingBox.setVisibility(View.GONE);
        binding.recorded.setVisibility(View.VISIBLE);
        // Set before rm.stop below, so the file that stop produces is taken by the result listener
        // and played back.
        recordingActive = true;
        MediaPlayer mp = this.mediaPlayer;
        if (mp != null) {
            mp.stop();
        }
        RecordManager rm = recorder;
        if (rm != null) {
            rm.stop();
        }

        // Disposing the tick ends the end-of-track check, so this method does not run again on
        // later ticks.
        Disposable sp = progressSubscription;
        if (sp != null) {
            sp.dispose();
        }
    }

    /**
     * 回放录音
     */
    private void replayRecording() {
        playRecording();
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // The app's main music player is paused so it does not play over the accompaniment or into
        // the microphone.
        PlayerManager.pause();
        // A recording still in progress is stopped first; its result is dropped if recordingActive
        // was cleared by retry.
        if (recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) {
            recorder.stop();
        }
        recording = true;
        playing = true;
        binding.startBox.setVisibility(View.GONE);
        binding.recordingBox.setVisibility(View.VISIBLE);

        preparePlayer(new OnReadyListener() {
            @Override
            public void onReady() {
                // The tick is emitted on an io scheduler and observed on the main thread, so
                // updateProgress can touch views. It acts only while recording is true.
                progressSubscription = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            if (recording) {
                                updateProgress();
                            }
                        });

                // The recorder is set to WAV at 44100 Hz, with channel and encoding given as raw
                // values, and it writes into recordDir.
                recorder.changeFormat(RecordConfig.RecordFormat.WAV);
                recorder.changeRecordConfig(recorder.getRecordConfig().setSampleRate(44100));
                recorder.changeRecordConfig(recorder.getRecordConfig().setChannelConfig(12));
                recorder.changeRecordConfig(recorder.getRecordConfig().setEncodingConfig(2));
                recorder.changeRecordDir(recordDir);

                // The result listener is set before start, so the file from this session reaches
                // playRecording.
                listenForRecordFile();
                recorder.start();
            }
        });
    }

    /**
     * 播放录音
     */
    public void playRecording() {
        try {
            // This is also reached from the completion and recorder callbacks, so it returns once
            // the activity is finishing.
            if (isFinishing()) return;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, Uri.parse(recordFilePath), AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // The seek bar is disabled during playback of the recording, and the recorded
                    // length is taken here for the save check.
                    binding.seekBar.setEnabled(false);
                    mediaPlayer.start();
                    recordedLengthMs = mediaPlayer.getDuration();
                }
            });

            // On completion the method calls itself, so the recording loops, with a fresh player
            // on each pass.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playRecording();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新进度条
     */
    private void updateProgress() {

        // Reset to 0 so that, with no player, the views show the start.
        positionMs = 0;

        if (mediaPlayer != null) {
            positionMs = mediaPlayer.getCurrentPosition();
        }
        positionText = formatDuration(positionMs);

        binding.lyricView.setCurrentTimeMillis(positionMs); // 更新同步歌词

        binding.seekBar.setProgress(positionMs);
        binding.startTime.setText(formatDuration(positionMs));

        // 更新进度条
        binding.recordingButton.setProgress(positionMs * 100f / durationMs);
        binding.progressBar.setProgress(positionMs);

        // 检查是否到达歌曲结尾
        if (positionMs >= durationMs) {

            stopRecordingAndPlayback();

            // 提示录制已结束
            binding.titleBar.getCenterSubTextView().setText("录制已结束");

        }
        // The listener is set again on every tick. It seeks only for drags made by the user while
        // the player is playing.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 当用户开始拖动 SeekBar 时的回调
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当用户停止拖动 SeekBar 时的回调
            }
        });
    }

    /**
     * Once recording stops, the recorder delivers the WAV file here; its path is kept for playback
     * and upload.
     */
    private void listenForRecordFile() {
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                if (recordingActive) {
                    recordFilePath = file.getAbsolutePath();
                    replayRecording();
                }
            }
        });
    }

    /**
     * playing follows recordingButton and paused follows the pause-recording button; the two are
     * tracked separately.
     */
    private boolean playing, paused = false;

    @Override
    protected void initViews() {
        super.initViews();

        // 禁止歌词可点击操作
        binding.lyricView.setTouchable(false);
        // 禁止歌词界面指示行的显示
        binding.lyricView.setIndicatorShow(false);

        // When the work came from the intent extra, initData returns early without fetching, so
        // the views are bound here instead.
        if (workLoaded) {
            bindWork();
        }
        binding.titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recorder = RecordManager.getInstance();
        recorder.init(MusicApp.getInstance(), true);
        // Recordings go into a Record folder under the app's root path.
        recordDir = String.format(Locale.getDefault(), "%s/Record/", FileUtils.getRootPath());

        // 点击开始录音
        binding.playButton.setOnClickListener(this::onRecordClick);

        // 点击重新录制
        View.OnClickListener replayListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is stopped and released only if it is playing; startRecording's
                // preparePlayer releases any other instance.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (progressSubscription != null) {
                    progressSubscription.dispose();
                    progressSubscription = null;
                }
                // Cleared so the file from the interrupted recording is not played back;
                // stopRecordingAndPlayback sets it again at the end of the new take.
                recordingActive = false;
                startRecording();

                // 重置进度显示
                binding.lyricView.setCurrentTimeMillis(0);
                binding.startBox.setVisibility(View.GONE);
                binding.recordingBox.setVisibility(View.VISIBLE);
                binding.recorded.setVisibility(View.GONE);
            }
        };

        binding.retryButton.setOnClickListener(replayListener);
        binding.retry2Button.setOnClickListener(replayListener);

        binding.recordingButton.setState(1);
        binding.recordingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playing toggles the accompaniment and recorder together; this is tracked apart
                // from paused, which the pause-recording control uses.
                if (playing) {
                    playing = false;
                    mediaPlayer.pause();
                    recorder.pause();
                } else {
                    playing = true;
                    mediaPlayer.start();
                    recorder.resume();
                }
            }
        });

        // 点击暂停或继续录音
        binding.recordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label always shows the action the next click will take.
                if (paused) {
                    resumeRecording();
                    mediaPlayer.start();
                    paused = false;
                    binding.pauseText.setText("暂停录音");
                } else {
                    pauseRecording();
                    mediaPlayer.pause();
                    paused = true;
                    binding.pauseText.setText("继续录音");
                }
            }
        });

        // 点击录音完成
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // recordedLengthMs stays 0 until the recording has been prepared for playback, so
                // saving before that is refused too.
                if (recordedLengthMs < 5000) {
                    ToastUtil.showToastOnMain("录音不得少于5秒");
                    return;
                }

                Random random = new Random();

                // The object name is a random integer in [0, 99999999) plus ".wav", placed under
                // the "resing" area for the current user.
                String objectKey = AliyunOSS.INS.createReSingObject(
                        String.valueOf(random.nextInt(99999999)) + ".wav",
                        "resing",
                        UserSession.getUserId());

                AliyunOSS.INS.upload(recordFilePath, objectKey, new AliyunOSS.UploadListener() {
                    @Override
                    public void onStart() {
                        WaitDialog.show(NewResingActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(PutObjectResult response) {
                        // Upload results arrive on a worker thread; the requests and dialogs run on the main thread.
                        runOnUiThread(() -> {
                            WaitDialog.dismiss();
                            Resource resource = new Resource();
                            resource.setContent(objectKey);
                            resource.setType(3);
                            resource.setAuthor("");
                            // The size is whole seconds, truncated: 65432 ms becomes 65.
                            resource.setSize(recordedLengthMs / 1000);

                            ApiManager.post(apiService.createResource(resource), new LoadingRequestCallBack<ObjectModel<Resource>>(NewResingActivity.this) {
                                @Override
                                public void success(ObjectModel<Resource> data) {

                                    // The re-sing links the source work id to the id of the
                                    // resource just created, so these steps must run in this
                                    // order.
                                    Work work = new Work();
                                    work.setSourceWorkId(workId);
                                    work.setSingId(data.getData().getId());
                                    work.setStatus(1);

                                    ApiManager.post(apiService.workResing(work), new LoadingRequestCallBack<BaseModel>(NewResingActivity.this) {
                                        @Override
                                        public void success(BaseModel data) {
                                            ToastUtil.showToastOnMain("上传成功");
                                            // The screen closes only after both server requests
                                            // succeed.
                                            finish();
                                        }
                                    });
                                }
                            });
                        });
                    }

                    @Override
                    public void onFail(com.alibaba.sdk.android.oss.ClientException clientError, com.alibaba.sdk.android.oss.ServiceException serviceError) {
                        runOnUiThread(() -> {
                            WaitDialog.dismiss();
                            ToastUtil.showToastOnMain("上传失败");
                        });

                    }
                });
            }
        });
    }

    // 暂停录音
    private void pauseRecording() {
        recorder.pause();
    }

    // 恢复录音
    private void resumeRecording() {
        recorder.resume();
    }



    public void bindWork() {
        // Called both from initViews and from the network callback, so it returns until both the
        // views and the work exist.
        if (binding == null || work == null) return;
        // 更新界面
        String lrcString = work.getLyricResource() != null ? work.getLyricResource().getContent() : null;

        if (!TextUtils.isEmpty(lrcString)) {
            binding.lyricView.setLyricContent(lrcString);
        } else {
            // With no lyric text, a placeholder message is shown in the lyric view instead.
            binding.lyricView.setLyricContent("该曲目未上传歌词");
        }

        binding.lyricView.setCurrentTimeMillis(0);
        binding.titleBar.getCenterTextView().setText(work.getName());
        binding.workName.setText(work.getName());
        binding.workAuthor.setText(work.getUserInfo() != null ? "创作者：" + work.getUserInfo().getNickName() : "创作者：未知");

        ImageLoader.loadImageWithPlaceholder(this, binding.workImage, work.getCoverImage(), R.drawable.ic_default_cover);
    }

    private void onRecordClick(View v) {
        final String permissions[] = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };

        // Storage and microphone access are both required. Even with both granted, recording waits
        // until the work has loaded.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (workLoaded) {
                startRecording();
            } else {
                ToastUtil.showToastOnMain("尚未准备就绪");
            }
        } else {
            PermissionUtils.requestPermissions(this, permissions, this::onPermissionResult);
        }
    }

    /**
     * Handles the permission request result with the same readiness check as a direct click; on
     * denial it shows the record-audio tip.
     */
    private void onPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            if (workLoaded) {
                startRecording();
            } else {
                ToastUtil.showToastOnMain("尚未准备就绪");
            }
        } else {
            PermissionUtils.showRecordAudioTip(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // A work passed in the intent extra needs no fetch.
        if (work != null) return;

        HashMap<String, String> params = new HashMap<>();

        // workId is 0 when neither extra supplied a work, so the screen closes.
        if (workId == 0) {
            ToastUtil.showToastOnMain("该歌曲不存在");
            finish();
            return;
        }

        params.put("id", workId + "");

        // The call is kept so onDestroy can cancel it if the screen closes first.
        workCall = apiService.workDetail(params);
        ApiManager.getObject(workCall, new LoadingRequestCallBack<ObjectModel<Work>>(this) {
            @Override
            public void success(ObjectModel<Work> data) {
                // workLoaded is set before bindWork, so the record button is enabled from then on.
                workLoaded = true;
                work = data.getData();
                bindWork();
            }
        });

    }

    /**
     * Lets preparePlayer tell startRecording that the accompaniment has started playing.
     */
    public interface OnReadyListener {
        void onReady();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The player and the recorder are released here as well, since leaving mid-take would
        // otherwise leave them running.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (recorder != null) {
            recorder.stop();
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A "work" JSON extra takes precedence; "workId" is read only when that yields no work.
        String json = getIntent().getStringExtra("work");

        String createLog = "create" + json;

        if (json != null) {
            // The extra is parsed with fastjson; a work found there also supplies workId and
            // counts as loaded.
            this.work = com.alibaba.fastjson.JSON.parseObject(json, Work.class);
        }

        String workLog = "create" + json;

        if (this.work == null) {
            // A missing id is toasted and closed in initData.
            this.workId = getIntent().getIntExtra("workId", 0);
        } else {
            workLoaded = true;
            this.workId = work.getId();
        }

        // work, workId and workLoaded are all set before super.onCreate runs.
        super.onCreate(savedInstanceState);
        // 播放器音乐暂停
        PlayerManager.pause();
    }

    @Override
    protected void onDestroy() {
        if (workCall != null) {
            workCall.cancel();
            workCall = null;
        }

        // Disposed first, so no tick touches views or a released player during teardown.
        if (progressSubscription != null) {
            progressSubscription.dispose();
            progressSubscription = null;
        }

        if (recorder != null) {
            // The listener is cleared before stop, so the final file does not start playRecording
            // on a closing screen.
            recorder.setRecordResultListener(null);
            recorder.stop();
            recorder = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
