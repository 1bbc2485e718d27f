/*
 * Gives JS an "ImageCropPicker" module whose openPicker opens the image gallery with square
 * cropping. It uploads the first chosen image through AliyunOSS and resolves the promise with a
 * URL built from the upload key. A missing Activity, a cancelled selection and a failed upload
 * each reject with their own code.
 */
package com.nornedex.app.rn;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.helper.picker.ImageLoaderEngine;
import com.nornedex.app.utils.ToastUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

class PickerModule extends ReactContextBaseJavaModule {
    PickerModule(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "ImageCropPicker";
    }
    @ReactMethod
    public void openPicker(ReadableMap options, Promise promise) {
        Activity activity = getCurrentActivity();

        // Rejection codes: 1001 for no current Activity, 1002 for a failed upload, and
        // E_PICKER_CANCELLED for a cancelled selection.
        if (activity == null) {
            promise.reject("1001", "操作失败，请退出后重试");
            return;
        }

        // 读取但不使用，裁剪始终开启
        options.getBoolean("cropper");

        // A count of 0 is raised to a selection limit of 1; a count of 3 allows three images.
        int count = options.getInt("count");  // 默认 1，多图选择时候用到，传数字，不能是 string

        // Cropping is fixed to a 1:1 ratio with 750x750 output, and free-style cropping lets the
        // user move the frame.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoaderEngine.getInstance())
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .cropImageWideHigh(750,750)
                .withAspectRatio(1, 1)
                .maxSelectNum(count == 0 ? 1 : count)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is uploaded, even when count allows
                        // several. An empty result leaves the promise neither resolved nor
                        // rejected.
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            // The object key comes from AliyunOSS using the file name, the "cover"
                            // label and the current user ID, and it is reused to build the
                            // resolved URL.
                            String objectKey = AliyunOSS.INS.createObject(localMedia.getFileName(),"cover", UserStatus.getUserId());
                            // Uploads the cropped file when the item was cut, otherwise the
                            // original file.
                            String filePath = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath();
                            AliyunOSS.INS.upload(filePath, objectKey, new AliyunOSS.UploadListener() {
                                @Override
                                public void onStart() {
                                    // WaitDialog needs an AppCompatActivity, so the current
                                    // Activity must be one.
                                    WaitDialog.show((AppCompatActivity)activity,"上传中，请稍后");
                                }

                                @Override
                                public void onSuccess(PutObjectResult data) {
                                    WaitDialog.dismiss();
                                    String key = objectKey;
                                    // Resolves with a fixed bucket address followed by the object
                                    // key.
                                    promise.resolve("http://media-bucket.example/"+key);
                                }

                                @Override
                                public void onFail(ClientException clientException, ServiceException serviceException) {
                                    // Shows a toast, rejects with 1002, then closes the waiting
                                    // dialog opened in onStart.
                                    ToastUtils.showLong("上传失败，请稍后重试");
                                    promise.reject("1002","上传失败，请稍后重试");
                                    WaitDialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        promise.reject("E_PICKER_CANCELLED", "User cancelled image selection");
                    }
                });
    }
}
