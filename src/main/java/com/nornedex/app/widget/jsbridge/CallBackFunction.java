package com.nornedex.app.widget.jsbridge;

/** Receives the answer to one bridge call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
