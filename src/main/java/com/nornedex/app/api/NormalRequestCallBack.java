package com.nornedex.app.api;

import android.content.Context;

import com.nornedex.app.util.ToastUtil;

/**
 * A callback that needs only success(); an error is shown as a toast.
 */
public abstract class NormalRequestCallBack<T> implements RequestCallBack<T> {
    protected Context context;

    public NormalRequestCallBack() {
    }

    public NormalRequestCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void error(String msg) {
        if (msg != null && msg.length() > 0) {
            ToastUtil.showToastOnMain(msg);
        }
    }

    @Override
    public void onComplete() {
    }
}
