/*
 * Advances the guide on a tap. It closes the popup that the activity currently holds, if there is
 * one, and then asks for the following step.
 */
package com.nornedex.app.ui.player;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final GuideStep guideStep;

    NextClickListener(GuideStep guideStep) {
        this.guideStep = guideStep;
    }

    @Override
    public void onClick(View view) {
        if (guideStep.activity.guideDialog != null) {
            guideStep.activity.guideDialog.dismiss();
        }
        guideStep.activity.showGuide(guideStep.step + 1);
    }
}
