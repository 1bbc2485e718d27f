/*
 * Records one voice sample as MP3 into recordDir and passes its file path to
 * VoiceRegisterActivity. The main button toggles: an idle tap checks storage and microphone
 * permissions and starts recording, and a tap while recording stops it. Recording also stops when
 * the countdown shown on that button finishes. When the recorder delivers its file, the result
 * callback stores the path and shows the cancel and confirm buttons. Cancel deletes the file and
 * clears state so a new recording is allowed. Confirm switches the activity to its result fragment
 * and passes the path on.
 */
package com.nornedex.app.ui.login;

import android.Manifest;
import android.media.AudioFormat;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.databinding.FragmentVoiceRegisterRecordBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.CountDownView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.mp3.Mp3Utils;

import java.io.File;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class VoiceRegisterRecordFragment extends BaseFragment<FragmentVoiceRegisterRecordBinding> {

    private RecordManager recordManager;
    private String recordFile;
    private String recordDir;
    /**
     * Filled from Mp3Utils when a result arrives and reset to 0 by resetRecord.
     */
    private long recordDuration;
    // 判断当前是否在录音
    private boolean isRecording = false;
    @Override
    protected FragmentVoiceRegisterRecordBinding createBinding(ViewGroup container) {
        return FragmentVoiceRegisterRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        recordManager = RecordManager.getInstance();
        recordManager.init(MusicApp.getInstance(), true);
        // Resolves to "<external storage root>/Record/com.nornedex.music/".
        recordDir = String.format(Locale.getDefault(), "%s/Record/com.nornedex.music/", Environment.getExternalStorageDirectory().getAbsolutePath());
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRecord();
            }
        });
        binding.btnCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    if(isRecording){
                        completeRecord();
                    } else {
                        // recordFile stays non-empty until cancel clears it to an empty string, so
                        // a finished recording cannot be overwritten by accident.
                        if(!TextUtils.isEmpty(recordFile)){
                            ToastUtils.show("已录音，若要重录，请点击×");
                            return;
                        }
                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Both permissions are needed: one to write the file to external storage
                        // and one to capture audio. If both are already granted, recording starts
                        // at once; otherwise they are requested, and a refusal shows a dialog
                        // instead of recording.
                        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                        if (EasyPermissions.hasPermissions(activity, perms)) {
                            startRecord();
                        } else {
                            PermissionUtils.requestPermission(activity, perms, status -> {
                                if (status) {
                                    startRecord();
                                } else {
                                    PermissionUtils.showAudioPermissionDialog(activity);
                                }
                            });
                        }
                    }
                } catch (Exception e){
                    // Exceptions from the tap handling are printed and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
        binding.ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity =  getActivity();
                // Acts only when hosted by VoiceRegisterActivity. The path passed on is an empty
                // string after a cancel, or null if no recording has ever finished.
                if(activity != null && activity instanceof VoiceRegisterActivity){
                    VoiceRegisterActivity voiceRegisterActivity = (VoiceRegisterActivity) activity;
                    voiceRegisterActivity.showResultFragment();
                    voiceRegisterActivity.voiceRegister(recordFile);
                }
            }
        });
    }

    /**
     * Clears recordFile to an empty string, which lets the main button start a new recording. It
     * also zeroes the countdown progress and restores the idle icon.
     */
    private void resetRecord(){
        binding.ivCancel.setVisibility(View.GONE);
        binding.ivSure.setVisibility(View.GONE);
        FileUtils.deleteFile(recordFile);
        recordFile = "";
        recordDuration = 0;
        binding.btnCount.setProgressTime(0);
        binding.ivRecorder.setImageResource(R.drawable.ic_voice_register_record);
        isRecording = false;
    }

    private void startRecord(){
        // Stops playback and any recording still in progress before the recorder is reconfigured.
        PlayerManager.stop();
        if(recordManager.getState() == RecordHelper.RecordState.RECORDING){
            recordManager.stop();
        }
        // Each recording uses MP3 format at 11025 Hz with 16-bit PCM samples.
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(11025));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordDir(recordDir);
        // Listeners are set again on every start, replacing any earlier ones.
        initRecordEvent();
        // The countdown length is 13 * 1000 = 13000. When it finishes, the listener stops
        // recording and shows the cancel and confirm controls.
        binding.btnCount.setCountdownTime(13 * 1000);
        binding.btnCount.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {
                completeRecord();
                binding.ivCancel.setVisibility(View.VISIBLE);
                binding.ivRecorder.setVisibility(View.VISIBLE);
                binding.ivSure.setVisibility(View.VISIBLE);
                binding.ivRecorder.setImageResource(R.drawable.ic_voice_register_record);
                binding.btnCount.setProgressTime(0);
            }
        });
        // Set before start, so the next tap on the button goes to completeRecord.
        isRecording = true;
        recordManager.start();
        binding.ivRecorder.setImageResource(R.drawable.ic_voice_register_stop_record);
    }

    /**
     * Stops the recorder and the countdown. The file path arrives afterwards through the result
     * listener, not here. The null check lets this run safely after onDestroy has cleared
     * recordManager.
     */
    private void completeRecord(){
        if (recordManager != null) {
            recordManager.stop();
        }
        if(binding != null){
            binding.btnCount.stopCountdown();
        }
    }

    private void initRecordEvent(){
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                // The countdown starts only once the recorder reports RECORDING, so any delay
                // before capture begins does not use up countdown time. The status check prevents
                // restarting a countdown that is already running.
                if(state == RecordHelper.RecordState.RECORDING && binding != null){
                    if(binding.btnCount.getStatus() != CountDownView.STATUS.RUNNING){
                        binding.btnCount.startCountdown();
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // The path arrives after stop. Storing it makes the main button refuse a new
                // recording until cancel, and isRecording is cleared here rather than in
                // completeRecord.
                recordFile = result.getAbsolutePath();
                recordDuration = Mp3Utils.getDuration(recordFile);
                binding.ivSure.setVisibility(View.VISIBLE);
                binding.ivCancel.setVisibility(View.VISIBLE);
                binding.ivRecorder.setImageResource(R.drawable.ic_voice_register_record);
                isRecording = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        if (recordManager != null) {
            // Listeners are detached before stopping, so callbacks fired by stop do not touch this
            // destroyed fragment. Setting the manager to null makes any later completeRecord call
            // skip it.
            recordManager.setRecordStateListener(null);
            recordManager.setRecordResultListener(null);
            recordManager.stop();
            recordManager = null;
        }
        super.onDestroy();
    }

    public static VoiceRegisterRecordFragment newInstance() {
        return new VoiceRegisterRecordFragment();
    }
}
