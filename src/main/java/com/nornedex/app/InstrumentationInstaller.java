package com.nornedex.app;

import android.app.Instrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InstrumentationInstaller {
    public static void install() throws Exception {

        Class<?> aClass = Class.forName("android.app.ActivityThread");
        Method currentActivityThreadMethod = aClass.getDeclaredMethod("currentActivityThread");
        currentActivityThreadMethod.setAccessible(true);
        Object activityThread = currentActivityThreadMethod.invoke(null);

        // Replace ActivityThread's Instrumentation with a wrapper that redirects activity class names
        Field mInstrumentationField = aClass.getDeclaredField("mInstrumentation");
        mInstrumentationField.setAccessible(true);
        Instrumentation mInstrumentation = (Instrumentation) mInstrumentationField.get(activityThread);
        mInstrumentationField.set(activityThread, new ActivityRedirectInstrumentation(mInstrumentation));
    }
}
