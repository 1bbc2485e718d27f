/*
 * Cancel handler for the agreement dialog: it only dismisses the dialog, so no work is selected
 * and the picker stays open.
 */
package com.nornedex.app.ui.work;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;

class CancelClickListener implements View.OnClickListener {
    final ProtocolDialogBinder binder;
    final CustomDialog dialog;

    CancelClickListener(ProtocolDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.doDismiss();
    }
}
