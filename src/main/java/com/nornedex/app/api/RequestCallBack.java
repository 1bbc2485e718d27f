package com.nornedex.app.api;

/**
 * The result of one request: onStart, then success or error, then onComplete; on the main thread.
 */
public interface RequestCallBack<T> {
    void onStart();

    void success(T data);

    void error(String msg);

    void onComplete();
}
