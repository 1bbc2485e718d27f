// Stand-in for Kongzue DialogV3 (not served): button click on an InputDialog with the typed text; return true to keep it open.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputText);
}
