// Stand-in for PictureSelector 2.x (not served): PictureAppMaster, holds the application's IApp.
package com.luck.picture.lib.app;

import android.content.Context;

import com.luck.picture.lib.engine.PictureSelectorEngine;

public class PictureAppMaster {
    private static final PictureAppMaster INSTANCE = new PictureAppMaster();
    private IApp app;

    public static PictureAppMaster getInstance() {
        return INSTANCE;
    }

    public void setApp(IApp app) {
        this.app = app;
    }

    public Context getAppContext() {
        return app == null ? null : app.getAppContext();
    }

    public PictureSelectorEngine getPictureSelectorEngine() {
        return app == null ? null : app.getPictureSelectorEngine();
    }
}
