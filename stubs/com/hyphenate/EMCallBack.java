// Stand-in for the Easemob IM SDK (not served; native, vendor server): a result without a value.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
