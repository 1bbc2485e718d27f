/*
 * Receives RxFFmpeg callbacks for one merge command and posts each to the activity's UI thread as
 * a small Runnable. Each Runnable holds this listener, which gives it the activity and the output
 * path.
 */
package com.nornedex.app.ui.script;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

class MergeListener implements RxFFmpegInvoke.IFFmpegListener {
    final ScriptDubbingActivity activity;
    final String outputPath;

    MergeListener(ScriptDubbingActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(new MergeFinishRunnable(this));
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        activity.runOnUiThread(new MergeProgressRunnable(this, progress));
    }

    @Override
    public void onCancel() {
        activity.runOnUiThread(new MergeCancelRunnable(this));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new MergeErrorRunnable(this));
    }
}
