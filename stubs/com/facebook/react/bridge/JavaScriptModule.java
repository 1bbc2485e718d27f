// Stand-in for React Native's JavaScriptModule marker (native; not usable here).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
