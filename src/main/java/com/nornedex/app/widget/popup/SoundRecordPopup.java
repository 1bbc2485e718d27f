/*
 * Bottom popup that lets the user record audio or pick a local audio file, preview it, and upload
 * it. Tapping start runs a countdown capped at maxDuration while RecordManager writes an MP3 into
 * recordDir. Stopping, by tap or when the countdown ends, shows the cancel, submit and preview
 * controls. recordPath, duration, pickedFile and deleteOnReset are shared by the recorder
 * callbacks, the picker and resetRecordState, which decides whether the file is deleted. Submit
 * starts an OSS upload that posts a TimedValue event on success, then dismiss() stops everything
 * and resets, and onDestroy releases the player and recorder.
 */
package com.nornedex.app.widget.popup;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.event.TimedValue;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.CountDownView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordTimeListener;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 录音弹窗
 */
public class SoundRecordPopup extends BottomPopupView {

    private FrameLayout singEndLayout;// 完成布局
    private FrameLayout playLayout;// 试听布局
    private FrameLayout playingLayout;// 试听中布局
    /**
     * stopButton is shown while recording, but its listener only logs. Recording is stopped by
     * tapping recordCountdown or by that countdown running out.
     */
    private TextView stopButton, submitButton, startButton, timeText  ;
    private TextView localButton, cancelButton;
    private CountDownView recordCountdown, playCountdown;

    /**
     * This is the RecordManager singleton, fetched in onCreate. onDestroy stops it, releases it
     * and sets the field to null.
     */
    private RecordManager recorder;
    /**
     * Created on the first playRecording call and reused after that, with stop and reset before
     * each new source.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Set by the recorder's result callback or by the picker, and set to "" by resetRecordState.
     */
    private String recordPath;
    private String recordDir;
    /**
     * Milliseconds. While recording, the time listener overwrites it. For a picked file, it comes
     * from the media duration. It sets the preview countdown length and is the duration that gets
     * uploaded.
     */
    private long duration = 0;
    /**
     * 540000 ms is 9 minutes. setMaxDuration can replace it, and the start button reads it each
     * time it is tapped.
     */
    private long maxDuration = 540000L; // 最大录音时长（毫秒）
    
    // 需要声明的权限（写入文件 + 录音）
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    
    /** 录音结束回调 */
    public interface RecordSaveCallback {
        void onSaved(String filePath, long durationMillis);
    }

    /**
     * Submit sets this to false so the reset inside dismiss() keeps the file being uploaded. It is never
     * set back to true on this instance.
     */
    private boolean deleteOnReset = true;

    /** recordPath points to a file picked from the device, which is never deleted. */
    private boolean pickedFile = false;

    /**
     * Leaves maxDuration at its default. Use setMaxDuration, or the two-argument show, to change
     * it.
     */
    public SoundRecordPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sound_record;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 停止播放
        PlayerManager.stop();
        // 获取 RecordManager 单例（使用 MusicApp.getInstance() 作为 Context）
        recorder = RecordManager.getInstance();
        recorder.init(MusicApp.getInstance(), true);
        // Appends "Record/" directly to the app directory string, so recordings go into a
        // subfolder whose path ends with a slash.
        recordDir = String.format(Locale.getDefault(), "%sRecord/",
                FileUtils.getAppDir());
        stopButton = findViewById(R.id.tv_stop);
        submitButton = findViewById(R.id.tv_summit);
        playingLayout = findViewById(R.id.layout_playing);
        singEndLayout = findViewById(R.id.layout_sing_end);
        playLayout = findViewById(R.id.layout_play);
        timeText = findViewById(R.id.tv_time);

        startButton = findViewById(R.id.tv_start);
        localButton = findViewById(R.id.tv_local);
        cancelButton = findViewById(R.id.tv_cancel);
        recordCountdown = findViewById(R.id.btn_finish);
        playCountdown = findViewById(R.id.btn_skip);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        localButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps here and in the other listeners.
                if (ClickUtils.isFastClick()) return;
                
