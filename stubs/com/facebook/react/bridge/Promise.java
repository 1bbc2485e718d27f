// Stand-in for React Native's Promise (native; not usable here): a JS promise handed to native code.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
