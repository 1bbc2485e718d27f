/*
 * Lets the user sing along to a fixed lyric text while recording from the microphone, or pick an
 * existing audio file, and then review, replay or discard that take. Both sources write the shared
 * fields recordFile and recordTime, so the play button replays, and the time label shows,
 * whichever source finished last. A recording starts only after both permissions are held;
 * startRecord then configures the singleton recorder, attaches its listeners and starts it, and
 * the finish button stops it so the result listener can store the file. Each replay builds a fresh
 * MediaPlayer paired with a countdown ring sized to recordTime, and onDestroy stops both
 * countdowns, detaches the recorder listeners and releases the recorder and the player.
 */
package com.nornedex.app.ui.arena;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityArenaHumBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.view.CountDownView;
import com.google.gson.Gson;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordTimeListener;

import java.io.File;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen state is carried only by view visibility: start, sing-end (recording), review (cancel,
 * summit, play, time) and playing; each handler below switches between these groups.
 */
public class ArenaHumActivity extends BaseActivity<ActivityArenaHumBinding> {
    /**
     * Both permissions must be held before startRecord runs; the start button checks them and
     * otherwise requests them first.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * 录音管理器
     */
    private RecordManager recordManager;
    /**
     * 录音存储位置
     */
    private String recordDir;
    /**
     * 录音文件
     */
    private String recordFile;
    /**
     * 录音时长
     */
    private long recordTime = 0;

    /**
     * The returned binding is what BaseActivity exposes as binding to every handler and callback
     * in this class.
     */
    @Override
    protected ActivityArenaHumBinding createBinding() {
        return ActivityArenaHumBinding.inflate(getLayoutInflater());
    }

