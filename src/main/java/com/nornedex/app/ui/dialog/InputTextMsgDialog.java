package com.nornedex.app.ui.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * The comment input dialog under the listener names the comment screens use: the dialog itself is
 * widget.InputTextMsgDialog; the context must be an Activity.
 */
public class InputTextMsgDialog extends com.nornedex.app.widget.InputTextMsgDialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);

        /** Called whenever the dialog closes. */
        default void dismiss() {
        }
    }

    public InputTextMsgDialog(Context context, int theme) {
        super((Activity) context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        setInputListener(new InputListener() {
            @Override
            public void onSend(String msg) {
                listener.onTextSend(msg);
            }

            @Override
            public void onDismiss(String curTxt) {
                listener.dismiss();
            }
        });
    }
}
