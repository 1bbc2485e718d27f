// Stand-in for the Agora RTM SDK 1.x (not served; native, vendor servers): the outcome of a call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
