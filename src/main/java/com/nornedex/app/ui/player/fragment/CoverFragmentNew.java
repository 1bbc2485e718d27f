/*
 * Shows the current work's cover, title, intro and lyrics on the player page. It spins the cover
 * while playback runs and mirrors the playback position on a circular seek bar. A work passed to
 * setWork is bound at once if the fragment is attached; otherwise onViewCreated binds it after
 * building the rotation animator, so the animator exists before bindWork asks updateRotation to
 * start it. The state field tracks the animator rather than the player: toggleRotation moves it
 * from idle or paused to playing, or from playing to paused, and stopRotation sends it back to
 * idle. Releasing the seek bar seeks the player, and tapping the title or intro opens a share
 * dialog for the work.
 */
package com.nornedex.app.ui.player.fragment;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.nornedex.app.bean.Work;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.FragmentPlayerCoverviewNewBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.view.MyCircleSeekBarView;

public class CoverFragmentNew extends BaseFragment<FragmentPlayerCoverviewNewBinding> {
    private String tag = "CoverFragment";

    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_IDLE = 3;
    /**
     * Starts at STATE_IDLE so that the first toggle calls start() on the animator rather than
     * resume().
     */
    public int state = STATE_IDLE;
    /**
     * Built in onViewCreated; stopRotation and toggleRotation use it, so they need the view to
     * have been created.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Set by setWork and read by bindWork and by both share click handlers at the moment of the
     * tap.
     */
    private Work work;

    /**
     * The arguments bundle is empty; the work arrives later through setWork.
     */
    public static CoverFragmentNew newInstance() {
        CoverFragmentNew coverViewFragment = new CoverFragmentNew();
        Bundle bundle = new Bundle();
        coverViewFragment.setArguments(bundle);
        return coverViewFragment;
    }

    /**
     * Needs work to be non-null and the binding inflated, which setWork and onViewCreated each
     * check before calling. Lyrics are loaded only when the work has a lyric resource, so a work
     * without one leaves the lyric view's earlier content in place.
     */
    private void bindWork() {
        this.binding.coverLayout.setVisibility(View.VISIBLE);
        ImageLoader.loadAvatar(
                getActivity(),
                this.binding.coverImage,
                work.getCoverImage()
        );
        this.binding.titleText.setText(work.getName());
        this.binding.introText.setText(work.getIntro());
        if (work.getLyricResource() != null) {
            binding.lyricView.setLyricContent(work.getLyricResource().getContent());
            binding.lyricView.setTouchable(false);
            binding.lyricView.setIndicatorShow(false);
        }
        // Spins the cover on every bind whatever the player's real state is; a later
        // updateRotation(false) pauses it.
        updateRotation(true);
    }

    /**
     * Forwards the playback position to the lyric view; the view must already exist.
     */
    public void setLyricTime(int time) {
        binding.lyricView.setCurrentTimeMillis(time);
    }

    /**
     * When the fragment is not attached yet, the work is only stored, and onViewCreated binds it
     * once the views and animator exist.
     */
    public void setWork(Work work) {
        this.work = work;
        if (isAdded()) {
            bindWork();
        }
    }