                // 选择本地音频文件
                PictureLauncher.pickAudio(getContext(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is used. pickedFile marks its path so that
                        // resetRecordState never deletes the user's own file.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            // 获取音频路径
                            recordPath = media.getRealPath();
                            pickedFile = true;
                            // 更新UI状态
                            cancelButton.setVisibility(View.VISIBLE);
                            submitButton.setVisibility(View.VISIBLE);
                            playLayout.setVisibility(View.VISIBLE);
                            startButton.setVisibility(View.GONE);
                            singEndLayout.setVisibility(View.GONE);
                            timeText.setVisibility(View.VISIBLE);
                            stopButton.setVisibility(View.GONE);
                            // 获取音频时长
                            duration = media.getDuration();
                            timeText.setText(TextHelper.formatDuration(duration));
                        }
                    }
                    
                    @Override
                    public void onCancel() {
                        // 取消选择
                    }
                });
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                // The recording layout is shown before the permission check. Recording itself only
                // starts once permissions are present or have just been granted.
                startButton.setVisibility(View.GONE);
                singEndLayout.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.VISIBLE);
                recordCountdown.setCountdownTime(maxDuration);
                // When the countdown reaches maxDuration, this does the same as tapping the
                // countdown: it shows the review controls and stops the recorder.
                recordCountdown.setAddCountDownListener(() -> {
                    showRecordingView();
                    stopRecording();
                });
                if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                    startRecording();
                } else {
                    // 请求权限
                    PermissionUtils.requestPermissions((AppCompatActivity) getContext(), permissions,
                            isGranted -> {
                                if (isGranted) {
                                    startRecording();
                                } else {
                                    PermissionUtils.showRecordAudioTip((AppCompatActivity) getContext());
                                }
                            });
                }
            }
        });

        // Tapping the running countdown is the manual way to stop recording.
        recordCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                showRecordingView();
                stopRecording();
            }
        });

        // Returns to the start button. The recorded file is deleted unless it was picked from the
        // device or submit already cleared deleteOnReset.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                if (playCountdown != null) {
                    playCountdown.stopCountdown();
                }
                resetRecordState();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                cancelButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                playLayout.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                // This must come before dismiss(). dismiss() calls resetRecordState, which otherwise deletes
                // the file at recordPath.
                deleteOnReset = false;
                // The upload must start before dismiss(), because resetRecordState clears recordPath and
                // duration.
                uploadRecording(recordPath);
                dismiss();
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug("onClick:tvStop ");
            }
        });

        // Preview: the countdown runs for duration ms and, when it ends, restores the review
        // controls. playRecording starts the audio asynchronously.
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                cancelButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                playLayout.setVisibility(View.GONE);
                singEndLayout.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                playingLayout.setVisibility(View.VISIBLE);
                playCountdown.setCountdownTime(duration);
                playCountdown.startCountdown();
                playCountdown.setAddCountDownListener(() -> {
                    cancelButton.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    playLayout.setVisibility(View.VISIBLE);
                    playingLayout.setVisibility(View.GONE);
                    timeText.setVisibility(View.VISIBLE);
                });
                playRecording(recordPath);
            }
        });
        // Tapping the preview countdown pauses the player and brings back the review controls.
        playCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                pausePlayback();
                cancelButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                playLayout.setVisibility(View.VISIBLE);
                singEndLayout.setVisibility(View.GONE);
                timeText.setVisibility(View.VISIBLE);
                playingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        PlayerManager.stop();
        // 配置录音参数
        if (recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) {
            recorder.stop();
        }
        recorder.changeFormat(RecordConfig.RecordFormat.MP3);
        recorder.changeRecordConfig(recorder.getRecordConfig().setSampleRate(11025));
        recorder.changeRecordConfig(recorder.getRecordConfig().setEncodingConfig(2));
        recorder.changeRecordDir(recordDir);

        // 初始化回调
        bindRecorderCallbacks();

        recordCountdown.startCountdown();
        recorder.start();
    }

    /**
     * 绑定录音回调
     */
    private void bindRecorderCallbacks() {
        // 录音时长回调
        recorder.setRecordTimeListener(new RecordTimeListener() {
            @Override
            public void onRecordTime(long mills) {
                // Called repeatedly while recording, so by the time a result arrives duration
                // holds the last elapsed time reported.
                duration = mills;
            }
        });

        // 录音完成回调
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                // The recorder delivers the finished file after stop. Clearing pickedFile makes
                // this file eligible for deletion on reset.
                recordPath = file.getAbsolutePath();
                pickedFile = false;
                if (timeText != null) {
                    timeText.setText(TextHelper.formatDuration(duration));
                }
            }
        });
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        // The null check covers calls after onDestroy has set recorder to null.
        if (recorder != null) {
            recorder.stop();
        }
    }

    /**
     * 录音结束后显示试听、提交等按钮
     */
    private void showRecordingView() {
        cancelButton.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        playLayout.setVisibility(View.VISIBLE);
        singEndLayout.setVisibility(View.GONE);
        timeText.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        recordCountdown.stopCountdown();
        // Resetting progress to 0 means the next recording starts from a full countdown.
        recordCountdown.setProgressTime(0L);
    }

    /**
     * 自动重置到初始按钮态（可选删除已录文件并清理状态）
     */
    private void resetRecordState() {
        cancelButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        playLayout.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        // Files the popup recorded itself are deleted. Picked files and submitted files are kept.
        if (deleteOnReset && !pickedFile) {
            FileUtils.deleteFile(recordPath);
        }
        pickedFile = false;
        recordPath = "";
        duration = 0;
    }

    /**
     * 上传录音文件并在成功后发出消息事件
     */
    private void uploadRecording(String filePath) {
        // Returns early when there is no file, so nothing is uploaded and no event is posted.
        if (TextUtils.isEmpty(filePath)) return;
        // 弹窗关闭时会重置时长，这里先保存
        final long uploadDuration = duration;
        AliyunOSS OSS = AliyunOSS.INS;
        // createObject returns the object name for the upload. That name, not the local path, is
        // what goes into the TimedValue event.
        String origin = OSS.createObject(filePath, "applyWork", UserSession.getUserId());
        OSS.upload(filePath, origin, new AliyunOSS.UploadListener() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(PutObjectResult result) {
                // 发出包含路径与时长的事件
                org.greenrobot.eventbus.EventBus.getDefault().post(new TimedValue(origin, uploadDuration));
            }

            @Override
            public void onFail(com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                // A failure only shows a toast. The popup has already been dismissed by then, and
                // there is no retry.
                ToastUtil.showLongToast("上传失败，请稍后重试");
            }
        });
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both countdowns, the player and the recorder. Fields are nulled so the null
        // checks in dismiss() and stopRecording skip them afterwards.
        if (recordCountdown != null) {
            recordCountdown.stopCountdown();
        }
        if (playCountdown != null) {
            playCountdown.stopCountdown();
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * 弹窗关闭时停止录音与播放并重置状态
     */
    @Override
    public void dismiss() {
        // Playback, recording and countdowns are stopped before the reset. This happens ahead of
        // super.dismiss().
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (recorder != null && recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) {
            recorder.stop();
        }
        if (recordCountdown != null) {
            recordCountdown.stopCountdown();
        }
        if (playCountdown != null) {
            playCountdown.stopCountdown();
        }
        // Because this runs on every dismissal, closing with iv_close deletes a fresh recording.
        // Only submit keeps the file, by clearing deleteOnReset first.
        resetRecordState();
        super.dismiss();
    }

    /**
     * 静态调用方式
     */
    public static BasePopupView show(Context context) {
        // isDestroyOnDismiss(true) makes onDestroy release the recorder and player after each
        // close. Touches outside are ignored, so only the close button or submit ends the popup.
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SoundRecordPopup(context))
                .show();
    }

    /**
     * maxDuration is in milliseconds and is widened to long. Chaining works because setMaxDuration
     * returns this.
     */
    public static BasePopupView show(Context context, int maxDuration) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(new SoundRecordPopup(context).setMaxDuration(maxDuration))
                .show();
    }

    /**
     * 设置最大录音时长
     */
    public SoundRecordPopup setMaxDuration(long maxDuration) {
        // Takes effect at the next tap on start, because that is when the countdown reads
        // maxDuration.
        this.maxDuration = maxDuration;
        return this;
    }

    /**
     * Empty paths are ignored. An existing player is stopped and reset before it gets a new data
     * source. After prepareAsync, onPrepared starts playback. Any exception is printed and
     * swallowed, so the caller is not told about it.
     */
    public void playRecording(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            } else {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setDataSource(getContext(), Uri.parse(path), AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void pausePlayback() {
        // This does nothing until playRecording has created a player.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}
