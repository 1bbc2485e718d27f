/*
 * Shows a long retry toast after a failed composition upload; OssUploadListener.onFail posts it to
 * the UI thread.
 */
package com.nornedex.app.ui.work;

import com.nornedex.app.util.ToastUtil;

class UploadFailRunnable implements Runnable {
    final OssUploadListener ossListener;

    UploadFailRunnable(OssUploadListener listener) {
        ossListener = listener;
    }

    @Override
    public void run() {
        ToastUtil.showLongToast("上传失败，请稍后重试");
    }
}
