package com.nornedex.app.ui.work;

import android.view.View;

import com.nornedex.app.helper.picker.PictureLauncher;

/**
 * Opens the audio picker. The listener chain keeps a reference back to the activity so results can
 * be written into it.
 */
class AudioPickClickListener implements View.OnClickListener {
    final SingCreateActivity activity;

    AudioPickClickListener(SingCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onClick(View v) {
        PictureLauncher.pickAudio(activity.getActivity(), new MediaResultListener(this));
    }
}
