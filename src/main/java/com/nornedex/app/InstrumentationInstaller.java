/*
 * Swaps the current ActivityThread's instrumentation for an ActivityRedirectInstrumentation that
 * wraps the old one, using reflection on hidden members, so later activity launches in this
 * process go through the name redirect.
 */
package com.nornedex.app;

import android.app.Instrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InstrumentationInstaller {
    public static void install() throws Exception {

        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
        currentActivityThreadMethod.setAccessible(true);
        Object activityThread = currentActivityThreadMethod.invoke(null);

        // Replace ActivityThread's Instrumentation with a wrapper that redirects activity class names
        Field mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
        mInstrumentationField.setAccessible(true);
        Instrumentation mInstrumentation = (Instrumentation) mInstrumentationField.get(activityThread);
        // Calling install twice wraps the wrapper, so names are mapped twice; any reflection
        // failure is thrown to the caller.
        mInstrumentationField.set(activityThread, new ActivityRedirectInstrumentation(mInstrumentation));
    }
}
