/*
 * Lets the user re-sing an existing work: it plays the work's accompaniment while recording the
 * microphone to a WAV file, shows synced lyrics and progress, then loops the recorded take and can
 * upload it. The work arrives either as JSON in the intent or, when only an id is given, is
 * fetched in initData; either path sets isReady and ends in remakeView, and the play button
 * refuses to record until then. startRecord prepares the accompaniment through playComposition and
 * only in its onReady callback starts a 500 ms polling timer and the recorder. updateLyricPosition
 * drives the UI from the player position and calls completeRecord once playback reaches the
 * duration. The recorder's result listener receives the file and, while isPlayRecord is set,
 * switches the single mediaPlayer field over to looping the take; saving uploads the file,
 * registers it as a resource, then creates the re-sing work from that resource id.
 */
package com.nornedex.app.ui.sing;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.bean.Work;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityNewResingBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.SingleMediaPlayerService;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class NewResingActivity extends BaseActivity<ActivityNewResingBinding> implements SingleMediaPlayerService.PositionListener {


    /**
     * The work being re-sung; null until parsed from the intent or loaded by initData, and the
     * methods that read its lyric, composition and header fields expect it to be set.
     */
    private Work work;
    /**
     * Id of the source work, where 0 means none was supplied; on save it becomes the new work's
     * sourceWorkId.
     */
    private int workId;
    /**
     * Kept so onDestroy can cancel the detail request if it is still pending.
     */
    private Call<ObjectModel<Work>> workDetailCall;
    /**
     * One player shared by the accompaniment and by playback of the recorded take; the retry,
     * playback and exit paths stop and release the old instance before dropping it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Accompaniment length in milliseconds, set in onPrepared; updateLyricPosition compares the
     * polled position against it to detect the end.
     */
    private int duration = 0;
    private String durationText = "";
    private int position = 0;
    private String positionText = "";
    /**
     * Set by startRecord; timer ticks update the UI only while it is true.
     */
    private boolean isStart = false;
    /**
     * True once work is known; both record paths behind the play button check it.
     */
    private boolean isReady = false;
    /**
     * The 500 ms polling subscription; disposed on completion, retry and destroy.
     */
    private Disposable disposable;
    private RecordManager recordManager;
    private String recordDir;
    private String recordFile;
    /**
     * Toggle state for recordingBtn: a tap while false starts both player and recorder, a tap
     * while true pauses both.
     */
    private boolean isRecording;
    /**
     * Whether a delivered recording should be played back; retry clears it so a file produced by
     * stopping the discarded take is ignored, and completeRecord sets it again before stopping the
     * recorder.
     */
    private boolean isPlayRecord = true;
    /**
     * Length of the current take in milliseconds, known only once its playback is prepared; saving
     * needs at least 5000.
     */
    private int recordDuration = 0;
    private boolean isRecordPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // work, workId and isReady are settled before super.onCreate runs.
        String workJson = getIntent().getStringExtra("work");
        Log.d("xek", "create" + workJson);
        if (workJson != null) {
            work = JSON.parseObject(workJson, Work.class);
        }
        Log.d("xek", "create" + workJson);

        if (work == null) {
            workId = getIntent().getIntExtra("workId", 0);
            // With neither a work nor an id the activity is finished; finish() does not return, so
            // the rest of onCreate still runs.
            if (workId == 0) {
                ToastUtils.show("该歌曲不存在");
                finish();
            }

        } else {
            // A work passed in is usable at once; otherwise isReady waits for the detail request
            // in initData.
            isReady = true;
            workId = work.getId();
        }
        super.onCreate(savedInstanceState);

        // Stops app-wide playback so it cannot mix with the accompaniment, and registers for
        // position callbacks that onPosition forwards to the lyric view; onDestroy unregisters.
        PlayerManager.stop();
        SingleMediaPlayerService.INS.registerListener(this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The lyric view is display-only here; it is driven by the player position, not by touch.
        binding.lyric.setTouchable(false);
        binding.lyric.setIndicatorShow(false);

        // Covers a work from the intent; a fetched work gets its remakeView call from initData's
        // success callback.
        if (isReady) {
            remakeView();
        }

        binding.titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recordManager = RecordManager.getInstance();
        recordManager.init(MusicApp.getInstance(), true);

        // Takes are written under a Record folder on external storage; the directory is handed to
        // the recorder in startRecord.
        recordDir = String.format(Locale.getDefault(), "%s/Record/com.nornedex.music/", Environment.getExternalStorageDirectory().getAbsolutePath());

        // Needs both storage and audio permissions; if they are missing it requests them and, on
        // grant, applies the same readiness check, otherwise it shows the audio permission dialog.
        binding.playBtn.setOnClickListener(view -> {
            String[] pers = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

            if (EasyPermissions.hasPermissions(NewResingActivity.this, pers)) {
                if (isReady) {
                    startRecord();
                } else {
                    ToastUtils.show("尚未准备就绪");
                }

            } else {
                PermissionUtils.requestPermission(NewResingActivity.this, pers, isGranted -> {
                    if (isGranted) {
                        if (isReady) {
                            startRecord();
                        } else {
                            ToastUtils.show("尚未准备就绪");
                        }
                    } else {
                        PermissionUtils.showAudioPermissionDialog(NewResingActivity.this);
                    }
                });

            }
        });

        // Discards the current playback and timer, then restarts recording from the beginning and
        // resets the lyric and panel visibility.
        View.OnClickListener retryOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
                // Must be cleared before startRecord stops an active or paused recording, so the
                // discarded file does not start playing.
                isPlayRecord = false;
                startRecord();
                binding.lyric.setCurrentTimeMillis(0);
                binding.startBox.setVisibility(View.GONE);
                binding.recordingBox.setVisibility(View.VISIBLE);
                binding.recorded.setVisibility(View.GONE);

            }
        };

        binding.retryBtn.setOnClickListener(retryOnClick);
        binding.retry2Btn.setOnClickListener(retryOnClick);

        binding.recordingBtn.setState(1);

        // Pauses or resumes player and recorder together; it expects mediaPlayer to exist, which
        // holds once startRecord has created it.
        binding.recordingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    isRecording = false;
                    mediaPlayer.pause();
                    recordManager.pause();

                } else {
                    isRecording = true;
                    mediaPlayer.start();
                    recordManager.start();

                }
            }
        });

        // Same pairing as recordingBtn but tracked by isRecordPause, which flips after the action
        // and drives the button label.
        binding.recordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecordPause) {
                    resumeRecord();
                    mediaPlayer.start();
                    isRecordPause = false;
                    binding.pauseText.setText("暂停录音");
                } else {
                    pauseRecord();
                    mediaPlayer.pause();
                    isRecordPause = true;
                    binding.pauseText.setText("继续录音");
                }
            }
        });

        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes shorter than 5000 ms are rejected; recordDuration stays 0 until a take's
                // playback has been prepared, so saving before that is rejected too.
                if (recordDuration < 5000) {
                    ToastUtils.show("录音不得少于5秒");
                } else {
                    Random random = new Random();
                    // The key is a random number below 99999999 plus ".wav", for example
                    // "4821337.wav"; the string createReSingObject returns is used both as the
                    // upload target and as the stored content path.
                    String objectKey = "" + random.nextInt(99999999) + ".wav";
                    String url = AliyunOSS.INS.createReSingObject(objectKey, "resing", UserStatus.getUserId());
                    AliyunOSS.INS.upload(recordFile, url, new AliyunOSS.UploadListener() {
                        @Override
                        public void onStart() {
                            // The wait dialog opened here is dismissed on every failure path
                            // below; on full success the activity finishes instead.
                            WaitDialog.show(NewResingActivity.this, "上传中");
                        }

                        @Override
                        public void onSuccess(PutObjectResult result) {
                            // Content is the object path with a leading slash, and size is whole
                            // seconds from integer division, e.g. a 7800 ms take gives 7.
                            Resource resource = new Resource();
                            resource.setContent("/" + url);
                            resource.setType(3);
                            resource.setAuthor("");
                            resource.setSize(recordDuration / 1000);

                            // Two chained requests: once the resource is created, its returned id
                            // becomes the singId of a new work that points back to the source
                            // through sourceWorkId.
                            ApiManager.post(apiService.createResource(resource), new LoadingRequestCallBack<CreateModel>(NewResingActivity.this) {

                                @Override
                                public void success(CreateModel createModel) {
                                    Work work = new Work();
                                    work.setSourceWorkId(workId);
                                    work.setSingId(createModel.getData().getId());
                                    work.setStatus(1);

                                    ApiManager.post(apiService.workResing(work), new LoadingRequestCallBack<CreateModel>(NewResingActivity.this) {
                                        @Override
                                        public void success(CreateModel createModel) {
                                            ToastUtils.show("上传成功");
                                            finish();
                                        }

                                        @Override
                                        public void error(String msg) {
                                            super.error(msg);
                                            WaitDialog.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void error(String msg) {
                                    super.error(msg);
                                    WaitDialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onFail(ClientException clientException, ServiceException serviceException) {
                            // Posted to the UI thread so the toast and dialog are touched from
                            // there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("上传失败，请稍后重试");
                                    WaitDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Hands the finished file off to playRecordFile.
     */
    private void finishRecord() {
        playRecordFile();
    }

    /**
     * Reinstalled on each startRecord; it stores the file path and plays it only while
     * isPlayRecord is true.
     */
    private void initRecordEvent() {
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                if (isPlayRecord) {
                    recordFile = result.getAbsolutePath();
                    finishRecord();
                }
            }
        });
    }

    /**
     * Runs on every 500 ms tick: reads the player position (0 with no player) and pushes it to the
     * lyric, seek bar, time label, recording button and progress bar, all of which share the
     * millisecond scale set from duration.
     */
    private void updateLyricPosition() {
        position = 0;
        if (mediaPlayer != null) {
            position = mediaPlayer.getCurrentPosition();
        }

        positionText = formatTime(position);

        binding.lyric.setCurrentTimeMillis(position);
        binding.seekBar.setProgress(position);
        binding.startTime.setText(formatTime(position));
        binding.recordingBtn.setProgress(position);
        binding.progressBar.setProgress(position);

        // The end is reached once position is at least duration, e.g. 180000 of 180000 ms;
        // completeRecord then disposes the timer so the ticks stop.
        if (position >= duration) {
            completeRecord();
            binding.titleBar.getCenterSubTextView().setText("录制已结束");

        }


        // The listener is reattached on every tick; user drags seek only while the player is
        // playing, and playRecordFile disables the bar during take playback.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(progress);
                    }
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    /**
     * Called once the accompaniment has been prepared and started.
     */
    public interface PlayerListener {
        void onReady();
    }


    /**
     * Builds a fresh player for the accompaniment, prepares it asynchronously with the referer
     * headers, and in onPrepared stores the duration, sizes both bars, starts playback and calls
     * the listener. If any step throws, the trace is printed and the listener never fires, so
     * recording does not begin.
     */
    public void playComposition(PlayerListener listener) {
        try {
            // An existing player is stopped and released here only while it is playing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();

            String url = work.getCompositionResource();
            // Falls back to the composition resource's own content when no direct URL is given.
            if (TextUtils.isEmpty(url) && work.getComposition() != null) {
                url = work.getComposition().getContent();
            }

            mediaPlayer.setDataSource(this, Uri.parse(url), AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.i("xek media", "" + mp.getDuration());
                    binding.seekBar.setEnabled(true);
                    duration = mp.getDuration();
                    durationText = formatTime(duration);

                    binding.seekBar.setMax(duration);
                    binding.progressBar.setMax(duration);
                    binding.endTime.setText(durationText);
                    mp.start();


                    listener.onReady();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the int as epoch milliseconds and keeps only the minute and second fields, so in a
     * UTC default zone 83000 gives "01:23".
     */
    private String formatTime(int duration) {
        return new SimpleDateFormat("mm:ss").format(duration);
    }


    /**
     * Stops global playback and any active or paused recording, switches to the recording panel,
     * then waits for the accompaniment to start before opening the timer and the recorder, which
     * keeps the voice aligned with the music.
     */
    private void startRecord() {
        PlayerManager.stop();
        // Stopping here delivers the previous file to the result listener, which plays it only if
        // isPlayRecord is still true.
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING
                || recordManager.getState() == RecordHelper.RecordState.PAUSE) {
            recordManager.stop();
        }
        isStart = true;


        binding.startBox.setVisibility(View.GONE);
        binding.recordingBox.setVisibility(View.VISIBLE);
        // Recording starts only once the accompaniment is prepared and playing
        playComposition(new PlayerListener() {
            @Override
            public void onReady() {
                // Ticks are observed on the main thread because updateLyricPosition touches views.
                disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            if (isStart) {
                                updateLyricPosition();
                            }
                        });


                // Format, sample rate, channel and encoding settings, output directory and
                // listener are all applied before start so this take uses them.
                recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
                recordManager.changeRecordConfig(recordManager.getRecordConfig()
                        .setSampleRate(44100));
                recordManager.changeRecordConfig(recordManager.getRecordConfig()
                        .setChannelConfig(12));
                recordManager.changeRecordConfig(recordManager.getRecordConfig()
                        .setEncodingConfig(2));
                recordManager.changeRecordDir(recordDir);
                initRecordEvent();
                recordManager.start();


            }
        });

    }


    /**
     * Shows the recorded panel, stops the accompaniment, recorder and timer; isPlayRecord is set
     * first so the file delivered by stopping the recorder is played.
     */
    private void completeRecord() {
        binding.recordingBox.setVisibility(View.GONE);
        binding.recorded.setVisibility(View.VISIBLE);
        isPlayRecord = true;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        if (recordManager != null) {
            recordManager.stop();
        }

        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Replaces the player with one reading the local take; once prepared it disables seeking,
     * starts, and stores the take length for the save check. On completion it calls itself,
     * building a new player each pass so the take loops.
     */
    public void playRecordFile() {

        try {
            // Returns early while the activity is finishing, so no new player is created after
            // exit.
            if (isFinishing()) return;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, Uri.parse(recordFile), AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    binding.seekBar.setEnabled(false);
                    mediaPlayer.start();
                    recordDuration = mediaPlayer.getDuration();
                }
            });

            // Loop the recorded take
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playRecordFile();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected ActivityNewResingBinding createBinding() {
        return ActivityNewResingBinding.inflate(getLayoutInflater());
    }

    /**
     * Skips the request when the work came from the intent; otherwise fetches it by id, and
     * success sets work and isReady and fills the view.
     */
    @Override
    protected void initData() {
        super.initData();

        if (work != null) {
            return;
        }

        Map<String, String> params = new HashMap<>();

        // An id of 0 shows the not-found toast and finishes the activity.
        if (workId == 0) {
            ToastUtils.show("该歌曲不存在");
            finish();
        }

        params.put("id", "" + workId);
        workDetailCall = apiService.workDetail(params);
        ApiManager.getObject(workDetailCall, new LoadingRequestCallBack<ObjectModel<Work>>(this) {
            @Override
            public void success(ObjectModel<Work> model) {
                isReady = true;
                work = model.getData();
                remakeView();
            }
        });
    }

    private void pauseRecord() {
        recordManager.pause();
    }

    private void resumeRecord() {
        recordManager.resume();
    }

    /**
     * Fills the header and lyrics from work; it can be reached from initViews or from the network
     * callback, so it does nothing until both binding and work exist. Lyrics prefer lyricResource,
     * then the lyric resource's content, then a fixed placeholder text.
     */
    public void remakeView() {
        if (binding == null || work == null)
            return;

        String lyricStr = work.getLyricResource();
        if (TextUtils.isEmpty(lyricStr) && work.getLyric() != null) {
            lyricStr = work.getLyric().getContent();
        }

        if (!TextUtils.isEmpty(lyricStr)) {
            binding.lyric.setLyricContent(lyricStr);
        } else {
            binding.lyric.setLyricContent("该曲目未上传歌词");
        }

        // Resets the lyric view to the start for the newly loaded work.
        binding.lyric.setCurrentTimeMillis(0);


        binding.titleBar.getCenterTextView().setText(work.getName());
        binding.workName.setText(work.getName());
        binding.workAuthor.setText(work.getAuthor() != null ? "创作者：" + work.getAuthor().getNickName() : "创作者：未知");
        binding.workAuthor.setText(work.getUserNickName() != null ? "创作者：" + work.getUserNickName() : "创作者：未知");
        ImageLoader.loadImageWithPlaceholder(this, binding.workImage, work.getCoverImage(), R.drawable.default_cover);

    }

    /**
     * Forwards positions from the shared player service to the lyric view.
     */
    @Override
    public void onPosition(int position) {
        binding.lyric.setCurrentTimeMillis(position);
    }


    @Override
    public void onBackPressed() {
        // After the default back handling, the player is released and the recorder stopped before
        // finishing.
        super.onBackPressed();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (recordManager != null) {
            recordManager.stop();
        }

        finish();
    }

    /**
     * Cancels the pending request, stops the timer, stops and drops the recorder, releases the
     * player and unregisters from the service, all before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (workDetailCall != null) {
            workDetailCall.cancel();
            workDetailCall = null;
        }

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (recordManager != null) {
            recordManager.stop();
            recordManager = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        SingleMediaPlayerService.INS.unRegisterListener(this);
        super.onDestroy();
    }
}
