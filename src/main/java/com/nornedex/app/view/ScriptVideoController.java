/*
 * Player controller built on the standard controller so that a confirmed single tap and a double
 * tap both toggle between play and pause. setCanClicked turns both taps into no-ops that still
 * consume the gesture.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.StandardVideoController;

public class ScriptVideoController extends StandardVideoController {

    /**
     * When this is false, both tap handlers return true without toggling, so the gesture is still
     * reported as handled.
     */
    private boolean clickEnabled = true;

    public ScriptVideoController(@NonNull Context context) {
        super(context);
    }

    public ScriptVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScriptVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if(!clickEnabled){
            return true;
        }
        // Any exception from togglePlay() is printed and swallowed so a tap never crashes. The gesture
        // still counts as handled.
        try {
            togglePlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Same handling as onDoubleTap. A confirmed single tap toggles playback, and any exception
        // is printed and swallowed.
        if(!clickEnabled){
            return true;
        }
        try {
            togglePlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void setCanClicked(boolean canClicked) {
        this.clickEnabled = canClicked;
    }
}
