package com.nornedex.app.widget.jsbridge;

import android.content.Context;

/** Handles one named call from a web page; the answer goes back through the callback. */
public interface BridgeHandler {

    void handler(Context context, String data, CallBackFunction function);

    /** The JSON answer most handlers send: code 0 for success, a message and optional data. */
    class BaseResultData {
        public int code;
        public String message;
        public Object data;
    }
}
