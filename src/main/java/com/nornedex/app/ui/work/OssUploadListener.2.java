package com.nornedex.app.ui.work;

import com.nornedex.app.api.AliyunOSS;
import com.kongzue.dialog.v3.TipDialog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Receives the upload outcome. UI updates are posted with runOnUiThread instead of being done
 * here.
 */
class OssUploadListener implements AliyunOSS.UploadListener {
    final MediaResultListener mediaResultListener;
    final String objectKey;

    OssUploadListener(MediaResultListener mediaResultListener, String objectKey) {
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
        // The key is stored only on success. After a failure the earlier key stays, or saving
        // remains blocked if there was none.
        mediaResultListener.pickClickListener.activity.content = objectKey;
        String content = mediaResultListener.pickClickListener.activity.content;
        mediaResultListener.pickClickListener.activity.runOnUiThread(new ShowUploadedRunnable(this));
    }
}
