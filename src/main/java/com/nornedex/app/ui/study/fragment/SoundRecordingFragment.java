/*
 * Lets the user record a WAV clip or pick an audio file from the device, then review it by playing
 * it back or cancelling to the start state. initViews wires the buttons, which switch the panel
 * between its start, recording, review and playing states by toggling view visibility. The fields
 * recordFile and recordTime are shared state: the recorder listeners or the gallery picker write
 * them, and the play button, the time label and the playback countdown ring read them. Recording
 * starts only once the storage and audio permissions are held, and it stops when btnFinish is
 * tapped. onDestroyView stops the countdowns, the recording and playback, and detaches the
 * recorder listeners.
 */
package com.nornedex.app.ui.study.fragment;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.databinding.FragmentSoundRecordingBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.ui.study.StartAnsweringQuestionsActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.view.CountDownView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordTimeListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;
import pub.devrel.easypermissions.EasyPermissions;

public class SoundRecordingFragment extends BaseFragment<FragmentSoundRecordingBinding> {

    private static final String TAG = "SoundRecordingFragment";
    /**
     * Comes from RecordManager.getInstance in initViews and outlives this view, so onDestroyView
     * clears the listeners this fragment sets on it.
     */
    private RecordManager recordManager;
    /**
     * Player for the review step; it is null until the first play and again after onDestroyView,
     * and each statPlay call replaces it with a new instance.
     */
    private MediaPlayer mediaPlayer;
    private String recordDir;
    /**
     * Absolute path of the clip under review, set by the recorder's result callback or by the
     * gallery picker and read by the play button; cancel does not clear it.
     */
    private String recordFile;
    /**
     * Clip length in milliseconds, taken from the recorder's time callback or from the picked
     * media's duration; it feeds the time label and sets how long the playback ring runs.
     */
    private long recordTime = 0;

