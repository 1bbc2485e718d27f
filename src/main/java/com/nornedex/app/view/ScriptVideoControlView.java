/*
 * Bottom control bar for the player, with a seek bar, current and total time labels, and a play
 * button. It becomes visible when playback starts playing and is hidden on preparing, error,
 * completion and idle. The controller passes play states to onPlayStateChanged and duration and
 * position to setProgress. A user drag sets the seeking flag so those progress calls stop moving
 * the bar, then seeks when the finger lifts. An optional PlayListener is told about errors,
 * completion and every progress call, and setCanClicked turns off the play taps and the drag
 * handling.
 */
package com.nornedex.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;

import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class ScriptVideoControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ControlWrapper videoController;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, setProgress
     * leaves the bar and the labels alone.
     */
    private boolean seeking;
    private boolean canClicked = true;
    private SeekBar seekBar;
    private ImageView playButton;
    private TextView currTimeView, totalTimeView;
    private LinearLayout bottomContainer;
    /**
     * This listener is optional, and every use of it is null-checked.
     */
    private PlayListener playListener;

    public ScriptVideoControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        // getLayoutId is overridable and runs from the constructor, so an override runs before a
        // subclass's own fields are set. It should return a constant. The layout must contain
        // every id looked up below.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = findViewById(R.id.layout_bottom_container);
        seekBar = findViewById(R.id.seekBar);
        if (canClicked) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        totalTimeView = findViewById(R.id.tv_total_time);
        currTimeView = findViewById(R.id.tv_curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Same setup as the one-argument constructor, for XML inflation.
     */
    public ScriptVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = findViewById(R.id.layout_bottom_container);
        seekBar = findViewById(R.id.seekBar);
        if (canClicked) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        totalTimeView = findViewById(R.id.tv_total_time);
        currTimeView = findViewById(R.id.tv_curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    public ScriptVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = findViewById(R.id.layout_bottom_container);
        seekBar = findViewById(R.id.seekBar);
        if (canClicked) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        totalTimeView = findViewById(R.id.tv_total_time);
        currTimeView = findViewById(R.id.tv_curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    public ScriptVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = findViewById(R.id.layout_bottom_container);
        seekBar = findViewById(R.id.seekBar);
        if (canClicked) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        totalTimeView = findViewById(R.id.tv_total_time);
        currTimeView = findViewById(R.id.tv_curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    protected int getLayoutId() {
        return R.layout.view_script_video_control;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States not listed here leave the bar as it is. Buffering changes only the play button,
        // and the bar stays visible.
        switch (playState) {
            case VideoView.STATE_ERROR:
                if (playListener != null) {
                    playListener.onPlayError();
                }
                // falls through to hide the controls
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                if (playListener != null) {
                    playListener.onPlayStart();
                }
                // falls through to hide the controls and reset the progress
            case VideoView.STATE_IDLE:
                setVisibility(GONE);
                // Resets both the played and the buffered track, so the next video starts from an
                // empty bar.
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_PLAYING:
                // The play button is hidden while playing. It comes back on pause, or during
                // buffering when the player is not playing.
                playButton.setVisibility(GONE);
                setVisibility(VISIBLE);
                // Progress updates are started here and in onStopTrackingTouch.
                // onStartTrackingTouch stops them.
                videoController.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // During buffering, the play button follows whether the player still reports that
                // it is playing.
                playButton.setVisibility(videoController.isPlaying() ? GONE : VISIBLE);
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        videoController = controlWrapper;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onPlayerStateChanged(int screenState) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Padding changes only when videoController.hasCutout() is true, and attach() must already have
        // supplied the controller. Other orientations keep the current padding.
        if (activity != null && videoController.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = videoController.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // The listener gets every call, even during a drag, because it is notified before the
        // seeking check.
        if (playListener != null) {
            playListener.onProgressChange(duration, position);
        }
        // During a drag this returns here, so neither the bar nor the time labels are overwritten.
        // onProgressChanged shows the drag position instead.
        if (seeking) return;
        if (seekBar != null) {
            // A duration of zero or less disables the bar and leaves the thumb where it was. That
            // also skips the division by zero.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // The ratio is computed in double so it does not truncate to 0. For example,
                // position 30000 of 120000 with a max of 1000 gives 0.25 * 1000 = 250.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = videoController.getBufferedPercentage();
            // At 95 percent or more the buffered track is filled to the bar's max. Below that,
            // percent * 10 is used, so 40 gives 400.
            if (percent>=95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
            }
            else{
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
        if (totalTimeView != null)
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onClick(View v) {
        // When clicks are disabled, both the play tap and the fullscreen tap are ignored.
        if(!canClicked){
            return ;
        }
        int i = v.getId();

        if (i == R.id.fullscreen) {
            enterFullScreen();
        } else if (i == R.id.iv_play) {
            // togglePlay pauses or resumes. The resulting state change comes back through
            // onPlayStateChanged, which shows or hides this button.
            videoController.togglePlay();
        }
    }

    private void enterFullScreen(){
        Activity activity = PlayerUtils.scanForActivity(getContext());
        videoController.toggleFullScreen(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if(!canClicked){
            return ;
        }
        // Set before the controller calls so setProgress() stops moving the thumb from this touch on.
        seeking = true;
        // This stops the progress updates and the controller's fade-out while the finger is down,
        // so the bar neither jumps nor hides during the drag.
        videoController.stopProgress();
        videoController.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(!canClicked){
            return ;
        }
        long duration = videoController.getDuration();
        // Maps the bar position back to a time in long arithmetic, so duration * progress cannot
        // overflow int. For example, duration 120000 with progress 250 of max 1000 gives 30000.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        videoController.seekTo((int) newPosition);
        // Cleared only after the seek is issued, so setProgress() does not move the thumb back to the old
        // position in between.
        seeking = false;
        videoController.startProgress();
        // Restarts the updates and the fade-out stopped in onStartTrackingTouch.
        videoController.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(!canClicked){
            return ;
        }
        // Only user drags update the time text. The setProgress calls from setProgress() arrive with
        // fromUser false.
        if (!fromUser) {
            return;
        }
        // Uses the same mapping as onStopTrackingTouch, but only the label changes; the actual
        // seek waits for the release.
        long duration = videoController.getDuration();
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null) currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    /**
     * onPlayError fires on the error state, onPlayStart fires when playback completes, and
     * onProgressChange fires on each setProgress call.
     */
    public interface PlayListener {
        void onPlayStart();

        void onPlayError();

        void onProgressChange(int duration, int position);
    }

    public void setVideoPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * The flag is read on every tap and drag callback, so it applies at once. While it is false,
     * drags neither seek nor update the time label.
     */
    public void setCanClicked(boolean canClicked) {
        this.canClicked = canClicked;
    }
}
