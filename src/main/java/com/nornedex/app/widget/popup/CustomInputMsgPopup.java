/*
 * Collects one line of text in a centered popup and hands it to an InputListener. Callers set the
 * title, hint, input type and listener through chained setters and then pass the instance to
 * showInputPopup. When onCreate() runs, it copies those values onto the views and wires the
 * buttons. The confirm button's enabled state follows the field's contents. Confirm delivers the
 * trimmed text, and cancel closes the popup before notifying the listener.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered popup with a title, one text field and cancel/confirm buttons. The setters only store
 * values, and onCreate() applies them to the views, so set everything before that runs.
 */
public class CustomInputMsgPopup extends CenterPopupView {

    private String title, hint;
    private InputListener listener;
    /**
     * Defaults to plain text. setInputType accepts the same InputType flag combinations EditText
     * takes, for example TYPE_CLASS_NUMBER for digits only.
     */
    private int inputType=InputType.TYPE_CLASS_TEXT;

    public CustomInputMsgPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the popup with isDestroyOnDismiss(true), so XPopup tears the view down after it
     * closes. The instance must already be configured, because onCreate() reads the fields once.
     */
    public static BasePopupView showInputPopup(Context context, CustomInputMsgPopup customInputMsgPopup) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(customInputMsgPopup).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        EditText et_input = findViewById(R.id.et_input);
        Button tv_cancel = findViewById(R.id.tv_cancel);
        Button tv_sure = findViewById(R.id.tv_sure);
        // A null or empty title, and below a null or empty hint, leaves whatever the layout
        // defines.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            et_input.setHint(hint);
        }
        // Applied unconditionally, so the default TYPE_CLASS_TEXT replaces any input type declared
        // in the layout.
        et_input.setInputType(inputType);
        // Until the first edit, confirm keeps whatever enabled state the layout gives it, because
        // this watcher runs only when the text changes.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Confirm is enabled only while the field holds at least one character. Spaces
                // count, so onConfirm can still receive "" after trimming.
                tv_sure.setEnabled(s!=null && s.length()>0);
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel runs dismiss() before telling the listener. Confirm never calls it, which
                // leaves that step to the onConfirm handler.
                CustomInputMsgPopup.this.dismiss();
                // The listener is read at click time, so a setListener call made after the popup
                // is shown still takes effect.
                if (listener != null) {
                    listener.onCancel(CustomInputMsgPopup.this);
                }
            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // The text is trimmed before delivery, so "  hi " arrives as "hi".
                    listener.onConfirm(CustomInputMsgPopup.this
                            , et_input.getEditableText().toString().trim());
                }
            }
        });
    }

    public CustomInputMsgPopup setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CustomInputMsgPopup setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public CustomInputMsgPopup setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomInputMsgPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_input_msg;
    }

    /**
     * Both callbacks receive the popup itself, so a handler can call dismiss() on it.
     */
    public interface InputListener {
        void onCancel(CustomInputMsgPopup popup);

        void onConfirm(CustomInputMsgPopup popup, String content);
    }
}
