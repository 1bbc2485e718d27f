package com.nornedex.app.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A callback that shows a wait dialog from onStart until onComplete.
 */
public abstract class LoadingRequestCallBack<T> extends NormalRequestCallBack<T> {
    private ProgressDialog dialog;

    public LoadingRequestCallBack(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onComplete() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the window has already gone with its activity
            }
        }
        dialog = null;
    }
}
