/*
 * Overlay shown before playback, holding the cover thumbnail, start icon, loading spinner and a
 * mobile-network warning. onPlayStateChanged shows the thumbnail and start icon when idle, the
 * spinner while preparing, and the warning when a start is aborted. It hides the whole overlay
 * once playback is playing, paused, completed or failed. The warning button allows mobile-data
 * playback on the shared VideoViewManager instance and starts playback. enableClickToStart turns
 * the whole overlay into a start button that also notifies an optional StatisticsCountListener.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class ScriptVideoPrepareView extends FrameLayout implements IControlComponent {

    private ImageView thumbView,startPlayView;
    private ProgressBar loadingView;
    private FrameLayout netWarningLayout;
    private ControlWrapper videoController;
    /**
     * This may stay null; the click handler checks it before use. It can also be set through
     * setOnStatisticsCountListener.
     */
    public StatisticsCountListener statisticsCountListener;

    public ScriptVideoPrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_script_video_prepare, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);

        // videoController comes only from attach(), so attach() must run before the warning button can be
        // tapped.
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                netWarningLayout.setVisibility(GONE);
                // The setting goes on the shared VideoViewManager instance before start(), so the
                // start call already sees it.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                videoController.start();
            }
        });
    }

    /**
     * Same setup as the one-argument constructor, for XML inflation.
     */
    public ScriptVideoPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_script_video_prepare, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);

        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                videoController.start();
            }
        });
    }

    /**
     * Same setup again, for XML inflation with a default style attribute.
     */
    public ScriptVideoPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_script_video_prepare, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);

        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                videoController.start();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States not listed here, such as buffering, leave the overlay as it is.
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // The spinner is hidden explicitly because STATE_START_ABORT later shows the
                // overlay without touching the spinner.
                loadingView.setVisibility(GONE);
                setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                // Raised above the other controller components so the start icon and thumbnail are
                // on top.
                bringToFront();
                loadingView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                // Raised again while preparing, so the spinner is not covered by other components.
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                // Only the warning is shown and raised. The start icon, thumbnail and spinner keep
                // whatever visibility the previous state gave them.
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void attach(@NonNull ControlWrapper controller) {
        this.videoController = controller;
    }

    @Override
    public void onPlayerStateChanged(int screenState) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * Safe to call before attach(); it does nothing until a controller is set.
     */
    public void pausePlayback() {
        if(videoController != null) videoController.pause();
    }

    public void enableClickToStart() {
        // Each call replaces the overlay's click listener, so calling it twice still leaves one
        // listener. Without this call, a tap on the overlay does not start playback.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback starts first and the click is reported afterward. With no listener,
                // only the start happens.
                videoController.start();
                if (statisticsCountListener == null) {
                    return;
                }
                statisticsCountListener.onPrepareClick();
            }
        });
    }

    public interface StatisticsCountListener {
        void onPrepareClick();
    }

    public void setOnStatisticsCountListener(StatisticsCountListener l) {
        this.statisticsCountListener = l;
    }
}
