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

    /**
     * The same pick for SingCreateActivity. The listener chain keeps a reference back to the
     * activity so results can be written into it.
     */
    static class Sing implements View.OnClickListener {
        final SingCreateActivity activity;

        Sing(SingCreateActivity createActivity) {
            this.activity = createActivity;
        }

        @Override
        public void onClick(View v) {
            PictureLauncher.pickAudio(activity.getActivity(), new MediaResultListener(this));
        }
    }
}
