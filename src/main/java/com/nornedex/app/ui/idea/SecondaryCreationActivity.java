/*
 * Runs a screen where the user takes an idea's lyrics and accompaniment, stamps each lyric line
 * with the accompaniment's play position, records a vocal take over the accompaniment and mixes
 * the two into one MP3. initViews sets up the recorder, the time-axis list and the loading popup,
 * and initData then fills lyrics and accompaniment from the IdeaBean extra. One button serves two
 * roles: in time-axis mode it stamps the next line, and otherwise recordState decides whether a
 * tap starts, pauses, resumes or restarts a take. The shared MusicPlayer singleton plays the
 * accompaniment and reports progress back through onProgress2. The recorder hands its finished
 * file to a result listener, which can trigger a pending FFmpeg export.
 */
package com.nornedex.app.ui.idea;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.AccompanimentBean;
import com.nornedex.app.bean.FillTimeAxisBean;
import com.nornedex.app.bean.IdeaBean;
import com.nornedex.app.databinding.ActivitySecondaryCreationBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.idea.FillTimeAxisAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.script.FfmpegCommandBuilder;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.MediaDurationLoader;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.TaskCreateLyricInputPopup;
import com.nornedex.app.widget.publisher.KeyboardHeightObserver;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered as the MusicPlayer progress listener only when the accompaniment starts playing, and
 * unregistered in onDestroy, because the player is a singleton that outlives this screen.
 */
