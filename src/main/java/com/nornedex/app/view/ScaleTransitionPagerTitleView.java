/*
 * Scales a pager tab title along with the page swipe, on top of the color blending the base title
 * view already does. onEnter grows the title from minScale to full size, and onLeave shrinks it
 * back, both in a straight line with the swipe fraction.
 */
package com.nornedex.app.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Size of a title that has fully left, as a fraction of full size. It is read on every
     * callback, so a setMinScale change takes effect from the next swipe step.
     */
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // enterPercent 0.5 gives 0.75 + 0.25 * 0.5 = 0.875, and enterPercent 1 gives full size.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter: leavePercent 0.5 gives 1 - 0.25 * 0.5 = 0.875, and leavePercent 1
        // gives minScale.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
