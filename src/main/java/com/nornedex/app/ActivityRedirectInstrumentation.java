/*
 * Wraps the process's existing Instrumentation so every activity is created from a class name
 * mapped through CheckApp.getApp().getRealClassName, while creation and finishing still run in the
 * wrapped instance.
 */
package com.nornedex.app;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

public class ActivityRedirectInstrumentation extends Instrumentation {

    /**
     * Original instrumentation that does the real work; it must be non-null, since both overrides
     * call it.
     */
    Instrumentation base;
    private static final String TAG = "ApplicationInstrumentation";

    public ActivityRedirectInstrumentation(Instrumentation base) {
        this.base = base;
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // 通过className获取真实的类名，替换className
        String realClassName = CheckApp.getApp().getRealClassName(className);
        return base.newActivity(cl, realClassName, intent);
    }

    /** The wrapper was never attached to a thread itself: ending the instrumentation is the base's. */
    @Override
    public void finish(int resultCode, Bundle results) {
        base.finish(resultCode, results);
    }

}
