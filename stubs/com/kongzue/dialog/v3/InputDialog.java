// Stand-in for Kongzue DialogV3 (not served): InputDialog, a MessageDialog with a text field handed to the OK listener.
package com.kongzue.dialog.v3;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends MessageDialog {
    private InputInfo inputInfo;
    private String inputText = "";
    private EditText editText;
    private OnInputDialogButtonClickListener onInputOkListener;

    protected InputDialog(AppCompatActivity context) {
        super(context);
    }

    public static InputDialog show(AppCompatActivity context, CharSequence title, CharSequence message, String okButton) {
        return show(context, title, message, okButton, null);
    }

    public static InputDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                   String okButton, String cancelButton) {
        InputDialog dialog = new InputDialog(context);
        dialog.title = title;
        dialog.message = message;
        dialog.okButton = okButton;
        dialog.cancelButton = cancelButton;
        dialog.show();
        return dialog;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        this.inputInfo = inputInfo;
        refreshView();
        return this;
    }

    public InputDialog setInputText(String text) {
        inputText = text == null ? "" : text;
        refreshView();
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        onInputOkListener = listener;
        return this;
    }

    @Override
    public InputDialog setCancelButton(String text) {
        super.setCancelButton(text);
        return this;
    }

    @Override
    public InputDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public InputDialog setStyle(DialogSettings.STYLE style) {
        super.setStyle(style);
        return this;
    }

    @Override
    protected View createBodyView() {
        if (editText != null) inputText = editText.getText().toString();
        editText = new EditText(context);
        editText.setText(inputText);
        if (inputInfo != null && inputInfo.getMAX_LENGTH() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        }
        editText.setSingleLine(inputInfo == null || !inputInfo.isMultipleLines());
        return editText;
    }

    @Override
    protected boolean onOkClick(View v) {
        String text = editText == null ? inputText : editText.getText().toString();
        return onInputOkListener != null ? onInputOkListener.onClick(this, v, text) : super.onOkClick(v);
    }
}
