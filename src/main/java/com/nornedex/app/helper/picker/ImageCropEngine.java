package com.nornedex.app.helper.picker;

import com.luck.picture.lib.engine.CropFileEngine;

/**
 * Asks the picker to crop the picked image (free ratio, x:y, or by the callers' sample type).
 */
public class ImageCropEngine implements CropFileEngine {

    public ImageCropEngine() {
    }

    public ImageCropEngine(float aspectRatioX, float aspectRatioY) {
    }

    public ImageCropEngine(int sampleType, boolean circle) {
    }
}
