// Stand-in for PictureSelector 3.x (not served): PictureSelectionModel, the option chain of a pick.
// Options for the library's own album screen (time axis, sounds, preview modes...) have no screen
// here: the system chooser is used. A crop engine makes the picked image come back centre-cropped.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnRecordAudioInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.List;

public class PictureSelectionModel {
    private final Object host;
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(Object host, int chooseMode, boolean openCamera) {
        this.host = host;
        config.chooseMode = chooseMode;
        config.openCamera = openCamera;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        if (style != null) PictureSelectionConfig.selectorStyle = style;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        PictureSelectionConfig.imageEngine = engine;
        return this;
    }

    /**
     * Only whether an engine was given is kept in this stub; PictureSelector calls the crop engine
     * so the user can frame the image, while here the fragment centre-crops it.
     */
    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        config.enableCrop = engine != null;
        return this;
    }

    /**
     * The engine is dropped in this stub, unlike PictureSelector, which hands each picked file to
     * it for compression.
     */
    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) { return this; }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) { return this; }

    public PictureSelectionModel setRecordAudioInterceptListener(OnRecordAudioInterceptListener l) { return this; }

    public PictureSelectionModel setPermissionDeniedListener(OnPermissionDeniedListener l) { return this; }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Ignored here; PictureSelector caps the number of videos by this count.
     */
    public PictureSelectionModel setMaxVideoSelectNum(int maxVideoSelectNum) { return this; }

    public PictureSelectionModel setSelectedData(List<LocalMedia> selectedData) {
        config.selectedData.clear();
        if (selectedData != null) config.selectedData.addAll(selectedData);
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        config.isCamera = displayCamera;
        return this;
    }

    public PictureSelectionModel isOriginalControl(boolean b) { return this; }
    public PictureSelectionModel isDisplayTimeAxis(boolean b) { return this; }
    public PictureSelectionModel isPageStrategy(boolean page, boolean filterInvalid) { return this; }
    public PictureSelectionModel isOpenClickSound(boolean b) { return this; }
    public PictureSelectionModel isFastSlidingSelect(boolean b) { return this; }
    public PictureSelectionModel isWithSelectVideoImage(boolean b) { return this; }
    public PictureSelectionModel isPreviewFullScreenMode(boolean b) { return this; }
    public PictureSelectionModel isPreviewZoomEffect(boolean b) { return this; }
    public PictureSelectionModel isPreviewImage(boolean b) { return this; }
    public PictureSelectionModel isPreviewVideo(boolean b) { return this; }
    public PictureSelectionModel isPreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isMaxSelectEnabledMask(boolean b) { return this; }
    public PictureSelectionModel isDirectReturnSingle(boolean b) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureCommonFragment.start(host, config, listener);
    }

    public void forResult(int requestCode) {
        PictureCommonFragment.startForResult(host, config, requestCode);
    }
}
