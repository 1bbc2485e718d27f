package com.nornedex.app.ui.work;

import com.nornedex.app.api.AliyunOSS;
import com.kongzue.dialog.c.h_2;

import h.a.b.a.a.b;
import h.a.b.a.a.f_2;
import h.a.b.a.a.l.z1;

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
    public void onFail(b request, f_2 clientException) {
        mediaResultListener.pickClickListener.activity.runOnUiThread(new UploadFailedRunnable(this));
        h_2.I();
    }

    @Override
    public void onSuccess(z1 result) {
        h_2.I();
        // The key is stored only on success. After a failure the earlier key stays, or saving
        // remains blocked if there was none.
        mediaResultListener.pickClickListener.activity.content = objectKey;
        String content = mediaResultListener.pickClickListener.activity.content;
        mediaResultListener.pickClickListener.activity.runOnUiThread(new ShowUploadedRunnable(this));
    }
}
