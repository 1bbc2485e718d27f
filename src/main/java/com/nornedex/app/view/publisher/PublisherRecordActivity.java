/*
 * Lets the user record a voice clip or pick a local audio file, play it back, and pass the file
 * path with the note text to a shared result listener. A single RecordStatus field drives the big
 * record button. Each tap reads the state, acts, and moves it on through RELEASE, RECORDING,
 * RECORD_COMPLETE, PLAYING and PLAY_PAUSE. The recorder's result callback or the picker sets
 * recordFile, which playback then reads. Playback uses a MediaPlayer whose prepared callback
 * starts a 300 ms timer that prints the elapsed seconds. resetView, playback completion and
 * onDestroy dispose that timer, and resetView and onDestroy also release the player.
 */
package com.nornedex.app.view.publisher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityPublisherRecordBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.listener.RecordTimeListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Started through startRecordVoiceActivity, whose text prefills the content field. The result
 * leaves through PublishChooseConfig.onChooseResultListener when the user confirms.
 */
public class PublisherRecordActivity extends BaseActivity<ActivityPublisherRecordBinding> {
   

    /**
     * Intent extra key that startRecordVoiceActivity writes and initViews reads back.
     */
    private static final String EDIT_STR = "RecordEditStr";

    private RecordManager recordManager;
    private String recordDir;        //录音文件的保存位置
    private String recordFile;       //录音文件
    private MediaPlayer mediaPlayer; //录音的播放者
    /**
     * Compared with the requested path in playRecordFile to decide whether the existing player is
     * stopped and released first.
     */
    private String mediaUrl = "";    //播放地址

    /**
     * Set in onPrepared from MediaPlayer.getDuration, so it is in milliseconds; a 12.5 s clip
     * gives 12500.
     */
    private int recordDuration = 0;//录音时长

    /**
     * Starts at RELEASE so the first tap on the record button begins recording; resetView puts it
     * back here.
     */
    private RecordStatus status = RecordStatus.RELEASE; //录音状态

