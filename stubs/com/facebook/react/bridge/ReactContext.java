// Stand-in for React Native's ReactContext (native; no JS engine here): tracks the host Activity; JS modules are proxies that hand each call to the registered listeners.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    /** Receives each call made on a JS module: module class, method name, arguments. */
    public interface JSCallListener {
        void onJSCall(Class<?> module, String method, Object[] args);
    }

    private final List<JSCallListener> jsCallListeners = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void onHostDestroy() {
        currentActivity = null;
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public void addJSCallListener(JSCallListener listener) {
        jsCallListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            for (JSCallListener l : jsCallListeners) {
                l.onJSCall(jsInterface, method.getName(), args == null ? new Object[0] : args);
            }
            return null;
        });
    }
}
