// Stand-in for the Easemob IM SDK (not served; native, vendor server): a result with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
