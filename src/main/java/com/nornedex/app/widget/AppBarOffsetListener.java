package com.nornedex.app.widget;

import com.google.android.material.appbar.AppBarLayout;

/** App bar offset listener for screens that read the offset from the layout itself (getTop()). */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public abstract void onOffsetChanged(AppBarLayout appBarLayout);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onOffsetChanged(appBarLayout);
    }
}
