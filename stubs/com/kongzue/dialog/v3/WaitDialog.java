// Stand-in for Kongzue DialogV3 (not served): WaitDialog, a TipDialog with a spinner, closed by WaitDialog.dismiss().
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {
    protected WaitDialog(AppCompatActivity context) {
        super(context);
        waiting = true;
    }

    public static WaitDialog show(AppCompatActivity context, CharSequence message) {
        WaitDialog dialog = new WaitDialog(context);
        dialog.message = message;
        dialog.showTip();
        return dialog;
    }
}
