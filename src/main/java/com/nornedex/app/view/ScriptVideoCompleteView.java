/*
 * Replay overlay for the player that is shown only when playback completes and hidden for every
 * other play state. The player framework hands it a ControlWrapper through attach(), and the
 * replay button uses that wrapper to restart playback. setCanClicked lets the host block replays
 * without hiding the overlay. The view does nothing with lock state or progress.
 */
package com.nornedex.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;

import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class ScriptVideoCompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper videoController;
    /**
     * This flag is read on each tap rather than when the listener is set, so changing it applies
     * at once.
     */
    private boolean canClicked = true;

    public ScriptVideoCompleteView(@NonNull Context context) {
        super(context);
        // Starts hidden so nothing shows until onPlayStateChanged receives state 5.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.view_script_video_complete, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling clicks only ignores the replay tap and leaves the overlay visible.
                // videoController comes only from attach(), so attach() must run before the button can be
                // tapped.
                if (!canClicked) {
                    return;
                }
                videoController.replay(true);
            }
        });
        // Making the overlay clickable lets it take touches, so taps on the overlay do not reach
        // views beneath it while it is shown.
        setClickable(true);
    }

    /**
     * Same setup as the one-argument constructor, for inflation from XML with attributes.
     */
    public ScriptVideoCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.view_script_video_complete, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!canClicked) {
                    return;
                }
                videoController.replay(true);
            }
        });
        setClickable(true);
    }

    /**
     * Same setup again, for XML inflation with a default style attribute.
     */
    public ScriptVideoCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.view_script_video_complete, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!canClicked) {
                    return;
                }
                videoController.replay(true);
            }
        });
        setClickable(true);
    }

    @Override
    public View getView() {
        // The framework adds this view itself, so the component is its own view.
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // only shown once playback has completed
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            // bringToFront raises the overlay above the sibling components in the controller, so
            // the replay button is not covered.
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void attach(@NonNull ControlWrapper controller) {
        // This is the only place videoController is assigned. The replay listener needs it to be
        // set here first.
        this.videoController = controller;
    }

    @Override
    public void onPlayerStateChanged(int screenState) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && videoController.hasCutout()) {
            activity.getRequestedOrientation();
            videoController.getCutoutHeight();
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * This does not hide the overlay; it only decides whether the next replay tap is acted on.
     */
    public void setCanClicked(boolean canClicked) {
        this.canClicked = canClicked;
    }

}
