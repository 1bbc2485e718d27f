package com.nornedex.app.ui.work;

import android.view.View;

import com.nornedex.app.helper.picker.PictureLauncher;

/**
 * Opens the audio picker. Later callbacks reach the activity through this listener's activity
 * field.
 */
class AudioPickClickListener implements View.OnClickListener {
    final CompositionCreateActivity activity;

    AudioPickClickListener(CompositionCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PictureLauncher.pickAudio(activity.getActivity(), new MediaPickResultListener(this));
    }
}
