/*
 * Shows the lyric view full size for the current work. A tap on a lyric line seeks there and
 * starts playback if it was paused. setWork drops null and repeated works, records the outgoing
 * id, and applies the layout at once when attached. onViewCreated applies it later for a work
 * stored before the view existed. applyLayout is the one place that sizes the lyric view, sets its
 * text size from Prefs and loads the lyric content.
 */
package com.nornedex.app.ui.player.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentPlayerCoverviewNewBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.Prefs;

/**
 * Reuses the cover layout but hides the cover, so the lyric view fills the page. workId holds the
 * id of the work shown before the latest change.
 */
public class LyricFragmentNew extends BaseFragment<FragmentPlayerCoverviewNewBinding> {
    private Work work;
    private int workId;

    public static LyricFragmentNew newInstance() {
        LyricFragmentNew lyricViewFragment = new LyricFragmentNew();
        Bundle bundle = new Bundle();
        lyricViewFragment.setArguments(bundle);
        return lyricViewFragment;
    }

    /**
     * Needs work to be non-null and the binding inflated. It stretches the lyric view on both axes
     * and reads the desktop lyric size preference on each call, so a changed size shows up with
     * the next work.
     */
    private void applyLayout() {
        ViewGroup.LayoutParams layoutParams = binding.lyricView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.lyricView.setLayoutParams(layoutParams);
        binding.lyricView.setTextSize(Prefs.getDesktopLyricSize());
        binding.lyricView.setTouchable(false);
        binding.lyricView.setIndicatorShow(false);
        binding.lyricView.setOnPlayerClickListener(
                (progress, content) -> {
                    PlayerManager.seekTo((int) progress);
                    if (!PlayerManager.isPlaying()) {
                        PlayerManager.playPause();
                    }
                }
        );
        // A work without lyrics leaves the previous lyric content in place.
        if (work.getLyricResource() != null) {
            binding.lyricView.setLyricContent(work.getLyricResource().getContent());
        }
    }

    /**
     * Checks for a null binding before releasing the lyric view.
     */
    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.lyricView.release();
        }
        super.onDestroy();
    }

    /**
     * Hides the cover and its layout, so only the lyric view of the shared layout stays visible.
     */
    @Override
    protected void initViews() {
        super.initViews();
        binding.coverImage.setVisibility(View.GONE);
        binding.coverLayout.setVisibility(View.GONE);
    }

    @Override
    public FragmentPlayerCoverviewNewBinding createBinding(ViewGroup container) {
        return FragmentPlayerCoverviewNewBinding.inflate(getLayoutInflater());
    }

    /**
     * Applies the layout for a work set before the view existed. For the first work workId is
     * still 0, so the layout is applied unless that work's id is 0. On a recreated view after a
     * change, workId holds the previous id and the layout is applied again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.work != null) {
            if (workId != this.work.getId()) {
                applyLayout();
            }
        }
    }

    public void setLyricTime(int time) {
        binding.lyricView.setCurrentTimeMillis(time);
    }

    /**
     * Null and the work already shown are ignored.
     */
    public void setWork(Work work) {
        if (work == null) {
            return;
        }
        if (this.work != null && work.getId() == this.work.getId()) {
            return;
        }
        if (this.work != null) {
            this.workId = this.work.getId();
        }
        this.work = work;
        // When not attached, only the work is stored and onViewCreated applies it.
        if (isAdded()) {
            applyLayout();
        }
    }
}
