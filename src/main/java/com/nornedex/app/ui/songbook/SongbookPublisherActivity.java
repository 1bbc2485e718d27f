/*
 * Lets the user publish a recorded cover of a song. The local audio file, music id and duration
 * arrive as extras written by start. The screen shows the duration, plays the file back, takes a
 * description of up to 100 characters and toggles sharing to the group feed. Publishing checks the
 * file and the description, then uploads the audio under a random key through AliyunOSS. It then
 * posts a cover record carrying that key and, if sharing is on, a group feed entry with the same
 * key and description. After the last request succeeds it posts a ChorusUpdateEvent and finishes;
 * onDestroy cancels pending calls and releases the player.
 */
package com.nornedex.app.ui.songbook;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.GroupDynamicBean;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivitySongbookPublisherBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ToastUtil;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SongbookPublisherActivity extends BaseActivity<ActivitySongbookPublisherBinding> {

    /**
     * Keys for the three extras that start writes and initViews reads back.
     */
    public static final String EXTRA_MUSIC_ID = "music_id";
    public static final String EXTRA_AUDIO_PATH = "audio_path";
    public static final String EXTRA_AUDIO_DURATION = "audio_duration";

    /**
     * Local file path: togglePlay plays it directly, and the upload sends it after checkAndPublish
     * confirms the file exists.
     */
    private String audioPath;
    private int musicId;
    /**
     * Stays null until the first text change, after which it always holds the trimmed description,
     * so text made only of whitespace becomes "" and is rejected at publish time.
     */
    private String content = null;
    /**
     * Kept in a field so onDestroy can cancel the cover request if the screen closes mid-request.
     */
    private Call<BaseModel> reSingCall;
    /**
     * Created lazily on the first tap of the audio layout; null means it was never created or was
     * released after an error, so the next tap builds a new one.
     */
    private MediaPlayer mediaPlayer;
    private Call<BaseModel> groupDynamicCall;
    /**
     * Divided by 1000 for display in whole seconds, e.g. 95400 shows as 95''; zero or less hides
     * the label until the player reports its own length.
     */
    private long audioDuration;
    /**
     * Flipped by taps on workTitleLayout; read only once the cover request succeeds, to choose
     * whether a group feed entry follows.
     */
    private boolean shareToGroup = false;

    public static void start(Context context, String audioPath, int musicId, long audioDuration) {
        Intent intent = new Intent(context, SongbookPublisherActivity.class);
        intent.putExtra(EXTRA_AUDIO_PATH, audioPath);
        intent.putExtra(EXTRA_MUSIC_ID, musicId);
        intent.putExtra(EXTRA_AUDIO_DURATION, audioDuration);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        // Each extra is read only if present, so a missing one leaves its default: null path, id
        // 0, duration 0.
        if (intent.hasExtra(EXTRA_AUDIO_DURATION)) {
            audioDuration = intent.getLongExtra(EXTRA_AUDIO_DURATION, 0);
        }
        if (intent.hasExtra(EXTRA_AUDIO_PATH)) {
            audioPath = intent.getStringExtra(EXTRA_AUDIO_PATH);
        }
        if (intent.hasExtra(EXTRA_MUSIC_ID)) {
            musicId = intent.getIntExtra(EXTRA_MUSIC_ID, 0);
        }
        super.initViews();


        PlayerManager.stop();


        if (audioDuration <= 0) {
            binding.timeText.setVisibility(View.INVISIBLE);
        } else {
            binding.timeText.setText(String.format("%s''", audioDuration / 1000));
            binding.timeText.setVisibility(View.VISIBLE);
        }
        binding.emotionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets the counter to 0 and stores "" rather than null.
                if (TextUtils.isEmpty(s)) {
                    content = "";
                    binding.countText.setText(String.format("%s/100", 0));
                } else {
                    // The counter shows the trimmed length, e.g. "  hi " shows 2/100; going over
                    // 100 only warns here, and checkAndPublish is what blocks publishing.
                    content = s.toString().trim();
                    binding.countText.setText(String.format("%s/100", content.length()));
                    if (content.length() > 100) {
                        ToastUtil.showToastOnMain("最多输入100个字");
                    }
                }
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.publisherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkAndPublish();
            }
        });
        binding.audioPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });

        binding.workTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle turns red with a check icon when sharing is on, and goes back to
                // translucent with a white stroke when it is off.
                shareToGroup = !shareToGroup;
                if (shareToGroup) {
                    binding.circleView.setBackgroundColor(
                            getResources().getColor(R.color.background_red));
                    binding.circleView.setStrokeColor(
                            getResources().getColor(R.color.background_red));
                    binding.checkedIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.circleView.setBackgroundColor(
                            getResources().getColor(R.color.translucent));
                    binding.circleView.setStrokeColor(
                            getResources().getColor(R.color.white));
                    binding.checkedIcon.setVisibility(View.GONE);
                }
            }
        });

        binding.workPreviewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected ActivitySongbookPublisherBinding createBinding() {
        return ActivitySongbookPublisherBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reSingCall != null) {
            reSingCall.cancel();
            reSingCall = null;
        }
        if (groupDynamicCall != null) {
            groupDynamicCall.cancel();
            groupDynamicCall = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The first call builds and prepares the player and starts it once preparation ends; later
     * calls pause or resume the same player.
     */
    private void togglePlay() {
        try {
            if (mediaPlayer == null) {
                // The pause icon is shown at once, before asynchronous preparation finishes.
                binding.playButton.setImageResource(R.drawable.ic_pause_black);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The binding is checked for null because this callback arrives
                        // asynchronously; playback starts either way.
                        if (binding != null) {
                            binding.waveIcon.start();
                            // When no duration extra was given, the label falls back to the
                            // prepared player's own length in seconds.
                            if (audioDuration <= 0) {
                                int duration = mp.getDuration() / 1000;
                                binding.timeText.setText(String.format("%s''", duration));
                                binding.timeText.setVisibility(View.VISIBLE);
                            }
                        }
                        mp.start();
                    }
                });
                // The player is kept after completion, so the next tap goes to the resume branch
                // and starts playback again.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (binding != null) {
                            binding.playButton.setImageResource(R.drawable.ic_play_black);
                            binding.waveIcon.stop();
                        }
                    }
                });
            } else {
                if (mediaPlayer.isPlaying()) {
                    binding.playButton.setImageResource(R.drawable.ic_play_black);
                    mediaPlayer.pause();
                    binding.waveIcon.stop();
                } else {
                    binding.playButton.setImageResource(R.drawable.ic_pause_black);
                    binding.waveIcon.start();
                    mediaPlayer.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            binding.playButton.setImageResource(R.drawable.ic_play_black);
            binding.waveIcon.stop();
        }
    }


    /**
     * The checks run in order, each stopping at the first failure: the audio file exists, a
     * description is present, and the description is at most 100 characters. Only then does the
     * upload begin.
     */
    private void checkAndPublish() {
        if (TextUtils.isEmpty(audioPath) || !FileUtils.isFileExists(audioPath)) {
            ToastUtil.showToastOnMain("未找到翻唱作品");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastOnMain("请输入作品描述");
            return;
        }
        if (content.length() > 100) {
            ToastUtil.showToastOnMain("作品描述最多输入100个字");
            return;
        }

        uploadAudioAndPublish();
    }

    /**
     * Second request of the publish chain, sent only after the cover record succeeds with sharing
     * on. The audio field holds the uploaded object key, not the local path.
     */
    private void createGroupDynamic(String content, String audio) {
        GroupDynamicBean bean = new GroupDynamicBean();
        bean.setContent(content);
        bean.setAudio(audio);
        groupDynamicCall = apiService.groupFeedCreate(bean);
        ApiManager.post(groupDynamicCall, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void error(String msg) {
                super.error(msg);
                TipDialog.dismiss();
            }

            @Override
            public void success(BaseModel data) {
                TipDialog.dismiss();
                // This is the same event and finish step that the no-sharing path runs, so both
                // ways end alike.
                EventBus.getDefault().post(new ChorusUpdateEvent(15));
                ToastUtil.showToastOnMain("发布成功");
                finish();
            }
        });
    }

    /**
     * Uploads the file first, since the cover record needs the object key; the server requests are
     * made only inside onSuccess.
     */
    private void uploadAudioAndPublish() {
        Random random = new Random();
        AliyunOSS oss = AliyunOSS.INS;
        // The file name is a random number from 0 to 99999998 plus ".mp3", combined with "resing"
        // and the user id to build the object key.
        String objectKey = oss.createReSingObject(random.nextInt(99999999) + ".mp3", "resing", UserSession.getUserId());
        oss.upload(audioPath, objectKey, new AliyunOSS.UploadListener() {
            @Override
            public void onStart() {
                WaitDialog.show(SongbookPublisherActivity.this, "上传中");
            }

            @Override
            public void onFail(ClientException clientException, ServiceException serviceException) {
                TipDialog.dismiss();
                ToastUtil.showToastOnMain("上传失败");
            }

            @Override
            public void onSuccess(PutObjectResult result) {
                SongbookBean bean = new SongbookBean();
                // The object key, not the local path, identifies the audio to the server; the same
                // key is reused for the group feed entry.
                bean.setAudio(objectKey);
                bean.setMusicId(musicId);
                bean.setContent(content);
                reSingCall = apiService.createMusicCover(bean);
                ApiManager.post(reSingCall, new NormalRequestCallBack<BaseModel>() {
                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        TipDialog.dismiss();
                    }

                    @Override
                    public void success(BaseModel data) {
                        // With sharing on, success handling moves to createGroupDynamic, so the
                        // event and finish wait for the feed request too.
                        if (shareToGroup) {
                            createGroupDynamic(content, objectKey);
                        } else {
                            EventBus.getDefault().post(new ChorusUpdateEvent(15));
                            TipDialog.dismiss();
                            ToastUtil.showToastOnMain("发布成功");
                            finish();
                        }
                    }
                });
            }
        });
    }
}