    /**
     * Wires every button handler and prepares the recorder; nothing is recorded or played until
     * the user taps a button.
     */
    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action code 2 closes the screen and code 4 opens the full-screen
                // matching rate dialog; other codes are ignored.
                if (action == 2) {
                    finish();
                } else if (4 == action) {
                    // Any dialog still open from an earlier tap is dismissed first, so at most one
                    // matching rate dialog is shown.
                    if (dialog != null) {
                        dialog.doDismiss();
                    }
                    dialog = CustomDialog.show(ArenaHumActivity.this, R.layout.dialog_matching_rate, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View rootView) {

                        }
                    }).setAlign(BaseDialog.ALIGN.DEFAULT)
                            .setFullScreen(true);
                }
            }
        });
        ImageUtils.loadBlurredImage(this, "https://media.example/work/%23useId/%23date/2021611443883078801", getResources().getColor(R.color.translucent_white), binding.backgroundIv, 10);

        // Stops the app's shared player so its music does not play over the singing or get
        // captured by the microphone.
        PlayerManager.stop();
        recordManager = RecordManager.getInstance();
        recordManager.init(MusicApp.getInstance(), true);
        // Resolves to the external storage root plus "/Record/com.nornedex.music/", for example
        // "/storage/emulated/0/Record/com.nornedex.music/".
        recordDir = String.format(Locale.getDefault(), "%s/Record/com.nornedex.music/", Environment.getExternalStorageDirectory().getAbsolutePath());

        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Makes the long lyric TextView scrollable by touch without wrapping it in a ScrollView.
        binding.lyric.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.lyric.setText("好一朵美丽的茉莉花\n好一朵美丽的茉莉花\n芬芳美丽满枝桠\n又香又白人人夸\n让我来将你摘下\n送给别人瞧\n茉莉花呀茉莉花\n好一朵美丽的茉莉花\n好一朵美丽的茉莉花\n芬芳美丽满枝桠\n又香又白人人夸\n让我来将你摘下\n送给别人瞧\n茉莉花呀茉莉花\n好一朵美丽的茉莉花\n好一朵美丽的茉莉花\n芬芳美丽满枝桠\n又香又白人人夸\n让我来将你摘下");
        binding.local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Opens the gallery for audio only, with a single selection that returns as soon
                // as one item is tapped and no camera entry.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofAudio())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPageStrategy(true)
                        .isSingleDirectReturn(true)
                        .isWeChatStyle(true)
                        .isCamera(false)
                        .queryMaxFileSize(200)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                if (list != null && list.size() > 0) {
                                    LocalMedia localMedia = list.get(0);
                                    // Candidate paths are tried in order (Android Q copy, real
                                    // path, plain path); the first one that is non-empty and
                                    // exists on disk wins, and if none passes, a toast is shown
                                    // and the state is left unchanged.
                                    if (!TextUtils.isEmpty(localMedia.getAndroidQToPath()) && FileUtils.exists(localMedia.getAndroidQToPath())) {
                                        recordFile = localMedia.getAndroidQToPath();
                                    } else if (!TextUtils.isEmpty(localMedia.getRealPath()) && FileUtils.exists(localMedia.getRealPath())) {
                                        recordFile = localMedia.getRealPath();
                                    } else if (!TextUtils.isEmpty(localMedia.getPath()) && FileUtils.exists(localMedia.getPath())) {
                                        recordFile = localMedia.getPath();
                                    } else {
                                        ToastUtils.show("音频选择失败");
                                        return;
                                    }

                                    // Jumps straight to the review state, the same views the
                                    // finish button shows after a live recording.
                                    binding.cancel.setVisibility(View.VISIBLE);
                                    binding.summit.setVisibility(View.VISIBLE);
                                    binding.play.setVisibility(View.VISIBLE);
                                    binding.start.setVisibility(View.GONE);
                                    binding.layoutSingEnd.setVisibility(View.GONE);
                                    binding.time.setVisibility(View.VISIBLE);
                                    binding.tvStop.setVisibility(View.GONE);
                                    // Overwrites any earlier recording's length; timeParse treats
                                    // this value as milliseconds.
                                    recordTime = localMedia.getDuration();
                                    binding.time.setText(timeParse(recordTime));
                                    Log.d("TAG", "onResult: " + new Gson().toJson(list));
                                    ToastUtils.show(recordFile);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Shows the recording views and starts a 10-second ring before the recorder itself starts,
        // so the ring runs even while the permission request is pending.
        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                binding.start.setVisibility(View.GONE);
                binding.layoutSingEnd.setVisibility(View.VISIBLE);
                binding.tvStop.setVisibility(View.VISIBLE);
                // 10 * 1000 = 10000 ms of countdown.
                binding.btnFinish.setCountdownTime(10 * 1000);
                binding.btnFinish.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        // The countdown can end after onDestroy, when binding may already be null.
                        if (binding == null) {
                            return;
                        }
                        // Only the ring is reset here; the recorder keeps running until the finish
                        // button calls completeRecord.
                        binding.btnFinish.stopCountdown();
                        binding.btnFinish.setProgressTime(0);
                    }
                });
                binding.btnFinish.startCountdown();
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    startRecord();
                } else {
                    PermissionUtils.requestPermission((AppCompatActivity) getActivity(), perms, granted -> {
                        if (granted) {
                            startRecord();
                        } else {
                            PermissionUtils.showAudioPermissionDialog((AppCompatActivity) getActivity());
                        }
                    });
                }
            }
        });
        // Switches to the review state and stops the recorder; the saved file path arrives later
        // through the result listener set in initRecordEvent.
        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: ");
                if (ClickUtils.isFastClick()) {
                    return;
                }
                binding.cancel.setVisibility(View.VISIBLE);
                binding.summit.setVisibility(View.VISIBLE);
                binding.play.setVisibility(View.VISIBLE);
                binding.layoutSingEnd.setVisibility(View.GONE);
                binding.time.setVisibility(View.VISIBLE);
                binding.tvStop.setVisibility(View.GONE);
                binding.btnFinish.stopCountdown();
                binding.btnFinish.setProgressTime(0);

                // Called after the views change, so the review state shows at once even though
                // recordFile is set asynchronously.
                completeRecord();
            }
        });
        // Returns to the start state; recordFile and recordTime keep their values until a new
        // recording or pick replaces them.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                binding.cancel.setVisibility(View.GONE);
                binding.summit.setVisibility(View.GONE);
                binding.play.setVisibility(View.GONE);
                binding.time.setVisibility(View.GONE);
                binding.start.setVisibility(View.VISIBLE);
            }
        });
        binding.summit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
            }
        });
        binding.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick:tvStop ");
            }
        });
        // Hides the review views, runs the btnSkip ring for the take's length and starts playback;
        // the ring's finish restores the review state.
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                binding.cancel.setVisibility(View.GONE);
                binding.summit.setVisibility(View.GONE);
                binding.play.setVisibility(View.GONE);
                binding.layoutSingEnd.setVisibility(View.GONE);
                binding.time.setVisibility(View.GONE);
                binding.playing.setVisibility(View.VISIBLE);
                // The ring length is recordTime in milliseconds, e.g. a 65400 ms take gives a
                // 65.4-second ring.
                binding.btnSkip.setCountdownTime(recordTime);
                binding.btnSkip.startCountdown();
                binding.btnSkip.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        if (binding == null) {
                            return;
                        }
                        binding.cancel.setVisibility(View.VISIBLE);
                        binding.summit.setVisibility(View.VISIBLE);
                        binding.play.setVisibility(View.VISIBLE);
                        binding.playing.setVisibility(View.GONE);
                        binding.time.setVisibility(View.VISIBLE);
                    }
                });
                statPlay(recordFile);
            }
        });
        // Pauses the player through stopPlay instead of releasing it; the next play tap releases
        // it in statPlay before building a new one.
        binding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Log.d("TAG", "onClick:btnSkip");
                stopPlay();
                binding.cancel.setVisibility(View.VISIBLE);
                binding.summit.setVisibility(View.VISIBLE);
                binding.play.setVisibility(View.VISIBLE);
                binding.layoutSingEnd.setVisibility(View.GONE);
                binding.time.setVisibility(View.VISIBLE);
                binding.playing.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stops the app player and any recording already in progress, then applies the full
     * configuration before each start so every take uses the same format.
     */
    private void startRecord() {
        PlayerManager.stop();
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {//正在录音时先停止
            recordManager.stop();
        }

        // Every take is WAV at 44100 Hz, 16-bit PCM, two input channels.
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setChannelConfig(AudioFormat.CHANNEL_IN_STEREO));//立体声


        recordManager.changeRecordDir(recordDir);
        // Listeners are attached before start so the first time and result callbacks are not
        // missed.
        initRecordEvent();
        recordManager.start();
    }

    /**
     * Keeps recordTime updated while recording and, when the recorder delivers its file, stores
     * its path and shows the final length.
     */
    private void initRecordEvent() {
        recordManager.setRecordTimeListener(new RecordTimeListener() {
            @Override
            public void onRecordTime(long mills) {
                recordTime = mills;
            }
        });

        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Replaces any path chosen from the gallery, so play then uses this newest
                // recording.
                recordFile = result.getAbsolutePath();
                binding.time.setText(timeParse(recordTime));
                ToastUtils.show(recordFile);
            }
        });
    }

    /**
     * The null check covers a call before initViews has created the recorder.
     */
    private void completeRecord() {
        if (recordManager != null) {
            recordManager.stop();
        }
    }

    /**
     * 播放录音的播放器
     */
    private MediaPlayer mediaPlayer;

    /**
     * 播放录音文件
     */
    public void statPlay(String path) {
        // Any existing player is stopped and released first, so each call plays from the start on
        // a new MediaPlayer.
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            //释放之前的播放器对象
            if (mediaPlayer != null) {
                mediaPlayer.stop();//停止音频的播放
                mediaPlayer.release();//释放资源
                mediaPlayer = null;
            }
            if (mediaPlayer != null) {
                resumeMusic();
            } else {
                // AppConfig2.getRefererHeaders() is passed as request headers with the data source. Playback
                // begins only once the asynchronous prepare finishes.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, Uri.parse(path), AppConfig2.getRefererHeaders());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        onPlayFailed();
                        // Returning true marks the error as handled; onPlayFailed has already
                        // released the player and restored the review views.
                        return true;
                    }
                });
                //准备，音乐须要缓冲
                mediaPlayer.prepareAsync();
                //监听，准备完成后调用
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //开始播放音频
                        mp.start();
                    }
                });
            }

        } catch (Exception e) {
            // Any failure from setDataSource or prepare is printed, and the review views return.
            e.printStackTrace();
            onPlayFailed();
        }
    }

    /**
     * Releases the player and puts the screen back in the review state with the btnSkip ring
     * stopped and reset to zero.
     */
    private void onPlayFailed() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The player is released before this check, so it is freed even when the views are already
        // gone.
        if (binding == null) {
            return;
        }
        binding.btnSkip.stopCountdown();
        binding.btnSkip.setProgressTime(0);
        binding.cancel.setVisibility(View.VISIBLE);
        binding.summit.setVisibility(View.VISIBLE);
        binding.play.setVisibility(View.VISIBLE);
        binding.playing.setVisibility(View.GONE);
        binding.time.setVisibility(View.VISIBLE);
    }


    /**
     * 继续播放
     */
    private void resumeMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();//重新播放
        }
    }

    /**
     * 暂停播放
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.pause(); //暂停音乐播放
        }
    }

    /**
     * Formats milliseconds as mm:ss, rounding to the nearest second; minutes are padded to two
     * digits but not capped, so 6,000,000 ms gives "100:00".
     */
    public static String timeParse(long duration) {
        String time = "" ;
        // For example 65400 ms rounds to 65 s, which is 1 minute and 5 seconds, giving "01:05";
        // 59500 ms rounds up to 60 s and gives "01:00".
        long seconds = Math.round(duration / 1000d);
        long minute = seconds / 60 ;
        seconds = seconds % 60 ;
        if( minute < 10 ){
            time += "0";
        }
        time += minute+":";
        if( seconds < 10 ){
            time += "0";
        }
        time += seconds ;
        return time ;
    }

    /**
     * Tears down in order: countdowns, recorder listeners and recording, then the player, before
     * the base class finishes destruction.
     */
    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.btnFinish.stopCountdown();
        }
        if (binding != null) {
            binding.btnSkip.stopCountdown();
        }
        if (recordManager != null) {
            // Listeners are cleared before stopping, so stopping here sends no time or result
            // callback that would update this activity's views.
            recordManager.setRecordResultListener(null);
            recordManager.setRecordTimeListener(null);
            // stop is called only when the recorder is not idle, which covers both a running and a
            // paused recording.
            if (recordManager.getState() != RecordHelper.RecordState.IDLE) {
                recordManager.stop();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();//停止音频的播放
            mediaPlayer.release();//释放资源
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * The last matching rate dialog shown, kept so a new one can dismiss it first.
     */
    private CustomDialog dialog;

    /**
     * Starts this screen from any Context; no extras are passed, so the screen always opens in its
     * start state.
     */
    public static void from(Context context) {
        context.startActivity(new Intent(context, ArenaHumActivity.class));
    }
}
