/*
 * Handles the OSS upload outcome for both create screens. The outer class serves
 * CompositionCreateActivity, reached through MediaPickResultListener, and Sing serves
 * SingCreateActivity, reached through MediaResultListener. On success it dismisses the tip dialog,
 * writes the uploaded URL or key into the activity field that saving reads, and posts a UI update.
 * On failure it posts an error toast and dismisses the dialog.
 */
package com.nornedex.app.ui.work;

import com.nornedex.app.api.AliyunOSS;
import com.kongzue.dialog.v3.TipDialog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class OssUploadListener implements AliyunOSS.UploadListener {
    final MediaPickResultListener mediaListener;
    /**
     * The object URL from createMp3Object, the same string passed to upload.
     */
    final String url;

    OssUploadListener(MediaPickResultListener mediaListener, String url) {
        this.mediaListener = mediaListener;
        this.url = url;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(PutObjectResult result) {
        TipDialog.dismiss();
        // The field is set before the UI runnable is posted, so a save pressed after the player
        // appears finds a non-empty uploadedUrl.
        mediaListener.clickListener.activity.uploadedUrl = url;
        String url = mediaListener.clickListener.activity.uploadedUrl;
        mediaListener.clickListener.activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onFail(ClientException request, ServiceException failure) {
        mediaListener.clickListener.activity.runOnUiThread(new UploadFailRunnable(this));
        TipDialog.dismiss();
    }

    /**
     * The SingCreateActivity chain's upload outcome. UI updates are posted with runOnUiThread
     * instead of being done here.
     */
    static class Sing implements AliyunOSS.UploadListener {
        final MediaResultListener mediaResultListener;
        /**
         * The key written into SingCreateActivity.content when the upload succeeds.
         */
        final String objectKey;

        Sing(MediaResultListener mediaResultListener, String objectKey) {
            this.mediaResultListener = mediaResultListener;
            this.objectKey = objectKey;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFail(ClientException request, ServiceException clientException) {
            mediaResultListener.pickClickListener.activity.runOnUiThread(new UploadFailedRunnable(this));
            TipDialog.dismiss();
        }

        @Override
        public void onSuccess(PutObjectResult result) {
            TipDialog.dismiss();
            mediaResultListener.pickClickListener.activity.content = objectKey;
            String content = mediaResultListener.pickClickListener.activity.content;
            mediaResultListener.pickClickListener.activity.runOnUiThread(new ShowUploadedRunnable(this));
        }
    }
}
