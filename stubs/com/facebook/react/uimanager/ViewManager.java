// Stand-in for React Native's ViewManager (native; not usable here): makes native views for JS.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
    public abstract String getName();
}
