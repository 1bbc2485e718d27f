// Stand-in for React Native's ReadableMap (native; not usable here): the options object JS passes.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean getBoolean(String name);

    int getInt(String name);

    String getString(String name);
}
