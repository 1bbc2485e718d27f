package com.nornedex.app.api;

import android.content.Context;

/**
 * The wait-dialog callback the create screens use when saving.
 */
public abstract class SaveRequestCallBack<T> extends LoadingRequestCallBack<T> {
    public SaveRequestCallBack(Context context) {
        super(context);
    }
}
