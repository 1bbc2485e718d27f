package com.nornedex.app.ui.player;

import android.view.View;

/**
 * Ends the guide from the current step: the popup closes, the window is opaque again and the guide
 * is marked as seen.
 */
class DismissClickListener implements View.OnClickListener {
    final GuideStep guideStep;

    DismissClickListener(GuideStep guideStep) {
        this.guideStep = guideStep;
    }

    @Override
    public void onClick(View v) {
        guideStep.activity.showGuide(guideStep.activity.guideLayouts.length);
    }
}
