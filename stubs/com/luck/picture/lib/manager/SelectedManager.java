// Stand-in for PictureSelector 3.x (not served): SelectedManager, the list handed to a preview screen.
package com.luck.picture.lib.manager;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class SelectedManager {
    private static final ArrayList<LocalMedia> PREVIEW = new ArrayList<>();

    public static void addSelectedPreviewResult(ArrayList<LocalMedia> list) {
        PREVIEW.clear();
        PREVIEW.addAll(list);
    }

    public static ArrayList<LocalMedia> getSelectedPreviewResult() {
        return PREVIEW;
    }
}
