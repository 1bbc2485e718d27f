/*
 * Opens the image picker through PictureSelector, using the app's ImageLoaderEngine to show the
 * thumbnails, and hands the chosen images to the caller's listener.
 */
package com.nornedex.app.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.nornedex.app.helper.picker.ImageLoaderEngine;

/**
 * Opens the gallery to pick up to maxSelect images, without crop; camera adds a shot-taking cell.
 */
public class PictureSelectUtils {

    public static void openGalleryPickImg(Activity activity, int maxSelect, OnResultCallbackListener<LocalMedia> listener, boolean camera) {
        // A maxSelect of 1 or less picks single mode, and 3 picks multiple mode capped at 3. Crop
        // stays off, so the listener gets the images as picked.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).loadImageEngine(ImageLoaderEngine.getInstance())
                .isCamera(camera)
                .isEnableCrop(false)
                .selectionMode(maxSelect > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxSelect)
                .forResult(listener);
    }
}
