/*
 * A player control overlay with three parts: a thumbnail shown until playback moves, a pause icon
 * and time row shown while paused, and a seek bar that tracks position and buffer. The player
 * feeds it through attach, onPlayStateChanged and setProgress. Dragging the seek bar halts
 * progress updates and seeks on release, and a short tap anywhere toggles play. The showWidget
 * flag gates most of this: when false, taps are ignored, the pause icon and time row stay hidden,
 * and the thumbnail is not re-shown on idle.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.ui.appreciate.ExoPlayerView;

import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class AppreciatePageView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private ControlWrapper mediaController;
    private TextView endTimeView;
    private TextView startTimeView;
    private SeekBar progressBar;
    private ImageView thumbView;
    private ImageView pauseView;

    private LinearLayout timeLayout;
    /**
     * True while the user drags the seek bar; setProgress then leaves the bar and time labels
     * alone, so the thumb does not jump back.
     */
    private boolean seeking;
    /**
     * Press coordinates saved on ACTION_DOWN and compared on ACTION_UP to tell a tap from a drag.
     */
    private int downX;
    private int downY;
    private int touchSlop;
    private ExoPlayerView videoView;



    @Override
    public void onLockStateChanged(boolean visible) {

    }

    @Override
    public void onVisibilityChanged(boolean visible, Animation anim) {

    }

    /**
     * Set only by setShowVideoWidget and false by default, so taps, the pause icon, the time row
     * and the idle thumbnail stay off until it is enabled.
     */
    private boolean showWidget;

    public AppreciatePageView(@NonNull Context context) {
        this(context, null);
    }

    public AppreciatePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppreciatePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_appreciate_page_controll, this, true);
        timeLayout = findViewById(R.id.layout_time);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        progressBar = findViewById(R.id.sb_progress);
        thumbView = findViewById(R.id.iv_video_thumb);
        pauseView = findViewById(R.id.iv_video_pause);

        progressBar.setOnSeekBarChangeListener(this);
        // Reached through performClick from onTouchEvent. It does nothing until the widget is
        // shown and a controller is attached.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showWidget) {
                    return;
                }
                if (mediaController != null) {
                    mediaController.togglePlay();
                }
            }
        });
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void attach(@NonNull ControlWrapper controller) {
        mediaController = controller;
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.STATE_PLAYING:
                xyz.doikki.videoplayer.util.L.e("STATE_PLAYING " + hashCode());
                // Progress polling restarts only when the widget is shown, but the pause icon and
                // time row are hidden whenever playback runs.
                if (showWidget && mediaController != null) {
                    mediaController.startProgress();
                }
                prepared = false;
                pauseView.setVisibility(GONE);
                timeLayout.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                xyz.doikki.videoplayer.util.L.e("STATE_PAUSED " + hashCode());
                if (showWidget) {
                    pauseView.setVisibility(VISIBLE);
                    timeLayout.setVisibility(VISIBLE);
                } else {
                    pauseView.setVisibility(GONE);
                    timeLayout.setVisibility(GONE);
                }
                break;
            case VideoView.STATE_ERROR:
                xyz.doikki.videoplayer.util.L.e("STATE_ERROR " + hashCode());
                Toast.makeText(getContext(), "出了点小问题，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case VideoView.STATE_BUFFERING:
                xyz.doikki.videoplayer.util.L.e("STATE_BUFFERING " + hashCode());
                break;
            case VideoView.STATE_BUFFERED:
                xyz.doikki.videoplayer.util.L.e("STATE_BUFFERED " + hashCode());
                break;
            case VideoView.STATE_IDLE:
                xyz.doikki.videoplayer.util.L.e("STATE_IDLE " + hashCode());
                // On idle the thumbnail returns only when the widget is shown; setProgress hides
                // it again once the position passes 0.
                if (!showWidget || thumbView == null) {
                    break;
                }
                thumbView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                prepared = true;
                xyz.doikki.videoplayer.util.L.e("STATE_PREPARED " + hashCode());
                break;
            default:
        }
    }


    private boolean prepared = true;

    @Override
    public void setProgress(int duration, int position) {
        // Any position past 0 means frames are playing, so the video view is shown if hidden and
        // the thumbnail is dropped. This runs even during a drag.
        if (position > 0) {
            if (showWidget && videoView != null && !videoView.isShown()) {
                videoView.setVisibility(View.VISIBLE);
            }
            if (thumbView != null && thumbView.isShown()) {
                thumbView.setVisibility(GONE);
            }
        }
        if (seeking) {
            return;
        }
        if (progressBar != null) {
            if (duration > 0) {
                progressBar.setEnabled(true);
                // Scales the position to the bar's range; e.g. 30000 of 120000 ms with a max of
                // 1000 gives 250. The 1.0 forces floating-point math, so ratios below 1 do not
                // truncate to 0.
                int pos = (int) (1.0 * position / duration * progressBar.getMax());
                progressBar.setProgress(pos);
            } else {
                // A duration of 0 or less disables the bar, so it cannot be dragged into a seek.
                progressBar.setEnabled(false);
            }
            int percent = mediaController != null ? mediaController.getBufferedPercentage() : 0;
            // Treat 95% buffered or more as fully buffered
            if (percent >= 95) {
                progressBar.setSecondaryProgress(progressBar.getMax());
            } else {
                // Multiplying by 10 maps 0 to 100 percent onto 0 to 1000, so 40% buffered gives
                // 400.
                progressBar.setSecondaryProgress(percent * 10);
            }
        }

        if (endTimeView != null) {
            endTimeView.setText(PlayerUtils.stringForTime(duration));
        }
        if (startTimeView != null) {
            startTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }

    @Override
    public void onPlayerStateChanged(int percent) {}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates made by setProgress are ignored. During a drag only the start time previews the
        // target, and the actual seek waits for release.
        if (!fromUser) {
            return;
        }
        long duration = mediaController != null ? mediaController.getDuration() : 0;
        // Maps bar progress back to milliseconds using long math; e.g. progress 500 of 1000 on a
        // 200000 ms track gives 100000.
        long newPosition = (duration * progress) / progressBar.getMax();
        if (startTimeView != null) {
            startTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        if (mediaController == null) {
            return;
        }
        mediaController.stopProgress();
        mediaController.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seeking flag is cleared before the null check, so progress display resumes even
        // without a controller.
        seeking = false;
        if (mediaController == null) {
            return;
        }
        long duration = mediaController.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / progressBar.getMax();
        // Seeks to the released position, then resumes polling and auto-hide that
        // onStartTrackingTouch had stopped.
        mediaController.seekTo((int) newPosition);
        mediaController.startProgress();
        mediaController.startFadeOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN is what lets this view receive the matching ACTION_UP;
        // other actions fall through to false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                return true;

            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();

                // A release close to the press point counts as a click
                if ((Math.abs(upX - downX) < touchSlop) && Math.abs(upY - downY) < touchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    /**
     * Turning the widget off hides the pause icon and time row at once. Turning it on shows
     * nothing until the next pause state arrives.
     */
    public void setShowVideoWidget(boolean showVideoWidget) {
        this.showWidget = showVideoWidget;
        if (!showWidget) {
            if (pauseView != null) {
                pauseView.setVisibility(GONE);
            }
            if (timeLayout != null) {
                timeLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Holds the view that setProgress makes visible once playback passes position 0; it may be
     * left null.
     */
    public void setVideoView(ExoPlayerView videoView) {
        this.videoView = videoView;
    }
}
