package com.nornedex.app.helper.picker;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.nornedex.app.util.ImageLoader;

/** The picker's thumbnails and previews, loaded like every other image of the app. */
public class ImageLoaderEngine implements ImageEngine {
    private static final ImageLoaderEngine INSTANCE = new ImageLoaderEngine();

    public static ImageLoaderEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadImage(context, imageView, url);
    }
}
