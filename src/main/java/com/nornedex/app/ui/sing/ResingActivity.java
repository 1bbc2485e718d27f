/*
 * Runs a re-sing take: it loads a work by id and, once the work has loaded and the user has
 * granted permission, plays the work's composition while recording the microphone to a WAV file,
 * scrolling the lyrics with the playback. Loading the work sets isReady, and the start button
 * leads to startRecord, whose playComposition prepares a MediaPlayer and, once prepared, starts a
 * 500 ms timer and the recorder. Each tick copies the player position into the lyrics and
 * subtitle, and the take ends when the composition's duration is reached. Ending stops the player,
 * recorder and timer, and the recorder's result callback then opens ResingReviewActivity with the
 * file path, lyric text and work id.
 */
package com.nornedex.app.ui.sing;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ActivityResingNewBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

public class ResingActivity extends BaseActivity<ActivityResingNewBinding> {

    private final String TAG = "ResingActivity";
    /**
     * Each playComposition creates a new player here, and retry and onDestroy release it. It is
     * null before the first start and after a release, which updateLyricPosition checks.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Shared recorder instance. Its listeners are installed again by initRecordEvent before every
     * start, because retry and onDestroy clear the result listener.
     */
    private RecordManager recordManager;
    /**
     * Absolute path of the finished WAV, set by the result listener just before finishRecord
     * passes it to the review screen.
     */
    private String recordPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing or zero id falls back to 33. ResingReviewActivity and initData apply the same
        // rule. It is settled before super.onCreate, since initData requests the work by it.
        workId = getIntent().getIntExtra("id", 33);
        if (workId==0) {
            workId = 33;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.lyricShow.setTouchable(false);
        binding.lyricShow.setIndicatorShow(false);
        binding.titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recordManager = RecordManager.getInstance();
        recordManager.init(MusicApp.getInstance(), true);
        // Takes are written under a Record folder on external storage. The path ends in a slash
        // and is handed to changeRecordDir at every start.
        recordDir = String.format(Locale.getDefault(), "%s/Record/com.nornedex.music/",
                Environment.getExternalStorageDirectory().getAbsolutePath());

        PlayerManager.playPause();

        binding.startButton.setOnClickListener(v->{
            String[] permission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO};

            // Both storage write and audio recording must be granted. Even then a take starts only
            // after initData has succeeded and set isReady; otherwise a toast is shown.
            if(EasyPermissions.hasPermissions(this,permission)) {
                if (isReady)
                    startRecord();
                else
                    ToastUtils.show("尚未准备就绪");
            }else {
                // Without both permissions they are requested first. On a grant the same readiness
                // check runs, and on a refusal a dialog about the audio permission is shown.
                PermissionUtils.requestPermission(this, permission, granted -> {
                    if(granted) {
                        if (isReady)
                            startRecord();
                        else
                            ToastUtils.show("尚未准备就绪");
                    }else {
                        PermissionUtils.showAudioPermissionDialog(ResingActivity.this);
                    }
                });
            }
        });

