// Stand-in for PictureSelector 2.x (not served): PictureSelectionModel, the option chain of a pick.
// Options for the library's own album screen (theme, WeChat style, paging) have no screen to style
// here: the system chooser is used.
package com.luck.picture.lib;

import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {
    private final Object host;
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(Object host, int chooseMode) {
        this.host = host;
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        PictureSelectionConfig.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) { return this; }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) { return this; }

    public PictureSelectionModel isPageStrategy(boolean pageStrategy) { return this; }

    public PictureSelectionModel isSingleDirectReturn(boolean singleDirectReturn) { return this; }

    public PictureSelectionModel isCameraAroundState(boolean cameraAroundState) { return this; }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) { return this; }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) { return this; }

    public PictureSelectionModel minimumCompressSize(int size) { return this; }

    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel queryMaxFileSize(float fileMSize) {
        config.filterMaxFileSize = fileMSize;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        return enableCrop(enableCrop);
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        config.aspectRatioX = x;
        config.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel cropImageWideHigh(int width, int height) {
        config.cropWidth = width;
        config.cropHeight = height;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureCommonFragment.start(host, config, listener);
    }

    public void forResult(int requestCode) {
        PictureCommonFragment.startForResult(host, config, requestCode);
    }
}
