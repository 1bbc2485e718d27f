/*
 * Turns the round image once every 20 seconds at a constant speed, repeating without end after
 * playMusic. stopMusic pauses that same animator, so the next playMusic resumes from the held
 * angle.
 */
package com.nornedex.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.torrilor.roundview.CircleImageView;

/** Round record cover that turns while music plays and holds its angle when stopped. */
public class MusicView extends CircleImageView {
    private ObjectAnimator rotation;

    public MusicView(Context context) {
        super(context);
    }

    public MusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playMusic() {
        // The animator is built on the first play; later calls resume a paused one or start one
        // that has not started.
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotation.setDuration(20000);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.start();
        } else if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    public void stopMusic() {
        if (rotation != null && rotation.isRunning()) rotation.pause();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotation != null) rotation.cancel();
        // Dropping the animator makes the next playMusic build a new one, which starts again from
        // angle 0.
        rotation = null;
        super.onDetachedFromWindow();
    }
}
