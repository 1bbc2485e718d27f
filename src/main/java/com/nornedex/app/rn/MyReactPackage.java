/*
 * Registers MyIntentModule as this package's only native module and supplies no view managers;
 * React Native calls both factory methods when it builds its bridge.
 */
package com.nornedex.app.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call creates a new module, which replaces the static context in MyIntentModule.
        return Arrays.<NativeModule>asList(
                new MyIntentModule(reactContext)  // 导出自定义的 Activity Module
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
