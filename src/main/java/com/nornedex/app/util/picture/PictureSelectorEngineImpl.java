package com.nornedex.app.util.picture;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.nornedex.app.helper.picker.ImageLoaderEngine;

/** What the picker asks the application for: the app's image engine. */
public class PictureSelectorEngineImpl implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        return ImageLoaderEngine.getInstance();
    }
}
