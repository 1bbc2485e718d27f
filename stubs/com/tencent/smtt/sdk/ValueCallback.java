// Stand-in for Tencent X5's ValueCallback (not served for running): Android's own.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
