/*
 * Reveals the player box of the pick listener's activity and loads the uploaded object key into
 * its player, reaching that activity through the upload listener, media result listener and pick
 * listener chain.
 */
package com.nornedex.app.ui.work;

import android.view.View;

class ShowUploadedRunnable implements Runnable {
    final OssUploadListener.Sing ossUploadListener;

    ShowUploadedRunnable(OssUploadListener.Sing ossUploadListener) {
        this.ossUploadListener = ossUploadListener;
    }

    @Override
    public void run() {
        ossUploadListener.mediaResultListener.pickClickListener.activity.binding.playerBox.setVisibility(View.VISIBLE);
        ossUploadListener.mediaResultListener.pickClickListener.activity.binding.player.setData(ossUploadListener.objectKey);
        String objectKey = ossUploadListener.objectKey;
    }
}
