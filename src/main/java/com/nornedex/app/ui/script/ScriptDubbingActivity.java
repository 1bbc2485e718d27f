/*
 * Screen where the user records a voice-over while a screenplay video plays, then mixes that
 * recording into the video with FFmpeg. onCreate reads the screenplay JSON and video path from the
 * intent and finishes at once if either is unusable; otherwise it sets up the player, the loading
 * popup and the recorder, while initViews wires the buttons. A single state field moves between
 * idle, recording, paused and completed. The start button runs a countdown whose near-end callback
 * starts recording and playback together. The control view's onPlayStart callback stops the
 * recording. Either the complete action or the recorder's result callback starts the merge, which
 * reports back through MergeListener using loadingPopup, screenplayId and screenPlayList from this
 * activity.
 */
package com.nornedex.app.ui.script;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.CountDownView;
import com.nornedex.app.widget.popup.BaseConfirmPopup;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordTimeListener;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import pub.devrel.easypermissions.EasyPermissions;

import xyz.doikki.videocontroller.component.ErrorView;

public class ScriptDubbingActivity extends com.nornedex.app.ui.base.BaseActivity<com.nornedex.app.databinding.ActivityScriptDubbingBinding> {

    /**
     * Intent extra keys: EXTRA_VIDEO holds the local video path and EXTRA_SCRIPT the screenplay as
     * JSON, which onCreate parses.
     */
    public static final String EXTRA_VIDEO = "video_extra";
    public static final String EXTRA_SCRIPT = "script_extra";

    /**
     * Dubbing states: the record button's click handler switches on these, and the complete button
     * merges directly only in STATE_COMPLETED.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_PAUSED = 4;

    /**
     * Package-private so MergeFinishRunnable can pass it to the upload screen; it must be
     * positive, or onCreate finishes the activity.
     */
    int screenplayId;
    private String videoPath;
    /**
     * Null when the script extra is empty or does not parse into a screenplay; every reader checks
     * for null.
     */
    ScreenPlayList screenPlayList;
    /**
     * Shared with the Merge*Runnable classes, which update its title and dismiss it; it is built
     * with isDestroyOnDismiss(false), so the same popup can be shown again for a later merge.
     */
    com.lxj.xpopup.impl.LoadingPopupView loadingPopup;

    private xyz.doikki.videoplayer.player.VideoView videoView;
    private com.nornedex.app.view.ScriptVideoController videoController;
    private ImageView startPlayView;
    private com.nornedex.app.view.ScriptVideoPrepareView prepareView;
    private com.nornedex.app.view.ScriptVideoCompleteView completeView;
    private com.nornedex.app.view.ScriptVideoControlView controlView;

    private com.zlw.main.recorderlib.RecordManager recorder;
    /**
     * Directory under the external cache that holds both the recording and the merged output;
     * resetDubbing empties it.
     */
    private String recordDir;
    /**
     * Set by the recorder's result callback on the UI thread, and used as the audio input of the
     * merge.
     */
    private String audioPath;
    private long recordTime = 0;
    /**
     * Set when the user ends a take early. Because audioPath is not known until the recorder's
     * result callback runs, that callback starts the merge once the file is written.
     */
    private boolean mergeAfterStop = false;

    private int state = STATE_IDLE;

    /**
     * Launcher for this screen. Callers must pass a non-empty video path and screenplay JSON with
     * a positive id, or the new activity shows an error toast and closes.
     */
    public static void startDubbing(Context context, String videoPath, String screenPlayJson) {
        Intent intent = new Intent(context, ScriptDubbingActivity.class);
        intent.putExtra(EXTRA_SCRIPT, screenPlayJson);
        intent.putExtra(EXTRA_VIDEO, videoPath);
        context.startActivity(intent);
    }

