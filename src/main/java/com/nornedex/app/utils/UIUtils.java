package com.nornedex.app.utils;

import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.event.PlayModeEvent;
import com.nornedex.app.player.mode.PlayModeHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * View helpers of the older player screen. The fast-click guard is util.ClickUtils.
 */
public enum UIUtils {
    INSTANCE;

    /** Shows the play mode on the button; with change, moves to the next mode first and tells the others. */
    public void updatePlayMode(ImageView modeButton, boolean change) {
        int mode = change ? PlayModeHolder.PlayModeManager.switchPlayMode() : PlayModeHolder.PlayModeManager.getPlayMode();
        if (mode == PlayModeHolder.MODE_LOOP) {
            modeButton.setImageResource(R.drawable.ic_repeat);
        } else if (mode == PlayModeHolder.MODE_REPEAT_ONE) {
            modeButton.setImageResource(R.drawable.ic_repeat_one);
        } else {
            modeButton.setImageResource(R.drawable.ic_shuffle);
        }
        if (change) {
            EventBus.getDefault().post(new PlayModeEvent());
        }
    }
}
