package com.nornedex.app.widget.jsbridge;

import android.content.Context;

import com.nornedex.app.widget.jsbridge.handlers.MessageHandlersUtil;

/** Answers page calls that name no registered handler with a failure result. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(Context context, String data, CallBackFunction function) {
        MessageHandlersUtil.failCallBack(-1, "没有对应的方法", function);
    }
}
