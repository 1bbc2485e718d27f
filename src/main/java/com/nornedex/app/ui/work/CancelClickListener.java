package com.nornedex.app.ui.work;

import android.view.View;

import com.kongzue.dialog.c.b;

/**
 * Closes the dialog only, so no work is selected.
 */
class CancelClickListener implements View.OnClickListener {
    final ProtocolDialogBinder binder;
    final b dialog;

    CancelClickListener(ProtocolDialogBinder binder, b dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.g();
    }
}