    @Override
    protected ActivityPublisherRecordBinding createBinding() {
        return ActivityPublisherRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // An absent intent or extra leaves this empty, and the content field below is then left as
        // the layout set it.
        String editStr = "";
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EDIT_STR)){
            editStr = intent.getStringExtra(EDIT_STR);
        }
        super.initViews();

        if (!TextUtils.isEmpty(editStr)){
            binding.etContent.setText(editStr);
        }

        //初始化录音
        recordManager = RecordManager.getInstance();
        // The recorder is a shared singleton, initialised with the application object rather than
        // this activity; onDestroy detaches its state listener and stops it.
        recordManager.init(MusicApp.getInstance(), true);
        //文件保存位置
        File tmpFolder = Environment.getExternalStorageDirectory();
        String path = "%s/Record/com.nornedex.music/";
        // Example: if external storage is "/storage/emulated/0", recordings go to
        // "/storage/emulated/0/Record/com.nornedex.music/".
        recordDir = String.format(Locale.getDefault(), path, tmpFolder.getAbsolutePath());

        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //选择本地音乐
        binding.tvChooseLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the library's audio picker in single-select mode that returns right after
                // one pick, with no camera entry and 200 passed to queryMaxFileSize.
                PictureSelector.create(PublisherRecordActivity.this)
                        .openGallery(PictureMimeType.ofAudio())
                        .theme(R.style.picture_default_style)
                        .selectionMode(1)
                        .isPageStrategy(true)
                        .isSingleDirectReturn(true)
                        .isWeChatStyle(true)
                        .isCamera(false)
                        .queryMaxFileSize(200F)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the first item is used. The Android Q copy path is tried
                                // first, then the real path, then the raw path. The first one that
                                // is non-empty and exists on disk becomes recordFile; if none
                                // does, a toast is shown and the state stays as it was.
                                if (result != null && result.size() > 0){
                                    LocalMedia localMedia = result.get(0);
                                    if (!TextUtils.isEmpty(localMedia.getAndroidQToPath()) && FileUtils.exists(localMedia.getAndroidQToPath())){
                                        recordFile = localMedia.getAndroidQToPath();
                                    }else {
                                        if (!TextUtils.isEmpty(localMedia.getRealPath()) && FileUtils.exists(localMedia.getRealPath())){
                                            recordFile = localMedia.getRealPath();
                                        }else {
                                            if (!TextUtils.isEmpty(localMedia.getPath()) && FileUtils.exists(localMedia.getPath())){
                                                recordFile = localMedia.getPath();
                                            }else {
                                                ToastUtils.show("音频选择失败");
                                                return;
                                            }
                                        }
                                    }
                                    // A picked file skips recording: the state becomes
                                    // RECORD_COMPLETE, so the next tap on the record button plays
                                    // it.
                                    status = RecordStatus.RECORD_COMPLETE;
                                    binding.tvRecordTip.setText("点击播放");
                                    //显示重录和确定按钮
                                    showSureAndRestartView();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        //点击录音按钮
        binding.ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap dispatches on the current state; PLAY_COMPLETE is grouped with
                // RECORD_COMPLETE below, so either one replays the file from the start.
                if (status == RecordStatus.RELEASE){
                    binding.tvRecordTip.setText("录音中");
                    // The state is set before permissions are checked; if they are refused,
                    // clickRecordBtn calls resetView, which returns it to RELEASE.
                    status = RecordStatus.RECORDING;
                    clickRecordBtn();
                }else if (status == RecordStatus.RECORDING){
                    // recordFile is not set here. The RecordResultListener registered in
                    // initRecordEvent fills it, marks the recording complete and shows the buttons.
                    completeRecord();
                }else if (status == RecordStatus.PLAYING){
                    binding.tvRecordTip.setText("点击播放");
                    status = RecordStatus.PLAY_PAUSE;
                    //显示重录和确定按钮
                    showSureAndRestartView();
                    // pause keeps the playback position, so the PLAY_PAUSE branch can continue
                    // from the same point with start.
                    pausePlay();
                }else if (status == RecordStatus.PLAY_PAUSE){
                    binding.tvRecordTip.setText("播放中");
                    status = RecordStatus.PLAYING;
                    //显示重录和确定按钮
                    showSureAndRestartView();
                    resumePlay();
                }else if (status == RecordStatus.RECORD_COMPLETE
                        || status == RecordStatus.PLAY_COMPLETE){
                    binding.tvRecordTip.setText("播放中");
                    status = RecordStatus.PLAYING;
                    //显示重录和确定按钮
                    showSureAndRestartView();
                    // A new player is built for each replay, and playListener starts the position
                    // timer once it is prepared.
                    playRecordFile(recordFile, playListener);
                }
            }
        });

        //重新录制
        binding.tvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears recordFile, hides the confirm button and releases the player, so a new
                // recording or pick is needed before confirming.
                resetView();
            }
        });

        //点击确定
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils counts as too fast are dropped, so the listener is not
                // called twice for one confirm.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The listener is a static field set elsewhere; the screen finishes whether or not
                // one is set.
                if (PublishChooseConfig.onChooseResultListener != null){
                    String editStr = binding.etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(editStr)){
                        editStr = "";
                    }
                    PublishChooseConfig.onChooseResultListener.chooseVoice(editStr, recordFile);
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        //销毁
        // 防止内存泄漏、不必要的资源占用
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // stopPlay runs before release so a clip that is still playing is halted first.
        if (mediaPlayer != null) {
            stopPlay();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The state listener is removed before stop, so its error callback, which updates this
        // activity's views, is no longer attached while the shared recorder stops.
        if (recordManager != null) {
            recordManager.setRecordStateListener(null);
            recordManager.stop();
            recordManager = null;
        }
        super.onDestroy();
    }

    /**
     * 显示确定和重录按钮
     */
    private void showSureAndRestartView(){
        // Called from several states, so it only switches views that are not already on screen.
        if (!binding.tvRestart.isShown()){
            binding.tvRestart.setVisibility(View.VISIBLE);
        }
        if (!binding.tvSure.isShown()){
            binding.tvSure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置为录音
     */
    private void resetView(){
        //隐藏确定和重录按钮
        binding.tvRestart.setVisibility(View.GONE);
        binding.tvSure.setVisibility(View.GONE);
        binding.tvTime.setText("0s");
        binding.tvRecordTip.setText("点击录音");
        status = RecordStatus.RELEASE;//还原录音状态
        recordFile = "";
        // The timer is disposed before the player is released, so no tick reads a released player.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 播放音乐
     * @param path 音频地址
     * @param listener 音乐准备完成回调
     */
    public void playRecordFile(String path, PlayerListener listener) {
        // An empty path returns without changing status. Any exception while setting the source or
        // preparing lands in the catch, which puts the state back to RECORD_COMPLETE so the next
        // tap tries again.
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            //切换播放资源
            if (mediaPlayer != null && !mediaUrl.equals(path)) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            // The path is parsed as a Uri and opened together with the request headers that
            // AppConfig2 supplies.
            mediaPlayer.setDataSource(this, Uri.parse(path), AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation is asynchronous, so both starting playback and starting the position
            // timer wait for onPrepared.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    //设置当前音频时长
                    recordDuration = mediaPlayer.getDuration();
                    //开始播放音频
                    mediaPlayer.start();
                    //音频准备就绪监听器
                    if (listener != null){
                        listener.onReady();
                    }
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Completion returns the state to RECORD_COMPLETE so the next tap replays from
                    // the start. The timer stops, and tvTime keeps the last second it printed.
                    status = RecordStatus.RECORD_COMPLETE;
                    binding.tvRecordTip.setText("点击播放");
                    //播放完成
                    if (disposable != null) {
                        disposable.dispose();
                        disposable = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            status = RecordStatus.RECORD_COMPLETE;
            binding.tvRecordTip.setText("点击播放");
            ToastUtils.show("播放失败");
        }
    }


    private void pausePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
    private void resumePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Both storage write and microphone access are required. When they are already granted,
     * recording starts at once; otherwise the request result either starts recording or resets the
     * screen and shows the audio permission dialog.
     */
    private void clickRecordBtn() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startRecord();
        } else {
            PermissionUtils.requestPermission(this, perms, aBoolean -> {
                if (aBoolean) {
                    startRecord();
                } else {
                    resetView();
                    PermissionUtils.showAudioPermissionDialog(this);
                }
            });
        }
    }

    private void startRecord() {
        // App music playback is stopped before recording. A recording already running on the
        // shared recorder is stopped before the config changes below.
        PlayerManager.stop();
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
            recordManager.stop();
        }
        // Records WAV at 44100 Hz, 16-bit PCM, stereo, so one second holds 44100 × 2 bytes × 2
        // channels = 176400 bytes of sample data. Each config call reads the current config,
        // changes one field and applies it again.
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setChannelConfig(AudioFormat.CHANNEL_IN_STEREO));
        recordManager.changeRecordDir(recordDir);
        // The listeners are set again on every start, before start is called, so the result
        // callback is in place to fill recordFile.
        initRecordEvent();
        recordManager.start();
    }

    /**
     * Stopping the recorder makes it deliver the finished file to the RecordResultListener. The
     * player is stopped only if one is still left from earlier playback.
     */
    private void completeRecord() {
        if (mediaPlayer != null) {  //停止播放
            mediaPlayer.stop();
        }
        if (recordManager != null) {
            recordManager.stop();
        }
    }

    private void initRecordEvent() {
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
            }

            @Override
            public void onError(String error) {
                // No result follows a failed recording, so the screen goes back to record.
                ToastUtils.show("录音失败");
                resetView();
            }
        });
        recordManager.setRecordTimeListener(new RecordTimeListener() {
            @Override
            public void onRecordTime(long duration) {
                // duration is in milliseconds and integer division drops the fraction, so 2750 ms
                // shows as 2s.
                binding.tvTime.setText(String.format("%ss", (duration / 1000)));
            }
        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                // This is how a recorded file, as opposed to a picked one, reaches recordFile, the
                // confirm handler and playback.
                recordFile = file.getAbsolutePath();
                status = RecordStatus.RECORD_COMPLETE;
                binding.tvRecordTip.setText("点击播放");
                //显示重录和确定按钮
                showSureAndRestartView();
            }
        });
    }
    
    
    //==============================================================================================
    //--------------------------------------------获取播放时间--------------------------------------
    private Disposable disposable;
    //音频准备就绪时，开启定时器
    private final PlayerListener playListener = new PlayerListener() {
        // Any earlier timer is disposed before a new one starts, so replays do not leave two
        // tickers running. Ticks are emitted on an io scheduler and handled on the main thread,
        // where tvTime shows whole seconds of the player position; 4300 ms shows 4s.
        @Override
        public void onReady() {
            //播放变化每300ms刷新一次
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = Observable.interval(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        //获取当前播放的位置
                        if (mediaPlayer != null){
                            // The null check covers a tick that arrives after resetView or
                            // onDestroy has released the player.
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            //更新viewbinding
                            binding.tvTime.setText(String.format("%ss", (currentPosition / 1000)));
                        }

                    });
        }
    };

    /**
     * Callback that playRecordFile invokes once the player is prepared and started; playListener
     * is the instance passed here.
     */
    public interface PlayerListener {
        void onReady();
    }

    //录音状态
    private enum RecordStatus {
        /**
         * States of the record button's cycle; the click handler in initViews maps each one to its
         * next action.
         */
        RECORDING, RECORD_COMPLETE, PLAYING, PLAY_PAUSE, PLAY_COMPLETE, RELEASE,
    }

    /**
     * Puts editStr under EDIT_STR to prefill the content field. The result comes back only through
     * PublishChooseConfig.onChooseResultListener, not as an activity result.
     */
    public static void startRecordVoiceActivity(Context context, String editStr){
        Intent intent = new Intent(context, PublisherRecordActivity.class);
        intent.putExtra(EDIT_STR, editStr);
        context.startActivity(intent);
    }

}
