package com.nornedex.app.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar offset listener for screens that read the offset from the layout itself (getTop()); it
 * also reports when the bar becomes expanded, collapsed or in between.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    private AppBarState state;

    public abstract void onOffsetChanged(AppBarLayout appBarLayout);

    public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onOffsetChanged(appBarLayout);
        AppBarState now = verticalOffset == 0 ? AppBarState.EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? AppBarState.COLLAPSED : AppBarState.IDLE;
        if (now != state) {
            state = now;
            onStateChanged(appBarLayout, now);
        }
    }
}
