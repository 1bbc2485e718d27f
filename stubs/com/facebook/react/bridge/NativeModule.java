// Stand-in for React Native's NativeModule (native; not usable here).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