        // startRecord builds a new MediaPlayer and a new timer. The old timer is disposed first so
        // that two tickers do not drive the lyrics at once. The old player is released, as it may
        // still be preparing, and the recorder is stopped without handing its take to review, so
        // that the new start records from zero.
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (disposable!=null)
                    disposable.dispose();
                recordManager.setRecordResultListener(null);
                recordManager.stop();
                startRecord();
                binding.lyricShow.setCurrentTimeMillis(0);
            }
        });

        binding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeRecord();
            }
        });
    }

    /**
     * Installs the recorder's listeners. It runs in onReady before each recordManager.start,
     * because retry and onDestroy set the result listener to null, and without this call a new
     * take would end without opening review. Only onError and onResult act: an error shows a
     * toast, and a result stores the file path and calls finishRecord.
     */
    private void initRecordEvent() {
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state){
                    case IDLE:
                        break;
                    case FINISH:
                        break;
                    case RECORDING:
                        break;
                    case PAUSE:
                        break;
                    case STOP:
                        break;
                }

            }

            @Override
            public void onError(String error) {
                ToastUtils.show("录音失败，请重试");
            }
        });

        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int db) {

            }
        });

        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                recordPath = result.getAbsolutePath();
                finishRecord();
            }
        });

        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {

            }
        });
    }

    private void updateSubTitle() {
        // Shows the position against the total, both as mm:ss, for example 01:15 of 03:20.
        binding.titleBar.getCenterSubTextView().setText("正在录制 " + positionText + " / " + durationText);
    }

    /**
     * Called on the main thread by each timer tick. It reads the player position in milliseconds
     * and moves the lyric view and subtitle to it. Once the position reaches the duration stored
     * in onPrepared it ends the take; for example, with a duration of 200000, a tick reading
     * 200000 calls completeRecord, which disposes the timer, so this branch runs once per take.
     */
    private void updateLyricPosition() {
        position = 0;
        if (mediaPlayer != null)
            position = mediaPlayer.getCurrentPosition();
        positionText = formatTime(position);
        binding.lyricShow.setCurrentTimeMillis(position);
        updateSubTitle();
        if (position >= duration) {
            ToastUtils.show("已经录制完成");
            completeRecord();
            binding.titleBar.getCenterSubTextView().setText("录制已结束");
        }
    }

    /**
     * Stopping the recorder leads to the result listener, which opens the review screen. Before the
     * composition is prepared there is no timer and no recording yet, so nothing is stopped.
     */
    private void completeRecord() {
        // A live timer exists only after onPrepared has run for the current player, so past this
        // check mediaPlayer is set and playing. The check also makes a second call return early,
        // for example a press of the complete button after the end was already reached.
        if (disposable == null || disposable.isDisposed()) return;
        mediaPlayer.stop();
        recordManager.stop();
        disposable.dispose();
    }

    /**
     * Runs from the recorder's result callback. The review screen receives the loaded work's lyric
     * text, the recorded file's path and the work id; this screen is not finished and stays
     * beneath it.
     */
    private void finishRecord() {
        Intent intent = new Intent(this, ResingReviewActivity.class);
        intent.putExtra("lyric", work.getLyricResource().getContent());
        intent.putExtra("recordFile", recordPath);
        intent.putExtra("id", workId);
        startActivity(intent);
        Log.i(TAG, "结束录制");
        Log.i(TAG, "文件名：" + recordPath);
        ToastUtils.show("录音文件：" + recordPath);
    }

    @Override
    protected ActivityResingNewBinding createBinding() {
        return ActivityResingNewBinding.inflate(getLayoutInflater());
    }

    /**
     * Set only in initData's success callback. startRecord, remakeView and finishRecord read it,
     * and the start button can reach startRecord only once isReady is true.
     */
    private Work work;
    private int workId;
    /**
     * Composition length in milliseconds, taken from onPrepared. It is 0 until then, but the timer
     * that compares against it starts only after that point.
     */
    private int duration = 0;
    private String durationText = "";
    private int position = 0;
    private String positionText = "";
    private boolean isStart = false;

    /**
     * Becomes true when the work has loaded; until then the start button shows a toast instead of
     * starting.
     */
    private boolean isReady = false;
    /**
     * Swaps the start button for the retry and complete buttons, then plays the composition. The
     * timer and the recorder start together in onReady, after the player has prepared and started,
     * so the lyric clock and the recording both begin with the playback. The format, 44100 Hz
     * sample rate, channel, encoding and folder settings are applied again at every start.
     */
    private void startRecord() {
        isStart = true;
        binding.startButton.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.VISIBLE);
        binding.completeButton.setVisibility(View.VISIBLE);
        playComposition(new PlayerListener() {
            @Override
            public void onReady() {
                // The interval runs on the io scheduler but is observed on the main thread,
                // because updateLyricPosition touches views. The Disposable is kept so that retry,
                // completeRecord and onDestroy can stop it.
                disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((i) -> {
                            if (isStart)
                                updateLyricPosition();
                        });

                // 录制格式 WAV
                recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
                // 采样率
                recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100));
                // 立体声
                recordManager.changeRecordConfig(recordManager.getRecordConfig().setChannelConfig(12));
                // 编码
                recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(2));
                // 录音目录
                recordManager.changeRecordDir(recordDir);
                initRecordEvent();
                // 开始录制
                recordManager.start();
            }
        });
    }

    private String recordDir;

    private void pauseRecord() {
        recordManager.pause();
    }

    private void resumeRecord() {
        recordManager.resume();
    }

    /**
     * Formats a millisecond count as the minutes and seconds of a Date. For example, 75000 gives
     * 01:15 in a time zone whose offset is a whole number of hours.
     */
    private String formatTime(int time) {
        return new SimpleDateFormat("mm:ss").format(time);
    }

    /**
     * Callback that playComposition fires once the player has prepared and started.
     */
    public interface PlayerListener {
       void onReady();
    }

    /**
     * Creates a fresh MediaPlayer for the composition URL of the loaded work, sending the headers
     * from AppConfig2.getRefererHeaders, and prepares it asynchronously. onPrepared stores the
     * duration and its mm:ss text, starts playback and only then calls the listener.
     */
    public void playComposition(PlayerListener listener) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, Uri.parse(work.getCompositionResource().getContent()), AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置媒体流类型

            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.i("xek media", mp.getDuration() + "");
                    duration = mp.getDuration();
                    durationText = formatTime(duration);
                    mp.start();
                    listener.onReady();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shows the loaded work: its lyric text from the start, its name as the title, and a prompt to
     * press the button as the subtitle.
     */
    public void remakeView() {
        binding.lyricShow.setLyricContent(work.getLyricResource().getContent());
        binding.lyricShow.setCurrentTimeMillis(0);
        binding.titleBar.getCenterTextView().setText(work.getName());
        binding.titleBar.getCenterSubTextView().setText("点击按钮进行录制");
    }

    /**
     * Requests the work's detail, sending the id as a string; for example, id 33 is sent as "33".
     * On success it stores the work, sets isReady and redraws, which is what lets the start button
     * begin a take.
     */
    @Override
    protected void initData() {
        Map params = new HashMap<String, String>();
        if (workId ==0)
            workId = 33;
        params.put("id", workId + "");
        ApiManager.getObject(apiService.workDetail(params), new LoadingRequestCallBack<ObjectModel<Work>>(this) {

            @Override
            public void success(ObjectModel<Work> workObjectModel) {
                isReady = true;
                work = workObjectModel.getData();
                remakeView();
            }
        });
    }

    /**
     * Timer of the current take. It is null before the first start and disposed once a take ends,
     * is retried or the screen is destroyed; completeRecord and onDestroy read a live timer as a
     * take in progress.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback, the lyric timer and a running take when the screen goes away. The player
        // may still be preparing, where stop throws, so it is released. The take's recording is
        // dropped, not handed to review.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            recordManager.setRecordResultListener(null);
            recordManager.stop();
            disposable.dispose();
        }
    }
}
