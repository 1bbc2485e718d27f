/*
 * Shows a full-screen player for one work whose id arrives as the "id" extra. initData fetches the
 * work's details, turns them into a Music, builds the screen through loadViews and then starts
 * playback through PlayerManager. The screen holds a two-page pager with the cover and lyric
 * fragments. It is kept current from two sources: EventBus events for play mode, track change and
 * player flags, and MusicPlayerService progress callbacks, which onCreate registers and onDestroy
 * removes. Title, artist and a blurred cover background follow whichever track PlayerManager or a
 * MusicSelection event reports.
 */
package com.nornedex.app.ui.player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ActivityCollapsePlayerBinding;
import com.nornedex.app.event.FlagsState;
import com.nornedex.app.event.MusicSelection;
import com.nornedex.app.event.PlayModeEvent;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.playback.PlayProgressListener;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.player.fragment.CoverFragmentNew;
import com.nornedex.app.ui.player.fragment.LyricFragment;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.utils.TransitionAnimationUtils;
import com.nornedex.app.utils.UIUtils;
import com.nornedex.app.util.ClickUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PlayProgressListener so the player service can push position and duration into
 * onProgressUpdate.
 */
public class CollapsePlayerActivity extends BaseActivity<ActivityCollapsePlayerBinding> implements PlayProgressListener {

    /**
     * Created with the activity and handed to the pager adapter as page 0. The instance the
     * activity calls updateRotation and setOnClickListener on is therefore the one the pager
     * shows.
     */
    private CoverFragmentNew coverFragment = CoverFragmentNew.newInstance();

    /**
     * Page 1 of the pager. updateProgress and the seek bar feed it the playback position directly,
     * not through the pager.
     */
    private LyricFragment lyricFragment = LyricFragment.newInstance();

    /**
     * Set by showNowPlaying each time a track is shown, whether it comes from loadViews or from a
     * MusicSelection event.
     */
    private Music playingMusic;
    private Fragment currentFragment;
    private int workId = 0;
    private Work work;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing "id" extra also reads as 0, so it is rejected the same way as an explicit 0. It is
        // read before the base onCreate, which runs initData.
        workId = getIntent().getIntExtra("id", 0);
        if (workId == 0) {
            ToastUtils.show("参数错误");
            finish();
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        // Paired with removeProgressListener in onDestroy.
        MusicPlayerService.addProgressListener(this);
    }

    @Override
    protected void initViews() {
        CollapsingToolbarLayout collapsingToolbarLayout = binding.toolbarLayout;
        ViewGroup.LayoutParams toolbarParam = collapsingToolbarLayout.getLayoutParams();
        // Sets the collapsing layout to the full screen height so the expanded player fills the
        // screen.
        toolbarParam.height = SizeUtils.getScreenHeight();
        collapsingToolbarLayout.setLayoutParams(toolbarParam);
        Toolbar toolbar = binding.toolbar;
        CollapsingToolbarLayout.LayoutParams toolbarParam2 = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // The end margin equals the whole screen width, for example 1080 px on a 1080 px wide
        // screen, so the toolbar is left no width of its own inside the layout.
        toolbarParam2.setMarginEnd(SizeUtils.getScreenWidth());
        toolbar.setLayoutParams(toolbarParam2);
    }

