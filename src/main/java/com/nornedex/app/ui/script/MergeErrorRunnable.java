/*
 * UI-thread handler for a failed FFmpeg merge: dismisses the activity's loading popup when it
 * exists and shows a failure toast, without using the error message.
 */
package com.nornedex.app.ui.script;

import com.nornedex.app.util.ToastUtil;

class MergeErrorRunnable implements Runnable {

    final MergeListener mergeListener;

    MergeErrorRunnable(MergeListener mergeListener) {
        this.mergeListener = mergeListener;
    }

    @Override
    public void run() {
        if (mergeListener.activity.loadingPopup != null) {
            mergeListener.activity.loadingPopup.dismiss();
        }
        ToastUtil.showToastOnMain("配音合成失败");
    }
}