public class SecondaryCreationActivity extends BaseActivity<ActivitySecondaryCreationBinding> implements
        MusicPlayer.ProgressListener {

    /**
     * Key under which launch stores the IdeaBean and initData reads it back; if it is missing, the
     * screen closes at once.
     */
    public static final String EXTRA_IDEA_CONTENT = "param_idea_content";

    /**
     * Take states: IDLE comes just before a new take starts, RECORDING and PAUSED mean the
     * recorder is open, and COMPLETED means it was stopped and its file is on the way.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_PAUSED = 4;
    private static final String LOG_TAG = "SecondaryCreationActivi";

    private IdeaBean ideaBean;
    private KeyboardHeightObserver softKeyboardListener;

    /**
     * Raw lyric text split into lines by fillTimeAxisList; an empty value hides the list and the
     * record button.
     */
    private String lyricText = "";
    private AccompanimentBean accompaniment;
    private RecordManager recordManager;
    /**
     * Folder for takes and the mixed output, set in initViews; stopRecording deletes it before
     * each new take.
     */
    private String recordDir = "";
    /**
     * Filled only by the recorder's result callback, so it holds the last finished take and is
     * what exportMixedAudio mixes.
     */
    private String recordFilePath;
    /**
     * While true, the keyboard-shown handler leaves the content unscrolled, since the lyric popup
     * handles its own layout.
     */
    private boolean isLyricInputShowing = false;


    /**
     * When true, the record button stamps lyric lines instead of controlling the recorder.
     */
    private boolean isTimeAxisMode = false;
    private int recordState = STATE_IDLE;
    /**
     * Index of the next lyric line to stamp; the adapter's position listener moves it, entering
     * edit mode resets it to 0, and each stamp advances it by one.
     */
    private int currentAxisIndex = 0;
    /**
     * Last known accompaniment position, copied into a line when it is stamped; updated by
     * onProgress2 and when the accompaniment view is refreshed.
     */
    private long currentPlayPosition = 0L;
    private FillTimeAxisAdapter timeAxisAdapter;
    /**
     * The same list instance is handed to the adapter, so it is always cleared and refilled in
     * place and then followed by a notify call.
     */
    private List<FillTimeAxisBean> timeAxisList = new ArrayList<>();

    /**
     * Gates onProgress2 so that progress for some other track in the shared player is not shown
     * here.
     */
    private boolean isPlayingAccompaniment = false;
    /**
     * Set once the accompaniment has been started here; onPause then posts a ChorusUpdateEvent.
     */
    private boolean playRequested = false;
    /**
     * Set when a different accompaniment is picked; a paused take then restarts instead of
     * resuming, and startRecording clears it.
     */
    private boolean accompanimentChanged = false;
    private LoadingPopupView loadingPopup;
    /**
     * Latch that makes the auto-complete in onRecordTimeUpdate fire once per take, even though the
     * recorder keeps sending time ticks.
     */
    private boolean recordCompleted = false;
    /**
     * Set when export is asked for on a paused take; the recording is completed first and the
     * export runs once the recorder delivers its file.
     */
    private boolean exportPending = false;

    public static void launch(Context context, IdeaBean ideaBean) {
        Intent intent = new Intent(context, SecondaryCreationActivity.class);
        intent.putExtra(EXTRA_IDEA_CONTENT, ideaBean);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySecondaryCreationBinding createBinding() {
        return ActivitySecondaryCreationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onProgress2(long duration, long totalDuration) {
        if (isPlayingAccompaniment) {
            currentPlayPosition = duration;
            binding.ideaMusicProgress.setProgress(duration * 100f / totalDuration);
            binding.ideaMusicDuration.setText(String.format("%s~%s", TimeFormatter.formatTime(duration),
                    TimeFormatter.formatTime(totalDuration)));
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Lets the window resize for the soft keyboard, which the keyboard handler in initListener
        // relies on to measure how far to scroll.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        recordManager = RecordManager.getInstance();
        recordManager.init(getApplication(), true);
        // Builds a path string from the external cache directory with a trailing slash, so file
        // names can be appended directly, as exportMixedAudio does.
        recordDir = String.format(Locale.getDefault(), "%s/Record/", getExternalCacheDir());
        binding.fillTimeAxisList.setLayoutManager(new LinearLayoutManager(this));
        timeAxisAdapter = new FillTimeAxisAdapter(timeAxisList);
        binding.fillTimeAxisList.setAdapter(timeAxisAdapter);
        // Must run after the adapter exists, because it attaches the adapter's position listener.
        initListener();
        // Built once and kept across dismissals (not destroyed on dismiss), so each export reuses
        // it and only updates its percentage title.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnBackPressed(Boolean.TRUE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(false)
                .isLightNavigationBar(true)
                .asLoading("音频合成中0%");
    }

    @Override
    protected void initData() {
        super.initData();
        ideaBean = getIntent().getParcelableExtra(EXTRA_IDEA_CONTENT);
        if (ideaBean == null) {
            finish();
            return;
        }
        initIdeaData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton's reference to this activity so progress is no longer delivered to
        // a destroyed screen.
        MusicPlayer.getInstance().setProgressListener(null);
        // Only an open take, whether recording or paused, needs stopping; completed and idle takes
        // are already closed.
        if (recordManager != null && (recordState == STATE_RECORDING || recordState == STATE_PAUSED)) {
            recordManager.stop();
        }
        if (null != softKeyboardListener) {
            softKeyboardListener.setKeyboardListener(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Does nothing unless a take is live, in which case it becomes PAUSED and can be resumed
        // later.
        pauseRecording();
        // The player is paused only if it is playing this accompaniment's URL, which leaves other
        // tracks in the shared player alone.
        if (accompaniment != null && TextUtils.equals(MusicPlayer.getInstance().getUrl(), accompaniment.getMusicUrl())
                && MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().pause();
        }

        if (playRequested) {
            EventBus.getDefault().post(new ChorusUpdateEvent(16));
        }
    }

    private boolean isIdeaTypeOne() {
        return ideaBean.getIdeaType() == 1;
    }



    /**
     * Called by the adapter's position listener, so the user can choose which line the next stamp
     * goes to.
     */
    private void setCurrentAxisIndex(int index) {
        currentAxisIndex = index;
    }

    private void onLyricInput(String content) {
        // Setting new lyrics rebuilds the list through refreshLyricView, which drops all existing
        // stamps.
        lyricText = content;
        refreshLyricView();
    }

    private void onLyricInputDismiss() {
        isLyricInputShowing = false;
    }

    private void onAccompanimentSelected(AccompanimentBean bean) {
        accompaniment = bean;
        refreshAccompanimentView();
    }


    private void onAccompanimentChanged(AccompanimentBean bean) {
        // Picking the URL already in use changes nothing, so a paused take can still be resumed.
        if (bean != null && TextUtils.equals(bean.getMusicUrl(), accompaniment.getMusicUrl())) {
            return;
        }
        accompaniment = bean;
        refreshAccompanimentView();
        accompanimentChanged = true;
    }

    private void onRecordOrMarkClick() {
        // An invisible button means lyrics or accompaniment are missing; a tap then does nothing.
        if (binding.recordOrAddTimeAxisIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        if (isTimeAxisMode) {
            // A stamp needs a live play position, so marking is refused while the player is not
            // playing.
            if (!MusicPlayer.getInstance().isPlaying()) {
                ToastUtil.showToastOnMain("请先播放歌曲");
                return;
            }
            // After the last line is stamped, the index equals the list size and further taps do
            // nothing.
            if (timeAxisList.size() > currentAxisIndex) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.fillTimeAxisList.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();

                FillTimeAxisBean timeAxisBean = timeAxisList.get(currentAxisIndex);
                timeAxisBean.setCurrentTime(currentPlayPosition);
                timeAxisBean.setAxisTime(String.format("[%s]", TimeFormatter.formatTime(currentPlayPosition)));
                // Scroll choice for a 20-line list: index 3 scrolls to the top, index 16 is past
                // 14 and scrolls to the last line, and index 10 with the first visible row at 8
                // scrolls to 11, which brings the following line into view.
                if (currentAxisIndex < 6) {
                    binding.fillTimeAxisList.scrollToPosition(0);
                } else if (currentAxisIndex > timeAxisList.size() - 6) {
                    binding.fillTimeAxisList.scrollToPosition(timeAxisList.size() - 1);
                } else {
                    if (currentAxisIndex < firstVisibleItemPosition) {
                        binding.fillTimeAxisList.scrollToPosition(currentAxisIndex);
                    } else {
                        binding.fillTimeAxisList.scrollToPosition(currentAxisIndex + 1);
                    }
                }
                timeAxisAdapter.notifyItemChanged(currentAxisIndex);
                currentAxisIndex++;
            }
        } else if (hasAccompaniment()) {
            // A paused take resumes unless the accompaniment changed since it began; in that case
            // the take is discarded and a new one starts.
            if (recordState == STATE_PAUSED) {
                if (accompanimentChanged) {
                    stopRecording();
                } else {
                    resumeRecording();
                }
            } else if (recordState == STATE_IDLE || recordState == STATE_COMPLETED) {
                // From idle or completed, stopRecording discards any earlier take and starts a new
                // one.
                stopRecording();
            } else if (recordState == STATE_RECORDING) {
                pauseRecording();
            }
        } else {
            ToastUtil.showToastOnMain("请先选择歌曲");
        }
    }

    private void pauseRecording() {
        LogUtils.log(LOG_TAG, "pauseRecord");
        // Only a live take can pause; this lets onPause and the mode switches call it freely.
        if (recordState == STATE_RECORDING) {
            // Redo and export buttons appear only when the take is paused or completed.
            binding.reRecordLayout.setVisibility(View.VISIBLE);
            binding.updateRecordLayout.setVisibility(View.VISIBLE);
            recordState = STATE_PAUSED;
            if (recordManager != null) {
                recordManager.pause();
            }
            binding.recordOrAddTimeAxisIcon.setImageResource(R.drawable.ic_recording_start_sound);
        }
    }

    private void resumeRecording() {
        recordState = STATE_RECORDING;
        if (recordManager != null) {
            recordManager.resume();
        }
        binding.recordOrAddTimeAxisIcon.setImageResource(R.drawable.ic_dubbing_pause);
        binding.reRecordLayout.setVisibility(View.GONE);
        binding.updateRecordLayout.setVisibility(View.GONE);
    }

    private void stopRecording() {
        // The recorder is open only in PAUSED here, because the redo button that also calls this
        // is hidden while recording; idle and completed takes are already stopped.
        if (recordState == STATE_PAUSED) {
            recordManager.stop();
        }
        recordState = STATE_IDLE;
        // Wiping the folder also removes the previous mixed file, and the restart then goes
        // through the permission check.
        FileUtils.deleteFile(recordDir);
        checkPermissionsAndRecord();
    }

    private void completeRecording() {
        LogUtils.log(LOG_TAG, "completeRecord");
        recordState = STATE_COMPLETED;
        if (recordManager != null) {
            // Stopping makes the recorder deliver the file to the result listener set in
            // initRecordManager, which sets recordFilePath and runs any pending export.
            recordManager.stop();
        }
        binding.reRecordLayout.setVisibility(View.VISIBLE);
        binding.updateRecordLayout.setVisibility(View.VISIBLE);
        binding.recordOrAddTimeAxisIcon.setImageResource(R.drawable.ic_recording_start_sound);
    }

    private void initIdeaData() {
        binding.musicName.setText(ideaBean.getUserNickName());
        lyricText = ideaBean.getSongWord();
        refreshLyricView();
        // An accompaniment object always exists after this, even when the idea has no music URL,
        // which is why hasAccompaniment also checks the URL.
        accompaniment = new AccompanimentBean();
        accompaniment.setMusicIcon(ideaBean.getIdeaBg());
        if (!TextUtils.isEmpty(ideaBean.getMusicUrl())) {
            accompaniment.setMusicUrl(ideaBean.getMusicUrl());
        }
        refreshAccompanimentView();
    }

    private void fillTimeAxisList() {
        // Empty lyrics leave the list untouched; refreshLyricView hides it in that case.
        if (!TextUtils.isEmpty(lyricText)) {
            // A blank line in the middle yields its own empty row, while trailing newlines yield
            // none, so "a\n\nb\n" gives three rows.
            String[] lyricLines = lyricText.split("\n");
            timeAxisList.clear();
            for (String line : lyricLines) {
                FillTimeAxisBean bean = new FillTimeAxisBean();
                bean.setAxisTime("");
                // A time of -1 and an empty label mark a line as not yet stamped.
                bean.setCurrentTime(-1L);
                bean.setCurrentLineContent(line);
                timeAxisList.add(bean);
            }
            timeAxisAdapter.notifyDataSetChanged();

        }
    }

    private void refreshAccompanimentView() {
        // With no accompaniment, the picker card replaces the player and recording cannot start.
        if (accompaniment == null) {
            binding.accompanimentCard.setVisibility(View.VISIBLE);
            binding.accompanimentBgLayout.setVisibility(View.GONE);
            binding.updateAccompanimentText.setVisibility(View.GONE);
            binding.recordOrAddTimeAxisIcon.setVisibility(View.INVISIBLE);
            binding.recordOrAddTimeAxisText.setVisibility(View.INVISIBLE);
        } else {
            binding.accompanimentCard.setVisibility(View.GONE);
            binding.accompanimentBgLayout.setVisibility(View.VISIBLE);
            binding.updateAccompanimentText.setVisibility(View.VISIBLE);
            // If the shared player already holds this URL, its current position is restored;
            // otherwise the bar is zeroed and the total length is loaded asynchronously into
            // showTotalDuration.
            if (MusicPlayer.getInstance().isCurrentUrl(accompaniment.getMusicUrl())) {
                currentPlayPosition = MusicPlayer.getInstance().getCurrentPosition();
                binding.ideaMusicProgress.setProgress(MusicPlayer.getInstance().getCurrentPosition() * 100f / MusicPlayer.getInstance().getDuration());
                binding.ideaMusicDuration.setText(String.format("%s~%s",
                        TimeFormatter.formatTime(MusicPlayer.getInstance().getCurrentPosition()),
                        TimeFormatter.formatTime(MusicPlayer.getInstance().getDuration())));
            } else {
                binding.ideaMusicDuration.setText("");
                binding.ideaMusicProgress.setProgress(0.0F);
                MediaDurationLoader.loadDuration(accompaniment.getMusicUrl(), duration -> {
                    showTotalDuration(duration);
                });
            }
            ImageLoader.loadImageWithPlaceholder(this, binding.accompanimentBg,
                    accompaniment.getMusicIcon(), R.drawable.ic_default_avatar);
            // The record button needs both an accompaniment and lyrics; refreshLyricView makes the
            // same check from the lyric side, so whichever refresh runs last leaves the same
            // result.
            if (!TextUtils.isEmpty(lyricText)) {
                binding.recordOrAddTimeAxisIcon.setVisibility(View.VISIBLE);
                binding.recordOrAddTimeAxisText.setVisibility(View.VISIBLE);
            } else {
                binding.recordOrAddTimeAxisIcon.setVisibility(View.INVISIBLE);
                binding.recordOrAddTimeAxisText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Callback of the duration loader, showing a zero start position against the loaded length.
     */
    private void showTotalDuration(int duration) {
        binding.ideaMusicDuration.setText(String.format("00:00~%s",
                TimeFormatter.formatTime(duration)));
    }

    private void refreshLyricView() {
        if (TextUtils.isEmpty(lyricText)) {
            binding.fillTimeAxisList.setVisibility(View.GONE);
            binding.addMusicWordLayout.setVisibility(View.VISIBLE);
            binding.editTimeAxisIcon.setVisibility(View.GONE);
            binding.recordOrAddTimeAxisIcon.setVisibility(View.INVISIBLE);
            binding.recordOrAddTimeAxisText.setVisibility(View.INVISIBLE);
        } else {
            // Non-empty lyrics always rebuild the rows, so every line starts unstamped again.
            fillTimeAxisList();
            binding.fillTimeAxisList.setVisibility(View.VISIBLE);
            binding.addMusicWordLayout.setVisibility(View.GONE);
            binding.editTimeAxisIcon.setVisibility(View.VISIBLE);
            if (accompaniment != null) {
                binding.recordOrAddTimeAxisIcon.setVisibility(View.VISIBLE);
                binding.recordOrAddTimeAxisText.setVisibility(View.VISIBLE);
            } else {
                binding.recordOrAddTimeAxisIcon.setVisibility(View.INVISIBLE);
                binding.recordOrAddTimeAxisText.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initListener() {
        binding.titleBar.setListener(this::onToolbarAction);
        binding.addMusicWordLayout.setOnClickListener(this::onAddLyricClick);
        binding.addAccompanimentLayout.setOnClickListener(this::onSelectAccompanimentClick);
        binding.updateAccompanimentText.setOnClickListener(this::onChangeAccompanimentClick);
        binding.recordOrAddTimeAxisIcon.setOnClickListener(this::onRecordButtonClick);
        binding.editTimeAxisIcon.setOnClickListener(this::onEnterTimeAxisMode);
        binding.saveTimeAxisText.setOnClickListener(this::onFinishEditClick);
        binding.playMusicIcon.setOnClickListener(this::onPlayMusicClick);
        // Lets a row selected in the list become the target of the next stamp.
        timeAxisAdapter.setPositionListener(this::setCurrentAxisIndex);
        binding.reRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();
            }
        });
        binding.updateRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mixes the take with the accompaniment; for a paused take, the recording is
                // completed first.
                exportMixedAudio();
            }
        });
        softKeyboardListener = new KeyboardHeightObserver(this);
        softKeyboardListener.setKeyboardListener(new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardHidden(int height) {
                LogUtils.log(LOG_TAG, "softKeyBoardListener keyBoardHide lp : " + height);
                binding.contentLayout.scrollTo(0, 0);
            }

            @Override
            public void onKeyboardShown(int height) {
                // The measured height is only logged; the scroll below uses the height reported by
                // the observer.
                int softInputHeight = KeyboardUtils.calculateSoftInputHeight(SecondaryCreationActivity.this);
                if (softInputHeight == 0) {
                    softInputHeight = KeyboardUtils.getSavedSoftInputHeight();
                }
                // Raises the content only by the part of the keyboard the bottom bar cannot
                // absorb: a keyboard of 800 over a bar of 300 scrolls by 500, and a smaller
                // keyboard does not scroll.
                if (!isLyricInputShowing) {
                    int bottomLayoutHeight = binding.bottomLayout.getMeasuredHeight();
                    if (bottomLayoutHeight < height) {
                        binding.contentLayout.scrollTo(0, height - bottomLayoutHeight);
                    }
                }
                LogUtils.log(LOG_TAG, "softKeyBoardListener keyBoardShow lp height : " + softInputHeight);
            }
        });
    }

    private void onToolbarAction(View titleBar, int action, String extra) {
        // Action 2 from the title bar closes the screen; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onAddLyricClick(View view) {
        LogUtils.log(LOG_TAG, "rlAddMusicWord click");
        // Pauses the take and the music before the popup opens, so neither keeps running while
        // lyrics are edited; the dismiss callback clears isLyricInputShowing.
        pauseRecording();
        stopAccompanimentIfPlaying();
        isLyricInputShowing = true;
        TaskCreateLyricInputPopup.showWithDismissListener(this, lyricText,
                this::onLyricInput, this::onLyricInputDismiss);
    }

    private void stopAccompanimentIfPlaying() {
        // Unlike onPause, this also clears isPlayingAccompaniment, so progress updates stop until
        // playback is started again.
        if (accompaniment != null && TextUtils.equals(MusicPlayer.getInstance().getUrl(), accompaniment.getMusicUrl())
                && MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().pause();
            isPlayingAccompaniment = false;
        }
    }

    private void onSelectAccompanimentClick(View view) {
        // The first pick goes through onAccompanimentSelected, which does not set
        // accompanimentChanged.
        AddAccompanimentPopup.show(this, 1, this::onAccompanimentSelected);
    }

    private void onChangeAccompanimentClick(View view) {
        // Changing the track pauses the take first; onAccompanimentChanged then decides whether a
        // later tap resumes it or starts over.
        pauseRecording();
        stopAccompanimentIfPlaying();
        AddAccompanimentPopup.show(this, 1, this::onAccompanimentChanged);
    }

    private boolean hasAccompaniment() {
        // Requires a URL, since initIdeaData creates the accompaniment even for ideas without
        // music.
        return accompaniment != null && accompaniment.getMusicUrl() != null;


    }

    private void togglePlayAccompaniment() {
        if (accompaniment != null) {
            // Tapping while this URL plays pauses it; otherwise playback starts or restarts and
            // this activity receives progress.
            if (TextUtils.equals(MusicPlayer.getInstance().getUrl(), accompaniment.getMusicUrl())
                    && MusicPlayer.getInstance().isPlaying()) {
                MusicPlayer.getInstance().pause();
                isPlayingAccompaniment = false;
            } else {
                MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_play_idea_music, R.drawable.ic_pause_idea_music);
                isPlayingAccompaniment = true;
                playRequested = true;
                MusicPlayer.getInstance().setProgressListener(this);
                MusicPlayer.getInstance().play(binding.playMusicIcon, null,
                        accompaniment.getMusicUrl(), null);
            }
        }

    }

    private void onRecordButtonClick(View view) {
        onRecordOrMarkClick();
    }

    private void onPlayMusicClick(View view) {
        togglePlayAccompaniment();
    }

    private void onEnterTimeAxisMode(View view) {
        enterTimeAxisEditMode();
    }

    private void onFinishEditClick(View view) {
        exitTimeAxisEditMode();
    }

    private void exitTimeAxisEditMode() {
        isTimeAxisMode = false;
        // The focused view may be an editable row, so its keyboard is closed before the rows
        // become read-only.
        if (getWindow().getCurrentFocus() != null) {
            KeyboardUtils.hideSoftInputFromApp(getWindow().getCurrentFocus());
        }
        timeAxisAdapter.setEditable(false);
        binding.editTimeAxisIcon.setVisibility(View.VISIBLE);
        binding.saveTimeAxisText.setVisibility(View.GONE);
        binding.recordOrAddTimeAxisIcon.setImageResource(R.drawable.ic_recording_start_sound);
        binding.recordOrAddTimeAxisText.setText("录音");
        // The redo and export buttons hidden on entering edit mode come back only for a paused
        // or completed take.
        if (recordState == STATE_PAUSED || recordState == STATE_COMPLETED) {
            binding.reRecordLayout.setVisibility(View.VISIBLE);
            binding.updateRecordLayout.setVisibility(View.VISIBLE);
        }
    }

    private void enterTimeAxisEditMode() {
        isTimeAxisMode = true;
        // Marking and recording share one button, so a live take is paused before the button
        // switches roles.
        pauseRecording();
        timeAxisAdapter.setEditable(true);
        // Lets the list take focus for its editable rows, and keeps the keyboard handler's scroll
        // tied to the list.
        binding.fillTimeAxisList.setFocusable(true);
        binding.fillTimeAxisList.setFocusableInTouchMode(true);
        binding.fillTimeAxisList.requestFocus();
        binding.editTimeAxisIcon.setVisibility(View.GONE);
        binding.saveTimeAxisText.setVisibility(View.VISIBLE);
        binding.reRecordLayout.setVisibility(View.GONE);
        binding.updateRecordLayout.setVisibility(View.GONE);
        binding.recordOrAddTimeAxisIcon.setImageResource(R.drawable.ic_add_time_axis);
        binding.recordOrAddTimeAxisText.setText("添加时间轴");
        // Stamping restarts from the first line on every entry unless a row is tapped.
        currentAxisIndex = 0;
    }

    private void exportMixedAudio() {
        // Export needs a finished file, so a paused take is completed first; the result callback
        // sees exportPending and calls this again, now in COMPLETED.
        if (recordState == STATE_PAUSED) {
            exportPending = true;
            completeRecording();
            return;
        }

        loadingPopup.show();

        // Uses a fixed name in recordDir, so each export overwrites the last and the next new take
        // deletes it.
        String finalAudioPath = recordDir + "script_video_qb.mp3";
        LogUtils.log(LOG_TAG, "accompanimentBean.getMusicUrl() : " + accompaniment.getMusicUrl() + " , path : " + finalAudioPath);
        String[] mixur = FfmpegCommandBuilder.mixAudioWithDelay(accompaniment.getMusicUrl(),
                recordFilePath, "0",
                finalAudioPath
        );
        // FFmpeg callbacks arrive off the main thread, so every popup or UI change below is posted
        // through runOnUiThread.
        RxFFmpegInvoke.getInstance().runCommandAsync(mixur, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                LogUtils.log(LOG_TAG, "音频 onFinish");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, long progressTime) {

                LogUtils.log(LOG_TAG, "音频 onProgress : " + progress + " , progressTime : " + progressTime);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingPopup != null) {
                            loadingPopup.setTitle("音频合成中" + progress + "%");
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        ToastUtil.showToastOnMain("音频合成取消");
                    }
                });

            }

            @Override
            public void onError(String s) {
                LogUtils.log(LOG_TAG, "onError : " + s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        ToastUtil.showToastOnMain("音频合成失败");
                    }
                });
            }
        });
    }

    private void initRecordManager() {
        // Listeners are set again before every take so that the time ticks and the result file
        // reach this activity.
        recordManager.setRecordTimeListener(this::onRecordTimeUpdate);
        recordManager.setRecordResultListener(new com.zlw.main.recorderlib.recorder.listener.RecordResultListener() {
            @Override
            public void onResult(final File file) {
                SecondaryCreationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result arrives on the recorder's thread; it is moved to the UI
                        // thread so that recordFilePath and exportPending are read and written
                        // there like the rest of the state.
                        SecondaryCreationActivity.this.recordFilePath = file.getAbsolutePath();
                        LogUtils.log(LOG_TAG, "recordManager onResult : " + recordFilePath);
                        if (exportPending) {
                            exportPending = false;
                            exportMixedAudio();
                        }
                    }
                });
            }
        });
    }

    private void checkPermissionsAndRecord() {
        // Both storage and microphone access must be granted before startRecording runs, either
        // now or through the request callback.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startRecording();
        } else {
            PermissionUtils.requestPermissions(this, perms,
                    granted -> onRecordPermissionResult(granted));
        }
    }

    private void startRecording() {
        // A new take matches the current accompaniment, so the changed flag no longer applies.
        accompanimentChanged = false;
        // A recorder left running is stopped before its format and folder are changed.
        if (recordManager.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) {
            recordManager.stop();
        }
        RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
        recordManager.changeFormat(format);
        // Records MP3 at 11025 Hz into recordDir.
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(11025));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(2));
        recordManager.changeRecordDir(recordDir);
        initRecordManager();
        recordState = STATE_RECORDING;
        recordManager.start();
        binding.reRecordLayout.setVisibility(View.GONE);
        binding.updateRecordLayout.setVisibility(View.GONE);
        binding.recordOrAddTimeAxisIcon.setImageResource(R.drawable.ic_dubbing_pause);
    }

    private void onRecordPermissionResult(Boolean granted) throws Throwable {
        // Denial shows a tip, and the state stays IDLE with no take started.
        if (granted) {
            startRecording();
        } else {
            PermissionUtils.showRecordAudioTip(this);
        }
    }

    // Completes the recording once it is within one second of the accompaniment's length.
    private void onRecordTimeUpdate(long duration) {
        LogUtils.log(LOG_TAG, "recordManager time : " + duration + " , getMusicDuration : " + accompaniment.getMusicDuration());
        // With a length of 180000, a tick of 179500 is above 179000 and completes the take; a
        // length of 0 or less never auto-completes.
        if (accompaniment.getMusicDuration() > 0
                && (duration >= accompaniment.getMusicDuration() || accompaniment.getMusicDuration() - 1000L < duration)) {
            if (!recordCompleted) {
                recordCompleted = true;
                completeRecording();
                LogUtils.log(LOG_TAG, "initRecordEvent completeRecord");
            }
        } else {
            // A tick below the threshold, such as the first one of a new take, re-arms the latch
            // for that take.
            recordCompleted = false;
        }
    }
}
