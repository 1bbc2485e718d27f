/*
 * Bottom sheet that controls a KaraokePlayer while singing. It offers a switch between track 0 and
 * track 1, an accompaniment volume slider, a voice recording volume slider, and a row of
 * audio-effect tags that map to Agora preset constants. onCreate() attaches each slider listener
 * before setting the slider's starting progress, so the starting values reach the player through
 * the same path as a drag. A switch change is also passed to an optional AcousticSwitchListener
 * with a label and a colour.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.voiceroom.manager.KaraokePlayer;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.nornedex.app.view.MyVerticalSeekBar;
import com.nornedex.app.widget.SwitchButton;
import com.nornedex.app.widget.flowlayout.FlowLayout;
import com.nornedex.app.widget.flowlayout.TagAdapter;
import com.nornedex.app.widget.flowlayout.TagFlowLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import io.agora.rtc.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TuniPopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Its checked state stands for audio track 0, and unchecked for track 1.
     */
    public SwitchButton originalSwitch;
    private TagFlowLayout soundEffectFlow;
    private MyVerticalSeekBar accompanimentSeekBar, humanSoundSeekBar;
    private TextView accompanimentText, humanVoiceText;
    /**
     * Tag labels, filled in onCreate() before setupTags(); their positions are the cases in the
     * tag click switch.
     */
    private List<String> soundEffectTags = new ArrayList<>();
    /**
     * Optional; when it is null, a track switch only changes the player.
     */
    private AcousticSwitchListener acousticSwitchListener;
    private KaraokePlayer audioController;
    /**
     * Starting slider positions, applied through the listeners in onCreate(). The voice slider runs at
     * four times the percent shown, so 360 displays as 90%.
     */
    private int accompanimentProgress = 100;
    private int humanSoundProgress = 360;
    Call<BaseModel> pendingRequest;

    public void setOnAcousticSwitchListener(AcousticSwitchListener acousticSwitchListener) {
        this.acousticSwitchListener = acousticSwitchListener;
    }

    /**
     * Receives the switch's label text and a resolved colour int each time the track switch
     * changes.
     */
    public interface AcousticSwitchListener {
        void onAcousticSwitch(String text, int textColor);
    }

    /**
     * Binds the labels to the flow layout by inflating one tag_sound_effect TextView per label. It
     * then installs the click handler and marks position 0 as selected.
     */
    private void setupTags() {
        soundEffectFlow.setAdapter(new TagAdapter<String>(soundEffectTags) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_sound_effect, soundEffectFlow, false);
                textView.setText(text);
                return textView;
            }
        });
        soundEffectFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //至少选中一个标签
                if (soundEffectFlow.getSelectedList().size() == 0) {
                    soundEffectFlow.getAdapter().setSelectedList(position);//选中位置position的TextView
                    ToastUtil.showToastOnMain(soundEffectTags.get(position));
                }
                // Positions must follow the order in which soundEffectTags is filled in onCreate(). Each
                // maps to a preset id passed as is to the player, whether the click selected or
                // reselected the tag.
                switch (position) {
                    case 0://默认
                        audioController.setAudioEffectPreset(Constants.AUDIO_EFFECT_OFF);
                        break;
                    case 1://流行
                        audioController.setAudioEffectPreset(Constants.STYLE_TRANSFORMATION_POPULAR);
                        break;
                    case 2://R&B
                        audioController.setAudioEffectPreset(Constants.STYLE_TRANSFORMATION_RNB);
                        break;
                    case 3://KTV
                        audioController.setAudioEffectPreset(Constants.ROOM_ACOUSTICS_KTV);
                        break;
                    case 4://录音棚
                        audioController.setAudioEffectPreset(Constants.ROOM_ACOUSTICS_STUDIO);
                        break;
                    case 5://演唱会
                        audioController.setAudioEffectPreset(Constants.ROOM_ACOUSTICS_VOCAL_CONCERT);
                        break;
                }
                // Returns false, so the flow layout still handles the click.
                return false;
            }
        });
        soundEffectFlow.getAdapter().setSelectedList(0);//默认选中第一个标签
    }

    public TuniPopup(@NonNull Context context, KaraokePlayer audioController) {
        super(context);
        this.audioController = audioController;
    }

    /**
     * Shows the sheet with destroy-on-dismiss off, no automatic soft keyboard, and dismissal on an
     * outside touch.
     */
    public static BasePopupView show(Context context, KaraokePlayer audioController) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(new TuniPopup(context, audioController))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        originalSwitch = findViewById(R.id.sb_original);
        soundEffectFlow = findViewById(R.id.flow_sound_effect);
        accompanimentSeekBar = findViewById(R.id.seek_gesture_duration);
        accompanimentText = findViewById(R.id.tv_accompaniment);
        humanSoundSeekBar = findViewById(R.id.seek_human_sound);
        humanVoiceText = findViewById(R.id.tv_human_voice);

        // Set before the listener is attached, so reflecting the player's current track neither
        // calls setAudioTrack() nor notifies acousticSwitchListener. A null controller shows the
        // switch unchecked.
        originalSwitch.setChecked(audioController != null && audioController.getAudioTrack() == 0);
        accompanimentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                accompanimentProgress = progress;
                // Shows the raw progress as a percent, for example 100 gives 100%.
                accompanimentText.setText(getResources().getString(R.string.accompaniment) + "\n" + progress + "%");
                audioController.setAccompanimentVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Because the listener is already attached, this pushes the stored volume to the player
        // whenever the value differs from the slider's current one.
        accompanimentSeekBar.setProgress(accompanimentProgress);
        humanSoundSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                humanSoundProgress = progress;
                // Integer division of the slider value, for example 360 / 4 = 90% and 359 / 4 =
                // 89%.
                humanVoiceText.setText(getResources().getString(R.string.human_voice) + "\n" + progress / 4 + "%");
                // While the local user is muted, the value and label still update but the
                // recording volume is not sent to the player.
                if (VoiceRoomManager.getInstance(getContext()).getChannelData().isLocalMute()) {
                    return;
                }
                audioController.setRecordingVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        humanSoundSeekBar.setProgress(humanSoundProgress);
        originalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked selects track 0 and unchecked selects track 1, the same mapping the
                // initial state is read with.
                audioController.setAudioTrack(isChecked ? 0 : 1);
                if (acousticSwitchListener != null) {
                    acousticSwitchListener.onAcousticSwitch(isChecked ? getContext().getResources().getString(R.string.origin) : getContext().getString(R.string.backing_vocals),
                            getContext().getResources().getColor(isChecked ? R.color.app_color_A6000000 : R.color.app_color_33000000));
                }
            }
        });

        soundEffectTags.add("默认");
        soundEffectTags.add("流行");
        soundEffectTags.add("R&B");
        soundEffectTags.add("KTV");
        soundEffectTags.add("录音棚");
        soundEffectTags.add("演唱会");
        setupTags();
    }

    @Override
    public void onDestroy() {
        // Cancels any request still stored here before the base class tears the view down, then
        // clears it so it is not cancelled twice.
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tuni;
    }

    @Override
    public void onClick(View v) {

    }
}
