/*
 * Shows a long toast reporting that the upload failed.
 */
package com.nornedex.app.ui.work;

import com.nornedex.app.util.ToastUtil;

class UploadFailedRunnable implements Runnable {
    final OssUploadListener.Sing ossUploadListener;

    UploadFailedRunnable(OssUploadListener.Sing ossUploadListener) {
        this.ossUploadListener = ossUploadListener;
    }

    @Override
    public void run() {
        ToastUtil.showLongToast("上传失败，请稍后重试");
    }
}
