/*
 * Bottom popup that collects one line of text and hands it, together with the popup itself, to an
 * OnSendListener. Setters store the hint, the initial text and the button text before showing;
 * onCreate applies them to the views and wires the send button, which clears the field before
 * calling the listener.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom popup with one text field and a send button. It never calls dismiss() itself; the listener
 * receives the popup and decides what follows.
 */
public class InputMessagePopup extends BottomPopupView {
    private String hint;
    /**
     * Initial content of the field; like hint and buttonText it is read only in onCreate, so it
     * must be set before the popup is first created.
     */
    private String text;
    private String buttonText;

    public interface OnSendListener{
        void onSend(InputMessagePopup popup, String text);
    }

    private OnSendListener listener;

    public InputMessagePopup(@NonNull Context context) {
        super(context);

    }


    /**
     * Not destroyed on dismiss, so a kept instance can be shown again; the keyboard opens and the
     * field takes focus.
     */
    public static BasePopupView showPopup(Context ctx, InputMessagePopup popup) {
        return new XPopup.Builder(ctx)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(Boolean.TRUE)
                .autoFocusEditText(true)
                .asCustom(popup)
                .show();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText editText = findViewById(R.id.et_input_message);
        // A non-empty preset text wins, and the hint is then never applied.
        if (TextUtils.isEmpty(text)){
            if (!TextUtils.isEmpty(hint)){
                editText.setHint(hint);
            }

        }else {
            editText.setText(text);
            // For text "abc", length 3 puts the cursor after the last character, so typing
            // continues the prefilled text.
            editText.setSelection(text.length());
        }
        TextView textView = findViewById(R.id.btn_send);
        // Without button text the button keeps the label from the layout.
        if (!TextUtils.isEmpty(buttonText)){
            textView.setText(buttonText);
        }
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the comment popup the text is not trimmed, so a message of only spaces is
                // still sent.
                String text = editText.getEditableText().toString();
                if (text.isEmpty()){
                    return;
                }
                // The field is cleared before the listener runs, so the listener receives the text
                // while the field is already empty; without a listener the text is discarded.
                editText.setText("");
                if (listener != null){
                    listener.onSend(InputMessagePopup.this, text);
                }


            }
        });
    }

    public InputMessagePopup setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public InputMessagePopup setHint(String hint) {
        this.hint = hint;
        return this;
    }


    public InputMessagePopup setListener(OnSendListener listener) {
        this.listener = listener;
        return this;
    }

    public InputMessagePopup setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_input_text_msg;
    }

}
