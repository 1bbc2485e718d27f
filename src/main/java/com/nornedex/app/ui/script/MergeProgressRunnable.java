/*
 * UI-thread step for each merge progress report: rewrites the loading popup title with the
 * percentage, so progress 42 gives a title ending in 42%; skipped when the popup is null.
 */
package com.nornedex.app.ui.script;

class MergeProgressRunnable implements Runnable {

    final MergeListener mergeListener;
    final int progress;

    MergeProgressRunnable(MergeListener mergeListener, int progress) {
        this.mergeListener = mergeListener;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (mergeListener.activity.loadingPopup != null) {
            mergeListener.activity.loadingPopup.setTitle("配音合成中" + progress + "%");
        }
    }
}