    public static SoundRecordingFragment newInstance() {
        SoundRecordingFragment fragment = new SoundRecordingFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentSoundRecordingBinding createBinding(ViewGroup parent) {
        return FragmentSoundRecordingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Stops the app's shared player so that its audio does not overlap recording or review.
        PlayerManager.stop();
        recordManager = RecordManager.getInstance();
        // The recorder is initialised with the application instance, not with the hosting
        // activity.
        recordManager.init(MusicApp.getInstance(), true);
        // Recordings are written under Record/com.nornedex.music/ in the external storage root.
        recordDir = String.format(Locale.getDefault(), "%s/Record/com.nornedex.music/", Environment.getExternalStorageDirectory().getAbsolutePath());
        // Close only acts inside StartAnsweringQuestionsActivity; in any other host the tap does
        // nothing.
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Most handlers here start with this guard and drop a tap whenever
                // ClickUtils.isFastClick reports true.
                if (ClickUtils.isFastClick()) return;
                FragmentActivity activity = getActivity();
                if (activity instanceof StartAnsweringQuestionsActivity) {
                    ((StartAnsweringQuestionsActivity) activity).hideBottomFragment();
                }
            }
        });
        // The blank area dismisses the panel in either known host: PlayerActivity hides all its
        // fragments, and StartAnsweringQuestionsActivity hides its bottom fragment.
        binding.blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                FragmentActivity activity = getActivity();
                if (activity instanceof PlayerActivity) {
                    ((PlayerActivity) activity).hideAllFragments();
                } else if (activity instanceof StartAnsweringQuestionsActivity) {
                    ((StartAnsweringQuestionsActivity) activity).hideBottomFragment();
                }
            }
        });
        binding.local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                // Opens the picker for audio only, with single selection that returns at once and
                // no camera entry; the chosen item comes back through the listener below.
                PictureSelector.create(SoundRecordingFragment.this)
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
                            public void onResult(List<LocalMedia> result) {
                                // A null or empty result is ignored and leaves the panel as it
                                // was.
                                if (result != null && result.size() > 0) {
                                    LocalMedia localMedia = result.get(0);
                                    // Path fallback: the Android Q path is tried first, then the
                                    // real path, then the plain path; the first that is non-empty
                                    // and exists on disk wins, otherwise a toast is shown and
                                    // nothing else changes.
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
                                    // Goes straight to the review state, which shows the same
                                    // controls btnFinish shows after a recording.
                                    binding.cancel.setVisibility(View.VISIBLE);
                                    binding.summit.setVisibility(View.VISIBLE);
                                    binding.play.setVisibility(View.VISIBLE);
                                    binding.start.setVisibility(View.GONE);
                                    binding.layoutSingEnd.setVisibility(View.GONE);
                                    binding.time.setVisibility(View.VISIBLE);
                                    binding.tvStop.setVisibility(View.GONE);
                                    // The picked media's duration replaces recordTime, so a 65,400
                                    // ms file shows 01:05 and plays with a 65.4-second ring.
                                    recordTime = localMedia.getDuration();
                                    binding.time.setText(timeParse(recordTime));
                                    Log.d(TAG, "onResult: " + new Gson().toJson(result));
                                    ToastUtils.show(recordFile);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Swaps the start button for the recording controls and runs a 10-second ring on
        // btnFinish.
        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                binding.start.setVisibility(View.GONE);
                binding.layoutSingEnd.setVisibility(View.VISIBLE);
                binding.tvStop.setVisibility(View.VISIBLE);
                binding.btnFinish.setCountdownTime(10 * 1000L);
                // When the ring runs out it is only reset to zero; recording goes on until
                // btnFinish is tapped or the view is destroyed, and the binding check covers a
                // ring that ends after the view is gone.
                binding.btnFinish.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        if (binding != null) {
                            binding.btnFinish.stopCountdown();
                            binding.btnFinish.setProgressTime(0);
                        }
                    }
                });
                binding.btnFinish.startCountdown();
                // Both entries in perms must be held; if any is missing they are requested, and a
                // refusal shows the audio permission dialog instead of recording.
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
        // Moves to the review state and stops the recorder; recordFile and the time label are set
        // only by the result listener from initRecordEvent, not here.
        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                if (ClickUtils.isFastClick()) return;
                binding.cancel.setVisibility(View.VISIBLE);
                binding.summit.setVisibility(View.VISIBLE);
                binding.play.setVisibility(View.VISIBLE);
                binding.layoutSingEnd.setVisibility(View.GONE);
                binding.time.setVisibility(View.VISIBLE);
                binding.tvStop.setVisibility(View.GONE);
                binding.btnFinish.stopCountdown();
                binding.btnFinish.setProgressTime(0);
                completeRecord();
            }
        });
        // Returns to the start state without touching recordFile or recordTime, so a later play
        // would use the previous clip.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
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
                if (ClickUtils.isFastClick()) return;
            }
        });
        binding.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick:tvStop ");

            }
        });
        // Switches to the playing view and runs btnSkip's ring for recordTime milliseconds, then
        // statPlay starts the audio.
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                binding.cancel.setVisibility(View.GONE);
                binding.summit.setVisibility(View.GONE);
                binding.play.setVisibility(View.GONE);
                binding.layoutSingEnd.setVisibility(View.GONE);
                binding.time.setVisibility(View.GONE);
                binding.playing.setVisibility(View.VISIBLE);
                binding.btnSkip.setCountdownTime(recordTime);
                binding.btnSkip.startCountdown();
                binding.btnSkip.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        // The ring can end after the view is destroyed, so a null binding ends the
                        // callback before it reaches any view.
                        if (binding == null) return;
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
        // Pauses rather than stops; the next play still starts from the beginning because statPlay
        // releases this player and builds a new one.
        binding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                Log.d(TAG, "onClick:btnSkip");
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
     * As an instance field it is set at construction, before initViews runs, even though it is
     * declared below it.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    // 开始录制
    private void startRecord() {
        // Steps run in order: stop app playback, stop any recording in progress, apply format and
        // config, attach listeners, and only then start, so the listeners are in place before
        // recording begins.
        PlayerManager.stop();
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
            recordManager.stop();
        }
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        // 44100 Hz, 16-bit PCM, stereo: each setter changes the recorder's current config and
        // returns it, and changeRecordConfig applies the result.
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setChannelConfig(AudioFormat.CHANNEL_IN_STEREO));
        recordManager.changeRecordDir(recordDir);
        initRecordEvent();
        recordManager.start();
    }

    /**
     * Called on every startRecord, so each recording sets the time and result callbacks again on
     * the shared recorder.
     */
    private void initRecordEvent() {
        recordManager.setRecordTimeListener(new RecordTimeListener() {
            @Override
            public void onRecordTime(long recordTime) {
                // The parameter shadows the field, so the qualified this is needed to store the
                // elapsed time on the fragment.
                SoundRecordingFragment.this.recordTime = recordTime;
            }
        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                recordFile = result.getAbsolutePath();
                // By now recordTime holds the last elapsed time the time listener reported, so the
                // label shows the clip length in mm:ss.
                binding.time.setText(timeParse(recordTime));
                ToastUtils.show(recordFile);
            }
        });

    }

    private void completeRecord() {
        // The null check covers a call before initViews has created the recorder.
        if (recordManager != null) {
            recordManager.stop();
        }
    }

    /**
     * 播放音频
     *
     * @param path 音频路径
     */
    public void statPlay(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (mediaPlayer != null) {// 已创建，再次播放
                resumeMusic();
            } else {// 初次播放
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(getContext(), Uri.parse(path), AppConfig2.getRefererHeaders());// 音乐路径
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 按照音频流设置（音量随媒体音量变化）
                // Playback begins only in onPrepared. Errors from setDataSource or prepare are
                // printed and bring back the review controls with a message.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        onPlayFailed();
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // report completion.
                        return true;
                    }
                });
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
            onPlayFailed();
        }
    }

    /**
     * Serves both thrown exceptions and player error callbacks; stopping btnSkip's ring keeps its
     * onFinish from firing later, and the binding check covers an error that arrives after the
     * view is destroyed.
     */
    private void onPlayFailed() {
        ToastUtils.show("音频播放失败");
        if (binding == null) return;
        binding.btnSkip.stopCountdown();
        binding.cancel.setVisibility(View.VISIBLE);
        binding.summit.setVisibility(View.VISIBLE);
        binding.play.setVisibility(View.VISIBLE);
        binding.playing.setVisibility(View.GONE);
        binding.time.setVisibility(View.VISIBLE);
    }

    private void resumeMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Only pauses, so the player stays alive until the next statPlay or onDestroyView releases it.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Rounds to whole seconds, then formats as mm:ss: 65,400 ms becomes 65 s and "01:05", 0
     * becomes "00:00", and minutes are not capped, so 6,000,000 ms gives "100:00".
     */
    public static String timeParse(long duration) {
        String time = "";
        long totalSeconds = Math.round(duration / 1000d);
        long minute = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }

    @SneakyThrows
    public static String getRingDuring(String mUri) {
        String duration = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = null;
                headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(mUri, headers);
            }
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            // Runs whether or not reading succeeded, so the retriever is released on every path
            // through the try.
            retriever.release();
        }
        LogUtils.e("morgan", "duration " + duration);
        return duration;
    }


    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.btnFinish.stopCountdown();
        }
        if (binding != null) {
            binding.btnSkip.stopCountdown();
        }
        if (recordManager != null) {
            if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
                recordManager.stop();
            }
            recordManager.setRecordTimeListener(null);
            recordManager.setRecordResultListener(null);
        }
        // Stops and releases the player so it does not keep playing after the view is gone, and
        // nulls the field so the next statPlay builds a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }
}
