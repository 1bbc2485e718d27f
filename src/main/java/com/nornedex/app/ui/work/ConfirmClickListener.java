package com.nornedex.app.ui.work;

import android.view.View;

import com.kongzue.dialog.c.b;

/**
 * Closes the dialog, then selects the stored item. The content checks in selectWork still apply
 * after the user agrees.
 */
class ConfirmClickListener implements View.OnClickListener {
    final ProtocolDialogBinder binder;
    final b dialog;

    ConfirmClickListener(ProtocolDialogBinder binder, b dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.g();
        binder.listener.fragment.selectWork(binder.position);
    }
}
