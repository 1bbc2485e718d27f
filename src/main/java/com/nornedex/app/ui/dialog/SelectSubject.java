package com.nornedex.app.ui.dialog;

import android.content.Context;

import com.nornedex.app.utils.CommonPopupWindow;

/**
 * Only stores the context passed in; nothing is shown by this class.
 */
public class SelectSubject {
    private Context context;
    private CommonPopupWindow commonPopupWindow;
    public SelectSubject(Context context) {
        this.context = context;
    }


}