    public void showCover() {
        binding.coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles only when the requested state differs from the animator's. Example: true with PAUSED
     * resumes, true with PLAYING returns, false with IDLE returns and leaves the cover still,
     * false with PLAYING pauses.
     */
    public void updateRotation(boolean isPlaying) {
        if (isPlaying && state == STATE_PLAYING) {
            return;
        }

        if (!isPlaying && state != STATE_PLAYING) {
            return;
        }

        // 切换旋转播放状态
        toggleRotation();
    }

    /**
     * end() stops the infinite animation and sets state to IDLE, so the next toggleRotation calls
     * start() again from 0 degrees.
     */
    public void stopRotation() {
        rotateAnimator.end();
        state = STATE_IDLE;
    }

    /**
     * Identical to stopRotation.
     */
    public void resetRotation() {
        stopRotation();
    }

    /**
     * progress and duration go unchanged both into the seek bar and into TimeFormatter for the two
     * labels, so they must share one unit.
     */
    public void updateProgress(int progress, int duration) {
        binding.circleSeekBar.setProgress(progress);
        binding.circleSeekBar.setMax(duration);
        binding.progressText.setText(TimeFormatter.formatTime(progress));
        binding.durationText.setText(TimeFormatter.formatTime(duration));
    }

    /**
     * On return to the page, spins the cover if the player is playing but the cover is not: from
     * PAUSED this resumes, from IDLE it starts. It never pauses here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.state != STATE_PLAYING) {
            if (PlayerManager.isPlaying()) {
                toggleRotation();
            }
        }
    }

    /**
     * container is not used; the layout is inflated without a parent.
     */
    @Override
    public FragmentPlayerCoverviewNewBinding createBinding(ViewGroup container) {
        return FragmentPlayerCoverviewNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One full turn from 0 to 360 degrees. It must be built before bindWork runs at the end of
        // this method.
        rotateAnimator = ObjectAnimator.ofFloat(binding.coverImage, "rotation", 0f, 360f);
        // 设置动画的持续时间、重复次数等
        rotateAnimator.setDuration(20000); // 旋转的持续时间，单位为毫秒
        rotateAnimator.setInterpolator(new LinearInterpolator()); // 匀速旋转
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART); // 重复动画
        // Title and intro open the same share dialog, with a link made of AppConfig2.musicBaseUrl
        // followed by the work id. work is read when the tap happens.
        binding.titleText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap after the fragment has detached does nothing.
                        if (getActivity() == null) {
                            return;
                        }
                        // The cast requires that PlayerActivity hosts this fragment.
                        ShareUtils.showShareDialog(
                                (PlayerActivity) getActivity(),
                                work.getName(),
                                AppConfig2.musicBaseUrl + work.getId(),
                                work.getIntro(),
                                work.getCoverImage()
                        );
                    }
                }
        );
        binding.introText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        ShareUtils.showShareDialog(
                                (PlayerActivity) getActivity(),
                                work.getName(),
                                AppConfig2.musicBaseUrl + work.getId(),
                                work.getIntro(),
                                work.getCoverImage()
                        );
                    }
                }
        );
        // Only the release seeks, so dragging leaves playback alone until the finger lifts. The
        // player receives currentTime, not currentValue.
        binding.circleSeekBar.setChangeListener(
                new MyCircleSeekBarView.ChangeListener() {
                    @Override
                    public void onProgressChanged(int currentValue, int currentTime) {
                    }

                    @Override
                    public void onProgressReleased(int currentValue, int currentTime) {
                        PlayerManager.seekTo(currentTime);
                    }
                }
        );
        // Binds a work that setWork stored before the views existed.
        if (work != null) {
            bindWork();
        }
    }

    /**
     * Stops the animator before its target view is torn down and resets state to IDLE, so a
     * recreated view starts rotating from scratch.
     */
    @Override
    public void onDestroyView() {
        stopRotation();
        super.onDestroyView();
    }

    public void hideCover() {
        binding.coverImage.setVisibility(View.GONE);
    }

    /**
     * A three-way switch: IDLE starts, PAUSED resumes, PLAYING pauses. Animator pause and resume
     * need API 19, which is why the annotation is there.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void toggleRotation() {
        if (this.state == STATE_IDLE) {
            rotateAnimator.start();
            this.state = STATE_PLAYING;
            return;
        }

        if (this.state == STATE_PAUSED) {
            rotateAnimator.resume();
            this.state = STATE_PLAYING;
            return;
        }

        if (this.state == STATE_PLAYING) {
            rotateAnimator.pause();
            this.state = STATE_PAUSED;
            return;
        }
    }
}
