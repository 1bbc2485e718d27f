/*
 * Runs a re-sing screen for one activity song: the user can audition the original, record a take
 * of up to 61 seconds, play it back, and upload it, while a list of other users' takes scrolls by
 * and can be played in a side panel. A single MediaPlayer field serves the audition, the user's
 * own take and the other takes, so starting one source releases or replaces whatever was loaded
 * before. Recording flows from startRecord through the recorder's result listener to finishRecord,
 * and then to playRecordFile, whose prepared callback sets the duration that the upload check
 * relies on. Uploading sends the WAV to OSS, then creates a resource, then creates the re-sing
 * work, and finally posts an EventBus event and closes. initData loads the first page of takes and
 * fills the header from the work passed in the intent.
 */
package com.nornedex.app.ui.sing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.ActiveWork;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.Work;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityActiveResingBinding;
import com.nornedex.app.event.RewardWebEvent;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.adapter.ActiveResingAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.CountDownView;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class ActiveResingActivity extends BaseActivity<ActivityActiveResingBinding> {

    /**
     * Takes from the first page of the list request; it stays null until initData's callback
     * succeeds, and both currentResingIndex and the scroll handler index into it.
     */
    private List<Work> list;
    /**
     * Intent extra keys written by startActivity and read back in initViews; RE_SING_WORK carries
     * the ActiveWork as JSON.
     */
    public static final String RE_SING_WORK = "re_sing_work";
    public static final String EVENT_TAG = "event_tag";

    private RecordManager recordManager;
    /**
     * The one player shared by audition, own-take playback and other takes; each path stops and
     * releases it before replacing it, and it is nulled afterwards so null checks mean "nothing
     * loaded".
     */
    private MediaPlayer mediaPlayer;
    private ActiveWork activeWork;

    private String durationText = "";
    private String recordDir;
    private String recordFile;
    private Disposable disposable;
    private Disposable otherDisposable;
    /**
     * Length of the user's latest take in milliseconds, written in playRecordFile's prepared
     * callback only when the prepared source is recordFile.
     */
    private int recordDuration = 0;
    private boolean isListening = false;
    /**
     * Source URL loaded by playComposition, which compares it to decide between resuming and
     * reloading; stopMusic and playRecordFile reset it to empty, so the next audition always
     * reloads.
     */
    private String mediaUrl = "";
    /**
     * Set by the completion listener; otherListener's poll then pins the other-take bar to its max
     * instead of reading the player's position.
     */
    private boolean isPlayFinish = false;
    /**
     * Kept so onDestroy can cancel the list request if it is still in flight.
     */
    private Call<ListModel<Work>> call;

    private int workId;
    private int currentResingIndex;
    private String eventTag;

    @Override
    protected ActivityActiveResingBinding createBinding() {
        return ActivityActiveResingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {

        // finish() only schedules closing and does not return, so when the extra is missing or
        // unparsable the rest of initViews still runs with activeWork null.
        String workJson = getIntent().getStringExtra(RE_SING_WORK);
        if (workJson != null) {
            activeWork = JSON.parseObject(workJson, ActiveWork.class);
        }
        if (activeWork == null) {
            ToastUtils.show("该歌曲不存在");
            finish();
        } else {
            workId = activeWork.getId();
        }

        eventTag = getIntent().getStringExtra(EVENT_TAG);

        super.initViews();

        ImageUtils.loadBlurredResource(this, R.drawable.ic_role_set_bg, getResources().getColor(R.color.gray), binding.ivBackground, 10);

        // Stops the app-wide player before this screen's own MediaPlayer starts producing sound.
        PlayerManager.stop();

        remakeView();

        //初始化配置
        recordManager = RecordManager.getInstance();
        recordManager.init(MusicApp.getInstance(), true);
        //录音文件保存目录
        recordDir = String.format(Locale.getDefault(), "%s/Record/com.nornedex.music/", Environment.getExternalStorageDirectory().getAbsolutePath());

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //点击唱歌播放
        binding.layoutActiveComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap plays, or resumes if the same URL is still loaded, and the next
                // tap pauses; the flag is flipped after the call so updateAuditionView shows the
                // new state.
                if (isListening) {
                    pauseMusic();
                } else {
                    playComposition(activeWork.getMusicLink());
                }
                isListening = !isListening;
                updateAuditionView(isListening);
            }
        });

        //点击开始唱
        binding.layoutSingPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换view
                isListening = false;
                stopMusic();
                updateAuditionView(isListening);
                // Both permissions are required; the composition row is hidden only once recording
                // actually starts, and a denial shows the audio permission dialog instead.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                if (EasyPermissions.hasPermissions(ActiveResingActivity.this, permissions)) {
                    binding.layoutActiveComposition.setVisibility(View.GONE);
                    startRecord();
                } else {
                    PermissionUtils.requestPermission(ActiveResingActivity.this, permissions, granted -> {
                        if (granted) {
                            binding.layoutActiveComposition.setVisibility(View.GONE);
                            startRecord();
                        } else {
                            PermissionUtils.showAudioPermissionDialog(ActiveResingActivity.this);
                        }
                    });
                }
            }
        });

        //点击结束
        binding.layoutSingEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the recorder does not return the file here; it arrives later through
                // the listener set in initRecordEvent, which plays it back via finishRecord.
                completeRecord();
                binding.btnFinish.stopCountdown();
                binding.btnFinish.setProgressTime(0);
                //上传或重唱
                showUploadView();
            }
        });

        //从点结束录制
        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as the end button, inlining showUploadView's visibility changes.
                completeRecord();
                //切换view
                binding.layoutActiveComposition.setVisibility(View.GONE);
                binding.layoutPlayAndEnd.setVisibility(View.GONE);
                binding.layoutResingAndUpload.setVisibility(View.VISIBLE);
                binding.btnFinish.stopCountdown();
                binding.btnFinish.setProgressTime(0);
            }
        });

        //重唱
        binding.layoutResing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing the player and calling remakeView returns to the pre-recording layout;
                // recordFile and recordDuration keep the last take until a new take's file is
                // prepared.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                remakeView();
                updateAuditionView(isListening);
            }
        });

        //点击上传
        binding.layoutUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // recordDuration is in milliseconds and is set when the recorded file is prepared,
                // so it is the take's length. So 5000 means at least 5
                // seconds of audio.
                if (recordDuration < 5000) {
                    ToastUtils.show("录音不得少于5秒");
                    return;
                }
                // The file name is a random number from 0 to 99999998 plus ".wav";
                // createReSingObject builds the OSS key from it, the "resing" value and the
                // current user id.
                Random random = new Random();
                String object = AliyunOSS.INS.createReSingObject(random.nextInt(99999999) + ".wav", "resing", UserStatus.getUserId());
                AliyunOSS.INS.upload(recordFile, object, new AliyunOSS.UploadListener() {
                    @Override
                    public void onStart() {

                        // The wait dialog opened here is dismissed on every failure branch and
                        // after the final server call succeeds.
                        WaitDialog.show(ActiveResingActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(PutObjectResult putObjectResult) {
                        Resource resource = new Resource();
                        // The stored content is the OSS key with a leading slash. Size is whole
                        // seconds by integer division, for example 12750 ms gives 12.
                        resource.setContent("/" + object);
                        resource.setType(3);
                        resource.setAuthor("");
                        resource.setSize(recordDuration / 1000);

                        // The calls are chained: the resource must exist first because its
                        // returned id becomes the work's singId.
                        ApiManager.post(apiService.createResource(resource), new LoadingRequestCallBack<ObjectModel<Resource>>(ActiveResingActivity.this) {
                            @Override
                            public void success(ObjectModel<Resource> data) {

                                Work work = new Work();
                                // sourceWorkId ties the take to the activity work taken from the
                                // intent; status is sent as 1.
                                work.setSourceWorkId(workId);
                                work.setSingId(data.getData().getId());
                                work.setStatus(1);
                                ApiManager.post(apiService.workResing(work), new LoadingRequestCallBack<BaseModel>(ActiveResingActivity.this) {
                                    @Override
                                    public void success(BaseModel data) {

                                        ToastUtils.show("上传成功");
                                        WaitDialog.dismiss();
                                        // The event carries the share URL, built as
                                        // resingActiveShareUrl plus "/" plus the work's ind, along
                                        // with the caller's eventTag so the receiver can match it;
                                        // the screen then closes.
                                        EventBus.getDefault().post(new RewardWebEvent(3, AppConfig2.resingActiveShareUrl + "/" + activeWork.getInd(), eventTag));
                                        ActiveResingActivity.this.finish();
                                    }

                                    @Override
                                    public void error(String error) {
                                        super.error(error);
                                        WaitDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void error(String errorMsg) {
                                super.error(errorMsg);
                                WaitDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onFail(ClientException e, ServiceException e1) {
                        // An OSS failure tells the user and closes the dialog, and nothing is
                        // posted to the server.
                        runOnUiThread(() -> {
                            ToastUtils.show("上传失败");
                            WaitDialog.dismiss();
                        });
                    }
                });
            }
        });
        //自己唱歌进度条监听
        binding.progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress values are milliseconds because the bar's max is the player's duration;
                // after a seek, a paused or finished player is started again.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());

                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            }
        });
        //播放下一首
        binding.nextPlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getNextIndex steps the index down and wraps from 0 to the last item, so with 5
                // items index 0 becomes 4. The null check covers only a null entry, not an empty
                // or missing list.
                Work recordBean = list.get(getNextIndex());
                if (recordBean == null) {
                    return;
                }
                playRecordFile(recordBean.getSingResource().getContent(), otherListener);
            }
        });
        //播放上一首
        binding.preMusicPlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPreIndex steps the index up and wraps from the last item to 0, so with 5
                // items index 4 becomes 0.
                Work recordBean = list.get(getPreIndex());
                if (recordBean == null) {
                    return;
                }
                playRecordFile(recordBean.getSingResource().getContent(), otherListener);
            }
        });
        binding.playPauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //其他人录音进度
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
                    // Clearing the flag lets the poll read the real position again after the user
                    // seeks a finished take.
                    isPlayFinish = false;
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
                // Closing the panel stops playback but keeps the player object; remakeView resets
                // both panels' bars and labels.
                binding.layoutOtherResing.setVisibility(View.GONE);
                stopMusic();
                remakeView();
            }
        });
    }

    /**
     * 录音完成后播放录音文件并刷新进度
     */
    private void finishRecord(String outputFile) {
        playRecordFile(outputFile, new PlayerListener() {
            @Override
            public void onReady() {
                // Any earlier poll is disposed so only one ticks; every 500 ms the position is
                // read on the main thread and drives the own-take bar and its elapsed label.
                if (disposable != null) {
                    disposable.dispose();
                }
                disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(i -> {
                            if (mediaPlayer != null) {
                                final int position = mediaPlayer.getCurrentPosition();
                                binding.progressSb.setProgress(position);
                                binding.startTime.setText(formatTime(position));
                            }
                        });
            }
        });
    }

    /**
     * Re-registered on every startRecord. The result stores the file's absolute path before
     * playback, which lets playRecordFile recognise this take and record its duration.
     */
    private void initRecordEvent() {

        recordManager.setRecordResultListener(new RecordResultListener() {

            @Override
            public void onResult(File result) {

                recordFile = result.getAbsolutePath();
                finishRecord(recordFile);
            }
        });
    }

    /**
     * An empty source does nothing. A player holding a different URL is released; a player holding
     * the same URL is resumed instead of reloaded, so pausing and tapping again continues from the
     * paused point.
     */
    public void playComposition(String recordSrc) {
        try {
            if (TextUtils.isEmpty(recordSrc)) {
                return;
            }

            if (mediaPlayer != null && !mediaUrl.equals(recordSrc)) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (mediaPlayer != null) {
                resumeMusic();
            } else {
                mediaPlayer = new MediaPlayer();
                Uri uri = Uri.parse(recordSrc);
                // AppConfig2.getRefererHeaders() is passed as the request headers for the stream.
                mediaPlayer.setDataSource(this, uri,  AppConfig2.getRefererHeaders());
                mediaUrl = recordSrc;

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation is asynchronous and playback starts only in onPrepared.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        mp.start();
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while setting up releases the half-built player so later null checks
            // treat it as absent, then shows a failure toast.
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            ToastUtils.show("播放失败");
        }
    }

    private void pauseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * The player is stopped but not released; clearing mediaUrl forces playComposition to build a
     * new player rather than call start on a stopped one.
     */
    private void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaUrl = "";
        }
    }

    private void resumeMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Swaps the play/end row for the re-sing/upload row.
     */
    private void showUploadView() {
        binding.layoutActiveComposition.setVisibility(View.GONE);
        binding.layoutPlayAndEnd.setVisibility(View.GONE);
        binding.layoutResingAndUpload.setVisibility(View.VISIBLE);

    }

    /**
     * Switches the audition row's background and label between the playing and idle states.
     */
    private void updateAuditionView(boolean isListening) {
        if (isListening){
            binding.layoutActiveComposition.setBackgroundColor(getResources().getColor(R.color.translucent));
            binding.tvAudition.setText("试听中");
        }else {
            binding.layoutActiveComposition.setBackgroundColor(getResources().getColor(R.color.black_alpha_per30));
            binding.tvAudition.setText("试听");
        }
    }

    /**
     * The millisecond count is formatted as a time since the epoch in UTC so mm:ss reads as
     * elapsed time, for example 75000 gives "01:15". Minutes roll over at 60.
     */
    private String formatTime(int duration) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(duration);
    }

    /**
     * A recording already in progress is stopped first. The recorder is set to WAV, 44100 Hz,
     * 16-bit PCM and stereo, writing into recordDir.
     */
    private void startRecord() {
        PlayerManager.stop();
        //开始唱歌
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
            recordManager.stop();
        }
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setChannelConfig(AudioFormat.CHANNEL_IN_STEREO));
        recordManager.changeRecordDir(recordDir);
        //录音结果监听
        initRecordEvent();

        // 61 * 1000 gives a 61000 ms limit. When it runs out, the listener below does the same as
        // the manual finish button.
        binding.btnFinish.setCountdownTime(61 * 1000);
        binding.btnFinish.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {
                completeRecord();
                binding.layoutActiveComposition.setVisibility(View.GONE);
                binding.layoutPlayAndEnd.setVisibility(View.GONE);
                binding.layoutResingAndUpload.setVisibility(View.VISIBLE);
                binding.btnFinish.setProgressTime(0);
            }
        });

        //开始录音
        recordManager.start();
        binding.btnFinish.startCountdown();
        binding.layoutSingPlay.setVisibility(View.GONE);
        binding.layoutSingEnd.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the audition or playback and the recorder; both are null-checked because this is also
     * reached from the countdown callback.
     */
    private void completeRecord() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        //停止唱歌
        if (recordManager != null) {
            recordManager.stop();
        }
    }

    /**
     * Unlike playComposition, this always builds a new player, even for the URL already loaded. An
     * empty source does nothing.
     */
    public void playRecordFile(String recordSrc, PlayerListener listener) {
        try {
            if (TextUtils.isEmpty(recordSrc)) {
                return;
            }
            if (mediaPlayer != null && !mediaUrl.equals(recordSrc)) {
                mediaPlayer.stop();
                isPlayFinish = false;
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Cleared so playComposition never mistakes this player for a loaded audition and
            // resumes it.
            mediaUrl = "";

            mediaPlayer = new MediaPlayer();
            Uri uri = Uri.parse(recordSrc);
            mediaPlayer.setDataSource(this, uri, AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Both seek bars use this duration as their max, so their progress values are
                    // in milliseconds. For the user's own take it also sets recordDuration, which
                    // the upload check and the resource size read.
                    final int duration = mp.getDuration();
                    // Only the user's own file matches recordFile, so playing another take leaves
                    // recordDuration unchanged.
                    if (recordSrc.equals(recordFile)) {
                        recordDuration = duration;
                    }
                    durationText = formatTime(duration);
                    binding.endTime.setText(durationText);
                    //其他人录音操作View
                    binding.otherEndTime.setText(durationText);
                    binding.progressSbOther.setMax(duration);

                    binding.progressSb.setMax(duration);
                    mp.start();
                    if (listener != null) {
                        listener.onReady();
                    }
                }
            });
            // Marks the end so otherListener's poll can show a full bar.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    isPlayFinish = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            ToastUtils.show("播放失败");
        }
    }

    /**
     * Polls every 500 ms for the other-takes panel, replacing any earlier poll. After completion
     * it shows the bar's max, for example 30000 gives a full bar and "00:30".
     */
    private final PlayerListener otherListener = new PlayerListener() {
        @Override
        public void onReady() {

            if (otherDisposable != null) {
                otherDisposable.dispose();
            }
            otherDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> {
                        if (mediaPlayer != null) {
                            final int position;
                            if (isPlayFinish){
                                position = binding.progressSbOther.getMax();
                            }else {
                                position = mediaPlayer.getCurrentPosition();
                            }
                            binding.progressSbOther.setProgress(position);
                            binding.otherStartTime.setText(formatTime(position));
                        }
                    });
        }
    };

    /**
     * Moves forward with wrap-around and returns the new index; it mutates currentResingIndex, so
     * each call advances once.
     */
    private int getPreIndex() {
        if (currentResingIndex < list.size() - 1) {
            ++currentResingIndex;
        } else {
            currentResingIndex = 0;
        }
        return currentResingIndex;
    }

    /**
     * Moves backward with wrap-around and returns the new index.
     */
    private int getNextIndex() {
        if (currentResingIndex > 0) {
            --currentResingIndex;
        } else {
            currentResingIndex = list.size() - 1;
        }
        return currentResingIndex;
    }

    /**
     * Puts both panels back to their idle layout with "--:--" labels and clears the listening and
     * finished flags; it does not touch the player.
     */
    public void remakeView() {

        binding.layoutPlayAndEnd.setVisibility(View.VISIBLE);
        binding.layoutResingAndUpload.setVisibility(View.GONE);
        binding.layoutSingPlay.setVisibility(View.VISIBLE);
        //当前试听
        binding.layoutSingEnd.setVisibility(View.GONE);
        binding.layoutActiveComposition.setVisibility(View.VISIBLE);
        //我自己的播放
        binding.progressSb.setProgress(0);
        binding.startTime.setText("--:--");
        binding.endTime.setText("--:--");

        isListening = false;

        //别人唱的歌的
        binding.progressSbOther.setProgress(0);
        binding.otherStartTime.setText("--:--");
        binding.otherEndTime.setText("--:--");

        isPlayFinish = false;
    }

    @Override
    protected void initData() {
        super.initData();

        // Requests page 1 with 15 takes per page.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");

        map.put("pageSize", "15");
        call = apiService.workSingList(map);

        ApiManager.getList(call, new NormalRequestCallBack<ListModel<Work>>(this) {
            @Override
            public void success(ListModel<Work> data) {
                // Skips the update when the callback arrives after the views are gone.
                if (binding == null) return;

                // Each level of the response is checked before the list is stored, so a partial
                // response leaves the previous list and adapter untouched.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    list = data.getData().getList();

                    ActiveResingAdapter adapter = new ActiveResingAdapter(ActiveResingActivity.this, list, new ActiveResingAdapter.OnItemClickListener2() {
                        @Override
                        public void onPositionClick(int position) {

                            // Tapping a take opens the panel, sets currentResingIndex so the arrow
                            // buttons step from it, and plays the take.
                            binding.layoutOtherResing.setVisibility(View.VISIBLE);

                            currentResingIndex = position;

                            Work recordBean = list.get(currentResingIndex);
                            if (recordBean == null) {
                                return;
                            }
                            playRecordFile(recordBean.getSingResource().getContent(), otherListener);
                        }
                    });

                    binding.autoPollRecycler.setLayoutManager(new LinearLayoutManager(ActiveResingActivity.this));
                    binding.autoPollRecycler.setAdapter(adapter);
                    // Any running scroll is stopped first; auto-scrolling only starts when there
                    // are more than 2 takes, and the handler below drives it.
                    binding.autoPollRecycler.stopAutoScroll();
                    if (list.size() > 2) {
                        binding.autoPollRecycler.startAutoScroll(handler);
                    }
                }
            }
        });

        // Makes long lyrics scrollable inside the text view.
        binding.lyric.setMovementMethod(ScrollingMovementMethod.getInstance());


        if (activeWork != null) {
            String headImg = activeWork.getHeadImg();
            // Without a head image on the work, the logged-in user's avatar is used; if neither
            // exists, the default avatar placeholder shows.
            if (TextUtils.isEmpty(headImg)) {
                User userInfo = UserStatus.getUserInfo();
                if (userInfo != null) {
                    headImg = userInfo.getHeadImgUrl();
                }
            }
            ImageLoader.loadImageWithPlaceholder(this, binding.ivUserHead, headImg, R.drawable.the_default_avatar);
            binding.tvName.setText(activeWork.getName());
            binding.tvAuthor.setText(activeWork.getNickName());
            binding.lyric.setText(activeWork.getLyric());
        }
    }

    @Override
    public void onBackPressed() {

        // Releases the player and stops the recorder before finishing.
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

    @Override
    protected void onDestroy() {

        // Both polls are disposed, and the result listener is detached before the recorder stops,
        // so no late result reaches finishRecord.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (otherDisposable != null) {
            otherDisposable.dispose();
            otherDisposable = null;
        }
        if (recordManager != null) {
            recordManager.setRecordResultListener(null);
            recordManager.stop();
        }
        if (binding != null) {
            binding.btnFinish.stopCountdown();
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cancelling the pending list call ends the request when it has not yet returned.
        if (call != null) {
            call.cancel();
            call = null;
        }

        super.onDestroy();
        if (binding != null) {
            binding.autoPollRecycler.stopAutoScroll();
        }
    }

    /**
     * work must be an ActiveWork as JSON; tag comes back in the RewardWebEvent after a successful
     * upload.
     */
    public static void startActivity(Context context, String work, String tag) {

        Intent intent = new Intent(context, ActiveResingActivity.class);
        intent.putExtra(RE_SING_WORK, work);
        intent.putExtra(EVENT_TAG, tag);
        context.startActivity(intent);
    }

    /**
     * Called from onPrepared after playback has started, so the duration and bar max are already
     * set.
     */
    public interface PlayerListener {
        void onReady();
    }

    /**
     * Each message scrolls the list one step. position starts at 2 and runs from 3 to size minus
     * 1, then back to 2; with 6 takes that gives 3, 4, 5, 2, 3 and so on.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        int position = 2;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive before the list loads, or while it is empty, are ignored.
            if (list == null || list.size() < 1) {
                return;
            }
            if (position < list.size() - 1) {
                ++position;
            } else {
                position = 2;
            }
            binding.autoPollRecycler.smoothScrollToPosition(position);
        }
    };
}
