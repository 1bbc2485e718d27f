// Stand-in for PictureSelector 3.x (not served): entry point; picks and camera shots go through the
// system chooser/camera (PictureCommonFragment), openPreview only records the style that the
// caller's own preview screen reads.
package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureSelectionConfig;

public final class PictureSelector {
    private final Object host;

    private PictureSelector(Object host) {
        this.host = host;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(host, selectMimeType, false);
    }

    public PictureSelectionModel openCamera(int selectMimeType) {
        return new PictureSelectionModel(host, selectMimeType, true);
    }

    public PictureSelectionModel openPreview() {
        return new PictureSelectionModel(host, PictureSelectionConfig.getInstance().chooseMode, false);
    }
}
