package com.nornedex.app.ui.work;

import com.nornedex.app.api.AliyunOSS;
import com.kongzue.dialog.v3.TipDialog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Callbacks for one picked file; url is the object URL chosen before the upload began.
 */
class OssUploadListener implements AliyunOSS.UploadListener {
    final MediaPickResultListener mediaListener;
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
        // uploadedUrl is set only on success, so saving stays blocked until an upload completes.
        // View work is posted with runOnUiThread.
        mediaListener.clickListener.activity.uploadedUrl = url;
        String url = mediaListener.clickListener.activity.uploadedUrl;
        mediaListener.clickListener.activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onFail(ClientException request, ServiceException failure) {
        mediaListener.clickListener.activity.runOnUiThread(new UploadFailRunnable(this));
        TipDialog.dismiss();
    }

}
