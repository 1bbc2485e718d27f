/*
 * UI-thread handler for a finished merge: dismisses the loading popup, opens the upload screen
 * with the merged file path, screenplay id and screenplay name (empty when no screenplay was
 * parsed), then closes the dubbing activity.
 */
package com.nornedex.app.ui.script;

class MergeFinishRunnable implements Runnable {

    final MergeListener mergeListener;

    MergeFinishRunnable(MergeListener mergeListener) {
        this.mergeListener = mergeListener;
    }

    @Override
    public void run() {
        if (mergeListener.activity.loadingPopup != null) {
            mergeListener.activity.loadingPopup.dismiss();
        }
        ScriptUploadActivity.start(
                mergeListener.activity,
                mergeListener.outputPath,
                mergeListener.activity.screenplayId,
                mergeListener.activity.screenPlayList == null ? "" : mergeListener.activity.screenPlayList.getName()
        );
        mergeListener.activity.finish();
    }
}
