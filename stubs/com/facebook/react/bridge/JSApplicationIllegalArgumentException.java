// Stand-in for React Native's JSApplicationIllegalArgumentException (native; not usable here): an error thrown back to JS.
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends RuntimeException {
    public JSApplicationIllegalArgumentException(String detailMessage) {
        super(detailMessage);
    }
}
