/*
 * Confirm handler for the agreement dialog: it dismisses the dialog, then selects the work at the
 * position the binder captured when the item was tapped.
 */
package com.nornedex.app.ui.work;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;

class ConfirmClickListener implements View.OnClickListener {
    final ProtocolDialogBinder binder;
    final CustomDialog dialog;

    ConfirmClickListener(ProtocolDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.doDismiss();
        binder.listener.fragment.selectWork(binder.position);
    }
}
