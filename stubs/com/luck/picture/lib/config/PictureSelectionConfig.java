// Stand-in for PictureSelector (not served): PictureSelectionConfig, what one pick asks for.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {
    public static ImageEngine imageEngine;
    public static PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    public int chooseMode = PictureMimeType.ofImage();
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int imageSpanCount = 4;
    public boolean isCamera;
    public boolean openCamera;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public int cropWidth;
    public int cropHeight;
    /** Largest file that may be picked, in MB; 0 is no limit. */
    public float filterMaxFileSize;
    public List<LocalMedia> selectedData = new ArrayList<>();

    /**
     * No pick writes to this instance in this stub; PictureSelector's option chain fills the
     * shared instance itself.
     */
    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }
}
