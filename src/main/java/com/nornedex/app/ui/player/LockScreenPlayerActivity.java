/*
 * Shows the current track's title, artist and play state over the lock screen, with a date line, a
 * clock and previous, play/pause and next buttons that forward to PlayerManager. onCreate sets the
 * window flags that let it appear above the keyguard. initData fills the views from PlayerManager
 * and then registers with MusicPlayerService as a progress listener, so each progress tick
 * refreshes the clock. EventBus events keep the title and the play icon current. onDestroy
 * unregisters the listener, and the back key is swallowed.
 */
package com.nornedex.app.ui.player;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.databinding.ActivityLockScreenBinding;
import com.nornedex.app.event.FlagsState;
import com.nornedex.app.event.MusicSelection;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.playback.PlayProgressListener;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockScreenPlayerActivity extends BaseActivity<ActivityLockScreenBinding> implements PlayProgressListener {

    /**
     * Started in onResume and stopped in onPause, but only when it is non-null.
     */
    private AnimationDrawable animation;
    /**
     * Holds the HH:mm pattern for the clock; it is built once in initData and reused on every
     * progress tick.
     */
    private SimpleDateFormat timeFormat;

    @Override
    protected void initViews() {
        super.initViews();
        binding.nextIv.setOnClickListener(v -> PlayerManager.next());
        binding.playPauseIv.setOnClickListener(v -> PlayerManager.playPause());
        binding.prevIv.setOnClickListener(v -> PlayerManager.previous());
    }

    @Override
    public void initData() {
        binding.dateTv.setText(TimeFormatter.formatDate(new Date(), "EEEE, dd MMMM"));
        // This must be built before the progress listener is registered below, since updateClock
        // formats with it on every tick.
        timeFormat = new SimpleDateFormat("HH:mm");
        binding.timeTv.setText(timeFormat.format(new Date(System.currentTimeMillis())));
        Music music = PlayerManager.getCurrentMusic();
        if (music != null) showMusicInfo(music);
        updatePlayState(PlayerManager.isPlaying());
        // Registration comes last, so the clock and views are already set up when the first
        // callback arrives; onDestroy removes it.
        MusicPlayerService.addProgressListener(this);
    }

    @Override
    protected ActivityLockScreenBinding createBinding() {
        return ActivityLockScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are applied before super.onCreate, so they are in place before any
        // content is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // setShowWhenLocked is the API 27+ call that replaces the deprecated
        // FLAG_SHOW_WHEN_LOCKED, so both are set to cover older and newer devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animation != null) {
            animation.start();
        }
    }

    public void showMusicInfo(Music music) {
        binding.songNameTv.setText(music.getTitle());
        binding.singerTv.setText(music.getArtist());
    }

    public void updatePlayState(boolean isPlaying) {
        binding.playPauseIv.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /**
     * Shows the current wall-clock time as HH:mm (for example 09:05), refreshed each time the
     * service reports progress.
     */
    public void updateClock(long position, long duration) {
        binding.timeTv.setText(timeFormat.format(new Date(System.currentTimeMillis())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicSelection(MusicSelection selection) {
        if (selection.getMusic() != null) showMusicInfo(selection.getMusic());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayState(FlagsState state) {
        // The event's visible flag is used as the playing flag: true shows the pause icon and
        // false shows the play icon.
        updatePlayState(state.getVisible());
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        updateClock(position, duration);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the service stops calling into this activity's
        // views once it is gone.
        MusicPlayerService.removeProgressListener(this);
        super.onDestroy();
    }

    // 锁屏页不响应返回键
    @Override
    public void onBackPressed() {

    }
}
