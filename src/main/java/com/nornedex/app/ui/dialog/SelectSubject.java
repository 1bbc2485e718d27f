/*
 * Keeps a context; the dropdown popup field is declared but never assigned here.
 */
package com.nornedex.app.ui.dialog;

import android.content.Context;

import com.nornedex.app.util.DropDownPopup;

public class SelectSubject {
    private Context context;
    private DropDownPopup commonPopupWindow;
    public SelectSubject(Context context) {
        this.context = context;
    }


}
