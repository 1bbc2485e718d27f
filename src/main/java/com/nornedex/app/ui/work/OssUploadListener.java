package com.nornedex.app.ui.work;

import com.nornedex.app.api.AliyunOSS;
import com.kongzue.dialog.c.h_2;

import h.a.b.a.a.b;
import h.a.b.a.a.f_2;
import h.a.b.a.a.l.z1;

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
    public void onSuccess(z1 result) {
        h_2.I();
        // uploadedUrl is set only on success, so saving stays blocked until an upload completes.
        // View work is posted with runOnUiThread.
        mediaListener.clickListener.activity.uploadedUrl = url;
        String url = mediaListener.clickListener.activity.uploadedUrl;
        mediaListener.clickListener.activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onFail(b request, f_2 failure) {
        mediaListener.clickListener.activity.runOnUiThread(new UploadFailRunnable(this));
        h_2.I();
    }

}
