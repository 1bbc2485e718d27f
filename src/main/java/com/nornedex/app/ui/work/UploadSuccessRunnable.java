/*
 * Runs on the UI thread after a successful composition upload. It shows the player box and loads
 * the uploaded URL, the value just stored in uploadedUrl, into the player.
 */
package com.nornedex.app.ui.work;

import android.view.View;

class UploadSuccessRunnable implements Runnable {
    final OssUploadListener ossListener;

    UploadSuccessRunnable(OssUploadListener listener) {
        ossListener = listener;
    }

    @Override
    public void run() {
        ossListener.mediaListener.clickListener.activity.binding.playerBox.setVisibility(View.VISIBLE);
        ossListener.mediaListener.clickListener.activity.binding.player.setData(ossListener.url);
        String url = ossListener.url;
    }
}
