package com.nornedex.app.ui.player;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.databinding.ActivityLockScreenBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lock-screen player page; its buttons hand playback control to PlayerManager.
 */
public class LockScreenPlayerActivity extends BaseActivity<ActivityLockScreenBinding> {

    private AnimationDrawable animation;
    private SimpleDateFormat timeFormat;

    @Override
    protected void initViews() {
        super.initViews();
        binding.ivNext.setOnClickListener(v -> PlayerManager.next());
        binding.ivPlay.setOnClickListener(v -> PlayerManager.playPause());
        binding.ivPrevious.setOnClickListener(v -> PlayerManager.previous());
    }

    @Override
    public void initData() {
        binding.tvDate.setText(TimeFormatter.formatDate(new Date(), "EEEE, dd MMMM"));
        // updateClock reuses this formatter, so it must not be called before initData has run.
        timeFormat = new SimpleDateFormat("HH:mm");
        binding.tvTime.setText(timeFormat.format(new Date(System.currentTimeMillis())));
    }

    @Override
    protected ActivityLockScreenBinding createBinding() {
        return ActivityLockScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both window setups run before super.onCreate, so they are in place before the window is
        // first shown over the keyguard.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // From API 27 (O_MR1) showing over the lock screen is set through setShowWhenLocked;
        // earlier versions rely on the window flags above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // animation may be unset, in which case pausing and resuming do nothing.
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
        binding.tvTitle.setText(music.getTitle());
        binding.tvArtist.setText(music.getArtist());
    }

    public void updatePlayState(boolean isPlaying) {
        binding.ivPlay.setImageResource(isPlaying ? R.drawable.ic_play : R.drawable.ic_pause);
    }

    /**
     * Shows the current wall-clock time as HH:mm, e.g. "09:05".
     */
    public void updateClock(long position, long duration) {
        binding.tvTime.setText(timeFormat.format(new Date(System.currentTimeMillis())));
    }

    // 锁屏页不响应返回键
    @Override
    public void onBackPressed() {

    }
}
