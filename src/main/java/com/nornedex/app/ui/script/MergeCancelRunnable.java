/*
 * Runs on the UI thread when the FFmpeg merge is cancelled: dismisses the activity's loading popup
 * if one exists, then shows a cancellation toast.
 */
package com.nornedex.app.ui.script;

import com.nornedex.app.util.ToastUtil;

class MergeCancelRunnable implements Runnable {

    final MergeListener mergeListener;

    MergeCancelRunnable(MergeListener mergeListener) {
        this.mergeListener = mergeListener;
    }

    @Override
    public void run() {
        if (mergeListener.activity.loadingPopup != null) {
            mergeListener.activity.loadingPopup.dismiss();
        }
        ToastUtil.showToastOnMain("配音合成取消");
    }
}