    @Override
    protected com.nornedex.app.databinding.ActivityScriptDubbingBinding createBinding() {
        return com.nornedex.app.databinding.ActivityScriptDubbingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titleBar.setListener(new com.wuhenzhizao.titlebar.widget.CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(android.view.View view, int action, String extra) {
                if (action == com.wuhenzhizao.titlebar.widget.CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                }
            }
        });
        // The lyric view shows the screenplay part text read-only and without an indicator; the
        // control view's progress callback moves it to the current position.
        binding.lyricView.setTouchable(false);
        binding.lyricView.setIndicatorShow(false);
        binding.lyricView.setShowHighTextOneByOne(false);
        binding.lyricView.setToTop(true);
        binding.lyricView.setLyricContent(screenPlayList == null ? "" : screenPlayList.getPart());
        binding.ivCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resetDubbing();
            }
        });
        // In STATE_COMPLETED the audio file already exists, so the merge starts at once; in any
        // other state the user must first confirm ending early.
        binding.ivComplete.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (state == STATE_COMPLETED) {
                    mergeAudioVideo();
                } else {
                    BaseConfirmPopup.showWithOption(
                            ScriptDubbingActivity.this,
                            false,
                            new BaseConfirmPopup(ScriptDubbingActivity.this, "是否提前结束配音")
                                    .setLayoutBgColor(getResources().getColor(R.color.color_27363B))
                                    .setTitleColor(getResources().getColor(R.color.white))
                                    .setCancelTextColor(getResources().getColor(R.color.white))
                                    .setCancelBackground(getResources().getDrawable(R.drawable.bg_stroke_white))
                                    .setListener(new BaseConfirmPopup.ConfirmListener() {
                                        @Override
                                        public void onSure(BaseConfirmPopup popup) {
                                            popup.dismiss();
                                            // Order matters: the flag is set before stopping, so
                                            // the recorder's result callback sees it and merges
                                            // using the finished file.
                                            mergeAfterStop = true;
                                            stopRecording();
                                        }

                                        @Override
                                        public void onCancel(BaseConfirmPopup popup) {
                                            popup.dismiss();
                                        }
                                    }));

                }
            }
        });
        binding.layoutStartRecord.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The record button acts by state: idle starts the countdown, recording pauses,
                // paused resumes, and completed offers a preview or a redo.
                switch (state) {
                    case STATE_IDLE:
                        // Both storage-write and microphone permissions must be held before the
                        // countdown may begin.
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
                        if (EasyPermissions.hasPermissions(ScriptDubbingActivity.this, permissions)) {
                            startPlayView.setVisibility(android.view.View.GONE);
                            // The button is disabled during the countdown so a second tap cannot
                            // schedule another one; onNearEnd enables it again.
                            binding.layoutStartRecord.setClickable(false);
                            binding.countdownLayout.setVisibility(android.view.View.VISIBLE);
                            binding.countdownView.scheduleCountDown(3, 1, 0, 1000);
                        } else {
                            // The permission result arrives asynchronously. If granted, it runs
                            // the same countdown setup as above; if denied, it shows the
                            // audio-permission tip.
                            PermissionUtils.requestPermissions(
                                    ScriptDubbingActivity.this,
                                    permissions,
                                    new io.reactivex.rxjava3.functions.Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Throwable {
                                            if (aBoolean) {
                                                startPlayView.setVisibility(android.view.View.GONE);
                                                binding.layoutStartRecord.setClickable(false);
                                                binding.countdownLayout.setVisibility(android.view.View.VISIBLE);
                                                binding.countdownView.scheduleCountDown(3, 1, 0, 1000);
                                            } else {
                                                PermissionUtils.showRecordAudioTip(ScriptDubbingActivity.this);
                                            }
                                        }
                                    });
                        }
                        break;
                    // Pausing shows the cancel and complete buttons, so the user can discard or
                    // finish a partly recorded take.
                    case STATE_RECORDING:
                        binding.ivCancel.setVisibility(android.view.View.VISIBLE);
                        binding.ivComplete.setVisibility(android.view.View.VISIBLE);
                        binding.icDubbingStatus.setImageResource(R.drawable.ic_dubbing_record);
                        pausePlayback();
                        break;
                    case STATE_PAUSED:
                        binding.ivCancel.setVisibility(android.view.View.GONE);
                        binding.ivComplete.setVisibility(android.view.View.GONE);
                        binding.icDubbingStatus.setImageResource(R.drawable.ic_dubbing_pause);
                        resumePlayback();
                        break;
                    // Confirming merges the finished recording, and cancelling discards it through
                    // resetDubbing.
                    case STATE_COMPLETED:
                        com.nornedex.app.widget.popup.CustomMessageTipPopup.showTipPopup(getActivity(),
                                new com.nornedex.app.widget.popup.CustomMessageTipPopup(getActivity(), "提示", "配音已完成")
                                        .setSureText("预览")
                                        .setCancelText("重配")
                                        .setListener(new com.nornedex.app.widget.popup.CustomMessageTipPopup.TipListener() {
                                            @Override
                                            public void onConfirm(com.nornedex.app.widget.popup.CustomMessageTipPopup popup) {
                                                popup.dismiss();
                                                mergeAudioVideo();
                                            }

                                            @Override
                                            public void onCancel(com.nornedex.app.widget.popup.CustomMessageTipPopup popup) {
                                                popup.dismiss();
                                                resetDubbing();
                                            }
                                        }));
                        break;
                }
            }
        });
        binding.countdownView.setOnTimeDownListener(new CountDownView.CountDownListener() {
            @Override
            public void onTick(int time) {
            }

            @Override
            public void onFinish(int time) {

            }

            // Recording starts at onNearEnd rather than onFinish, and the countdown overlay is
            // hidden there; onTick and onFinish do nothing.
            @Override
            public void onNearEnd(int time) {
                startRecording();
                binding.layoutStartRecord.setClickable(true);
                binding.countdownLayout.setVisibility(android.view.View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Empty or missing JSON leaves screenPlayList null and screenplayId at 0, which then fails
        // the check below.
        String screenPlayJson = getIntent().getStringExtra(EXTRA_SCRIPT);
        if (!TextUtils.isEmpty(screenPlayJson)) {
            screenPlayList = com.alibaba.fastjson.JSON.parseObject(screenPlayJson, com.nornedex.app.bean.ScreenPlayList.class);
            if (screenPlayList != null) {
                screenplayId = screenPlayList.getScreenplayId();
            }
        }
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO);
        // Rejects a screenplay id of 0 or less, or an empty video path. super.onCreate is still
        // called before finish, as Android requires of onCreate overrides.
        if (screenplayId <= 0 || TextUtils.isEmpty(videoPath)) {
            ToastUtil.showToastOnMain("参数错误");
            super.onCreate(savedInstanceState);
            this.finish();
            return;
        }
        super.onCreate(savedInstanceState);
        PlayerManager.bindService();
        StatusBarUtils.setTransparent(this);
        // The popup title starts at 0% and MergeProgressRunnable rewrites it; a back press can
        // dismiss it, but a touch outside cannot.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .isLightNavigationBar(true)
                .asLoading("配音合成中0%");
        initPlayer();
        recorder = com.zlw.main.recorderlib.RecordManager.getInstance();
        // The recorder is a shared singleton and is initialised with the application object rather
        // than with this activity.
        recorder.init(com.nornedex.app.MusicApp.getInstance(), true);
        // The trailing slash lets mergeAudioVideo append the output file name directly.
        recordDir = String.format(java.util.Locale.getDefault(), "%s/Record/", getExternalCacheDir());
    }

    private void initPlayer() {
        // Builds the controller from prepare, error, complete and control components, all made
        // non-clickable, so playback follows only the recording flow.
        videoView = binding.includeVideoPlayer.exoPlayer;
        prepareView = binding.includeVideoPlayer.viewVideoPrepare;
        startPlayView = prepareView.findViewById(R.id.start_play);
        android.widget.ImageView thumb = prepareView.findViewById(R.id.thumb);
        loadThumbnail(thumb);
        videoController = new com.nornedex.app.view.ScriptVideoController(getActivity());
        ErrorView errorView = new ErrorView(getActivity());
        videoController.addControlComponent(errorView);
        completeView = new com.nornedex.app.view.ScriptVideoCompleteView(getActivity());
        completeView.setCanClicked(false);
        videoController.addControlComponent(completeView);
        controlView = new com.nornedex.app.view.ScriptVideoControlView(getActivity());
        controlView.setCanClicked(false);
        // Couples playback to recording: onPlayStart shows the cancel and complete buttons and
        // stops the recording, and each progress report moves the lyric view to the current
        // position.
        controlView.setVideoPlayListener(new com.nornedex.app.view.ScriptVideoControlView.PlayListener() {
            @Override
            public void onPlayStart() {
                if (binding != null) {
                    binding.ivCancel.setVisibility(android.view.View.VISIBLE);
                    binding.ivComplete.setVisibility(android.view.View.VISIBLE);
                    binding.icDubbingStatus.setImageResource(R.drawable.ic_dubbing_record);
                }
                stopRecording();
            }

            @Override
            public void onPlayError() {

            }

            @Override
            public void onProgressChange(int duration, int position) {
                if (binding != null) {
                    binding.lyricView.setCurrentTimeMillis(position);
                }
            }
        });
        videoController.addControlComponent(controlView);
        videoController.addControlComponent(prepareView, true);
        videoController.setCanClicked(false);
        videoController.setEnableOrientation(false);
        videoView.setVideoController(videoController);
        videoView.setUrl(videoPath);
    }

    /**
     * Uses the screenplay's image URL when one is present. Otherwise it takes a frame from the
     * local video with MediaMetadataRetriever, which is released in finally even if reading fails;
     * any error from release is ignored.
     */
    private void loadThumbnail(ImageView view) {
        if (screenPlayList != null && !TextUtils.isEmpty(screenPlayList.getImage())) {
            ImageLoader.loadImage(getActivity(), view, screenPlayList.getImage());
        } else {
            android.media.MediaMetadataRetriever metadataRetriever = new android.media.MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(videoPath);
                Bitmap bitmap = metadataRetriever.getFrameAtTime();
                view.setImageBitmap(bitmap);
            } finally {
                try {
                    metadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Runs when the countdown nears its end. A recording still running is stopped first. Then MP3
     * format, a 11025 Hz sample rate, the encoding setting and the directory are applied before
     * start.
     */
    private void startRecording() {
        binding.icDubbingStatus.setImageResource(R.drawable.ic_dubbing_pause);
        binding.ivCancel.setVisibility(android.view.View.GONE);
        binding.ivComplete.setVisibility(android.view.View.GONE);
        if (recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) {
            recorder.stop();
        }
        recorder.changeFormat(com.zlw.main.recorderlib.recorder.RecordConfig.RecordFormat.MP3);
        recorder.changeRecordConfig(recorder.getRecordConfig().setSampleRate(11025));
        recorder.changeRecordConfig(recorder.getRecordConfig().setEncodingConfig(2));
        recorder.changeRecordDir(recordDir);
        // The listeners are set again on each start, so they always write into this activity's
        // fields.
        bindRecorderCallbacks();
        // State becomes RECORDING before the recorder starts, so a tap arriving now takes the
        // pause branch rather than the idle branch again.
        state = STATE_RECORDING;
        recorder.start();
        // In play state 5 the video restarts through replay(true); in any other state it simply
        // starts.
        if (videoView.getCurrentPlayState() == 5) {
            videoView.replay(true);
        } else
            videoView.start();
    }

    /**
     * The time listener only stores the elapsed time. The result listener fires once a take's file
     * is written; it moves to the UI thread to store audioPath and, if the user ended early, to
     * start the merge.
     */
    private void bindRecorderCallbacks() {
        recorder.setRecordTimeListener(new RecordTimeListener() {
            @Override
            public void onRecordTime(long currTime) {
                recordTime = currTime;
            }
        });
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(java.io.File file) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        audioPath = file.getAbsolutePath();
                        if (mergeAfterStop) {
                            mergeAudioVideo();
                        }
                    }
                });
            }
        });
    }

    /**
     * Counterpart of pausePlayback: both keep the video and the recorder in step, and null checks
     * skip either one if it is absent.
     */
    private void resumePlayback() {
        state = STATE_RECORDING;
        if (videoView != null) {
            videoView.start();
        }
        if (recorder != null) {
            recorder.resume();
        }
    }

    private void pausePlayback() {
        state = STATE_PAUSED;
        if (videoView != null) {
            videoView.pause();
        }
        if (recorder != null) {
            recorder.pause();
        }
    }

    /**
     * Marks the take complete and stops the recorder, whose file then arrives through the result
     * listener. The video is paused only in play state 3, and the lyric view rewinds to the start.
     */
    private void stopRecording() {
        state = STATE_COMPLETED;
        if (recorder != null) {
            recorder.stop();
        }
        if (binding != null) {
            if (videoView.getCurrentPlayState() == 3) {
                videoView.pause();
            }
            binding.lyricView.setCurrentTimeMillis(0);
        }
    }

    /**
     * Returns to STATE_IDLE for a fresh take. It resets the countdown and lyric view, shows the
     * prepare overlay and start icon again, hides the completion and control views, clears
     * mergeAfterStop and empties recordDir, which also removes any earlier merged output.
     */
    private void resetDubbing() {
        binding.countdownView.resetTimer();
        binding.ivCancel.setVisibility(android.view.View.GONE);
        binding.ivComplete.setVisibility(android.view.View.GONE);
        binding.lyricView.setCurrentTimeMillis(0);
        // Only a paused take rewinds the video and stops the recorder here; a completed take was
        // already stopped in stopRecording.
        if (state == STATE_PAUSED) {
            videoView.seekTo(0);
            recorder.stop();
        }
        prepareView.setVisibility(View.VISIBLE);
        startPlayView.setVisibility(View.VISIBLE);
        completeView.setVisibility(android.view.View.GONE);
        controlView.setVisibility(android.view.View.GONE);
        state = STATE_IDLE;
        mergeAfterStop = false;
        FileUtils.clearDir(recordDir);
    }

    /**
     * Shows the loading popup, then mixes the recorded audio into the video asynchronously. The
     * output name depends only on the screenplay id: id 7 gives recordDir + script_video_7.mp4, so
     * every take of one screenplay targets the same file.
     */
    private void mergeAudioVideo() {
        loadingPopup.show();
        String output = recordDir + "script_video_" + screenplayId + ".mp4";
        // MergeListener is given the output path so the finish handler can pass it to the upload
        // screen.
        RxFFmpegInvoke.getInstance().runCommandAsync(
                FfmpegCommandBuilder.mixAudioTracks(videoPath, audioPath, output),
                new MergeListener(this, output));

    }


    /**
     * Releases the player and the recorder, then clears the recorder reference so the null checks
     * in the playback methods skip it afterwards.
     */
    @Override
    protected void onDestroy() {
        if (videoView != null)
            videoView.release();
        if (recorder != null) {
            recorder.release();
            recorder.stop();
            recorder = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen mid-take pauses both video and recording, and sets state to PAUSED.
        if (state == STATE_RECORDING) {
            pausePlayback();
        }
    }
}
