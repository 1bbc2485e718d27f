/*
 * Shows a task's reference material in a centred popup: the reference name, the task or work
 * title, the lyric text with a copy action, and a player for the work's song. onCreate() fills the
 * views from the Task only when one was given, and wires the close button in every case. Playback
 * goes through the shared MusicPlayer singleton, which onCreate() sets up with icons and time
 * views before any play click. dismiss() stops that player. Because show() keeps the view after
 * dismissal, the same popup can be shown again without being rebuilt.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.Work;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.util.TextHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class TaskReferencePopup extends CenterPopupView {
    /**
     * Source for every view in onCreate(); when null, only the close button is wired and the
     * layout's own defaults stay visible.
     */
    private Task task;
    /**
     * Replaces the layout's default title text only when non-empty.
     */
    private String referenceName;

    public TaskReferencePopup(@NonNull Context context, Task task, String referenceName) {
        super(context);
        this.task = task;
        this.referenceName = referenceName;
    }

    /**
     * Builds and shows the popup with destroy-on-dismiss off, and returns it so the caller can
     * show or dismiss it again.
     */
    public static BasePopupView show(Context context, Task task, String referenceName){
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .asCustom(new TaskReferencePopup(context, task, referenceName))
                .show();
    }

    /**
     * Audio source handed to MusicPlayer.play(): the sing resource's content, or the composition
     * resource's content when that is empty.
     */
    private String songContent;

    @Override
    protected void onCreate() {
        super.onCreate();
        if (task != null) {
            if (!TextUtils.isEmpty(referenceName)) {
                TextView textView = findViewById(R.id.tv_reference_name);
                textView.setText(referenceName);
            }
            final TextView tvTaskName = findViewById(R.id.tv_task_name);
            final NestedScrollView lyricScroll = findViewById(R.id.scroll_lyric);
            TextView tvCopy = findViewById(R.id.tv_copy);
            // The lyric area and copy action appear only when both the work and its lyric resource
            // exist, and they are hidden otherwise. The click handler reads the lyric again at
            // click time instead of capturing the string.
            if (task.getWorkInfo() != null && task.getWorkInfo().getLyricResource() != null) {
                lyricScroll.setVisibility(View.VISIBLE);
                tvCopy.setVisibility(View.VISIBLE);
                tvCopy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextHelper.copyToClipboard(getContext(), task.getWorkInfo().getLyricResource().getContent());
                    }
                });
                TextView tvLyric = findViewById(R.id.tv_lyric);
                tvLyric.setText(task.getWorkInfo().getLyricResource().getContent());
            } else {
                tvCopy.setVisibility(View.GONE);
                lyricScroll.setVisibility(View.GONE);
            }
            Work work = task.getWorkInfo();
            if (work != null) {
                // Prefers the work's own name and falls back to the task name when it is empty. If
                // there is no work, the title is left unchanged.
                tvTaskName.setText(TextUtils.isEmpty(work.getName()) ? task.getName() : work.getName());
                if (work.getSingResource() != null) {
                    songContent = work.getSingResource().getContent();
                }
                if (TextUtils.isEmpty(songContent) && work.getCompositionResource() != null) {
                    songContent = work.getCompositionResource().getContent();
                }
            }

            final SeekBar seekBar = findViewById(R.id.seek_bar);
            final LinearLayout layoutTime = findViewById(R.id.layout_time);
            final TextView tvStartTime = findViewById(R.id.tv_start_time);
            final TextView tvEndTime = findViewById(R.id.tv_end_time);
            final ImageView playButton = findViewById(R.id.iv_play);
            final TextView tvDownload = findViewById(R.id.tv_download);

            // With no song, the playback row is removed. The play icon is made INVISIBLE rather
            // than GONE, so it keeps its space in the layout.
            if (TextUtils.isEmpty(songContent)) {
                seekBar.setVisibility(View.GONE);
                layoutTime.setVisibility(View.GONE);
                playButton.setVisibility(View.INVISIBLE);
                tvDownload.setVisibility(View.GONE);
            } else {
                playButton.setVisibility(View.VISIBLE);
                tvDownload.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                layoutTime.setVisibility(View.VISIBLE);
                // The seek bar only shows progress; the user cannot drag it.
                seekBar.setEnabled(false);
                // The singleton keeps these icons and time views, so they must be set before
                // play() so the player updates this popup's views.
                MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_play_red, R.drawable.ic_pause_red);
                MusicPlayer.getInstance().setTimeViews(tvStartTime, tvEndTime);
                playButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicPlayer.getInstance().play(playButton, seekBar, songContent, null);
                    }
                });
                tvDownload.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }

        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through dismiss() means the close button also stops playback.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Stops the shared player after the popup's own dismissal, so a song started here does not
        // keep playing once the popup closes.
        super.dismiss();
        MusicPlayer.getInstance().stop();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_reference;
    }
}
