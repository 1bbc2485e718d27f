/*
 * Opens the picture-picker gallery for one image, with a camera button and a square crop, and
 * hands the picked media to the caller's listener. getPath then reads a file path from that result
 * list.
 */
package com.nornedex.app.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.nornedex.app.helper.picker.ImageLoaderEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class SelectLocalImage {


    /**
     * The crop is fixed at 1:1 and 750 by 750; the repeated builder calls set the same values
     * again.
     */
    public static void StartAlbum(Activity activity, OnResultCallbackListener onResultCallbackListener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoaderEngine.getInstance())

                .isCamera(true)                                       //显示拍照按钮
                .isEnableCrop(true)                                    //是否裁剪
                .freeStyleCropEnabled(true)                            //裁剪框是否可拖拽
                .withAspectRatio(1, 1)                       //裁剪宽高比
                .selectionMode(PictureConfig.SINGLE)
                .freeStyleCropEnabled(true)
                .cropImageWideHigh(750, 750)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(onResultCallbackListener);                                    //结果回调
    }

    /**
     * Reads only the first item, so the list must not be empty. The compressed path is preferred;
     * if it is empty, API levels above P use the Android Q path and older ones the crop path,
     * whose value is returned as it is.
     */
    public static String getPath(List<LocalMedia> resultList) {
        String path = resultList.get(0).getCompressPath();
        if (TextUtils.isEmpty(path)) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P)
                path = resultList.get(0).getAndroidQToPath();
            else
                path = resultList.get(0).getCutPath();
        }
        return path;
    }


}
