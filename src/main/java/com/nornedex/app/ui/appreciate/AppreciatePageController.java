package com.nornedex.app.ui.appreciate;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * A bare video controller for full-page videos: it draws nothing itself; a page adds its own
 * control view (AppreciatePageView) as a component.
 */
public class AppreciatePageController extends BaseVideoController {

    public AppreciatePageController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