    @Override
    protected ActivityCollapsePlayerBinding createBinding() {
        return ActivityCollapsePlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        if (workId == 0) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        // The id goes to the request as a string, so workId 42 is sent as "42".
        param.put("id", workId + "");
        ApiManager.getObject(apiService.workDetail(param), new RequestCallBack<ObjectModel<Work>>() {
            @Override
            public void success(ObjectModel<Work> workObjectModel) {
                // A failed request reaches the empty error callback, so the pager, listeners and
                // track info are never set up on that path.
                if (workObjectModel != null) {
                    work = workObjectModel.getData();
                    Music music = work.transToMusic();
                    // loadViews runs before play, so it shows whatever PlayerManager reports as
                    // playing at that moment. Later track changes reach the screen through
                    // onMetaChangedEvent.
                    loadViews();
                    PlayerManager.play(music);
                }
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void showNowPlaying(Music playingMusic) {
        if (playingMusic == null) {
            finish();
        }
        this.playingMusic = playingMusic;
        binding.titleIv.setText(playingMusic.getTitle());
        binding.subTitleTv.setText(playingMusic.getArtist());
        LogUtils.debug("PlayerActivity", "showNowPlaying 开始旋转动画");
        // Before the cover fragment is attached, isAdded is false and the rotation update is
        // skipped. updatePlayStatus drives the rotation once playback state arrives.
        if (coverFragment.isAdded()) coverFragment.updateRotation(PlayerManager.isPlaying());
    }


    protected void loadViews() {
        // Attaches the slide-up animation from moveToViewLocation to the detail panel as the
        // screen is built.
        binding.detailView.setAnimation(moveToViewLocation());
        setupViewPager(binding.viewPager);
        updatePlayMode();
        // isInit true makes setPlayingBg set the background directly, without the change animation
        // used for later tracks.
        updateNowPlaying(PlayerManager.getCurrentMusic(), true);
        updatePlayStatus(PlayerManager.isPlaying());
        LogUtils.debug("CoverFragment", "playingMusic =${playingMusic == null}");

        // Listeners are attached only here, after the work has loaded, so the seek bar, play
        // button and cover do nothing before that.
        initListener();
    }


    public void updatePlayMode() {
        UIUtils.INSTANCE.updatePlayMode(binding.playModeIv, false);
    }

    public void initListener() {
        binding.progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, not on every onProgressChanged, so dragging
                // issues a single seek. The lyric is moved to the same position at once instead of
                // waiting for the next progress callback.
                PlayerManager.seekTo(seekBar.getProgress());
                lyricFragment.setCurrentTimeMillis((seekBar.getProgress()));
            }
        });

        binding.playPauseIv.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                PlayerManager.playPause();
            }
        });

        // The cover image lives in the fragment's view binding, which exists only once its view is
        // created. Observing the view lifecycle owner sets the click each time a view is created,
        // and the click switches to the lyric page at index 1.
        coverFragment.getViewLifecycleOwnerLiveData().observe(this, owner -> coverFragment.binding.coverImage.setOnClickListener(view -> {
            LogUtils.debug("xek cover", "coverFragment click");
            binding.viewPager.setCurrentItem(1);
        }));

    }

    public void setPlayingBg(Drawable drawable, boolean isInit) {
        // isInit true swaps the drawable immediately. Otherwise TransitionAnimationUtils animates
        // from the current background to the new one.
        if (isInit) {
            binding.playingBgIv.setImageDrawable(drawable);
        } else {
            TransitionAnimationUtils.startChangeAnimation(binding.playingBgIv, drawable);
        }
    }

    public void updatePlayStatus(boolean isPlaying) {
        // Compares against the button's own state, so play/pause and the cover rotation change
        // only on a real change. Repeated calls with the same state do nothing.
        if (isPlaying && !binding.playPauseIv.isPlaying()) {
            binding.playPauseIv.play();
            coverFragment.updateRotation(true);
        } else if (!isPlaying && binding.playPauseIv.isPlaying()) {
            coverFragment.updateRotation(false);
            binding.playPauseIv.pause();
        }

    }

    public void updateProgress(int progress, int max) {

        // Progress updates are dropped while isForeground is false, so the seek bar and lyric
        // catch up on the next callback after returning.
        if (isForeground) {
            if (lyricFragment == null) {
                return;
            }
            binding.progressSb.setProgress((progress));
            binding.progressSb.setMax((max));
            binding.progressTv.setText(TimeFormatter.formatTime(progress));
            binding.durationTv.setText(TimeFormatter.formatTime(max));
            lyricFragment.setCurrentTimeMillis((progress));
        }
    }

    public void setupViewPager(ViewPager2 viewPager2) {
        // The order fixes the page indexes, 0 cover and 1 lyric, which onPageSelected and the
        // cover click rely on.
        Fragment[] fragments = {coverFragment, lyricFragment};
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With a limit of 2 and only two pages, both fragments are kept created whichever page is
        // shown.
        viewPager2.setOffscreenPageLimit(2);
        // Swiping is off, so only setCurrentItem calls, such as the cover click, change the page.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            public int getItemCount() {
                return fragments.length;
            }
        });
        currentFragment = coverFragment;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 shows the song-operation icon, hides the lyric's indicator and checks the
                // left tab. Any other page does the reverse for the tabs and hides the icon.
                if (position == 0) {
                    binding.operateSongIv.setVisibility(View.VISIBLE);
                    lyricFragment.binding.lyricShow.setIndicatorShow(false);
                    binding.rightTv.setChecked(false);
                    binding.leftTv.setChecked(true);
                } else {
                    binding.operateSongIv.setVisibility(View.GONE);
                    binding.rightTv.setChecked(true);
                    binding.leftTv.setChecked(false);
                }
            }

            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    // Slides the view up from its own height below into place.
    private TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // The slide lasts 300 ms.
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayModeChangedEvent(PlayModeEvent event) {
        updatePlayMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMetaChangedEvent(MusicSelection event) {
        // isInit false makes the background change animate from the previous track's blur.
        updateNowPlaying(event.getMusic(), false);
    }


    public void updateNowPlaying(Music nowPlaying, boolean isInit) {
        // A null track is ignored, so the screen keeps showing the previous one.
        if (nowPlaying == null) {
            return;
        }
        showNowPlaying(nowPlaying);

        ImageLoader.loadCoverBitmap(this, nowPlaying, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                Drawable blurredDrawable = ImageUtils.createBlurredImageFromBitmap(bitmap, 10);
                // runOnUiThread runs the Runnable at once on the main thread and posts it
                // otherwise, so the view updates are safe whichever thread ImageLoader calls back
                // on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setPlayingBg(blurredDrawable, isInit);
                        setPlayingBitmap(bitmap);
                    }
                });
            }
        });
    }

    public void setPlayingBitmap(Bitmap bitmap) {
    }

    /**
     * Overloads the boolean version, on the player service's state (FlagsState: a track is loaded,
     * it plays, its buffer percent). The button shows loading while no track is loaded, and the
     * secondary progress takes the buffer percent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayStatus(FlagsState event) {
        binding.playPauseIv.setLoading(!event.getActive());
        updatePlayStatus(event.getVisible());
        binding.progressSb.setSecondaryProgress(event.getLevel());
    }


    public void nextPlay(View view) {
        // A tap that ClickUtils.isFastClick reports as too soon after the last is dropped, so
        // rapid taps do not skip several tracks.
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlayerManager.next();
    }

    public void prevPlay(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlayerManager.previous();
    }


    public void changePlayMode(View view) {
        // Uses the same UIUtils helper as updatePlayMode, but passes true instead of false, on the
        // tapped view.
        ImageView mPlayModeSwitchButton = (ImageView) view;
        UIUtils.INSTANCE.updatePlayMode(mPlayModeSwitchButton, true);
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through closeActivity, which falls back to the default back
        // handling.
        closeActivity();
    }

    private void closeActivity() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onCreate.
        MusicPlayerService.removeProgressListener(this);
    }


    @Override
    public void onProgressUpdate(long currentPosition, long duration) {
        // The long position and duration are narrowed to int because the seek bar and
        // updateProgress take ints.
        updateProgress((int) currentPosition, (int) duration);
    }
}
