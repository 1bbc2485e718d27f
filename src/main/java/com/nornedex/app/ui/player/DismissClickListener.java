package com.nornedex.app.ui.player;

import android.view.View;

/**
 * Dismisses the current guide popup without moving to another step.
 */
class DismissClickListener implements View.OnClickListener {
    final GuideStep guideStep;

    DismissClickListener(GuideStep guideStep) {
        this.guideStep = guideStep;
    }

    @Override
    public void onClick(View v) {
        guideStep.activity.guideDialog.dismiss();
    }
}
