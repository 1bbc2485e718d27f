// Stand-in for the Aliyun OSS Android SDK (not served): a failure on this side (I/O, bad request, cancel).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    private boolean canceled;

    public ClientException() {
    }

    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }

    public ClientException(String message, Throwable cause) {
        this(message, cause, false);
    }

    public ClientException(String message, Throwable cause, boolean canceled) {
        super(message, cause);
        this.canceled = canceled;
    }

    public boolean isCanceledException() {
        return canceled;
    }
}
