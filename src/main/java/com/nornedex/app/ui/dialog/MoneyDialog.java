/*
 * Plain AppCompat dialog that only hands the context to its superclass.
 */
package com.nornedex.app.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class MoneyDialog extends AppCompatDialog {
    public MoneyDialog(Context context) {
        super(context);
    }


}
