/*
 * Confirm dialog that shows a message with confirm and cancel buttons. Confirm runs the caller's
 * callback and then closes the dialog, while cancel only closes it.
 */
package com.nornedex.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.R;

public class TipsDialog extends Dialog {
    private OnClick click;
    private String message;


    public TipsDialog(Context context, OnClick click, String message) {
        super(context, R.style.dialog1);
        this.click = click;
        this.message = message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        // Touching outside the dialog doesn't close it.
        setCanceledOnTouchOutside(false);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_complete = findViewById(R.id.tv_complete);
        TextView tv_str = findViewById(R.id.tv_str);
        tv_str.setText(message==null?"":message);

        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                click.Click();
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callback the caller supplies for the confirm button.
     */
    public interface OnClick {
        void Click();
    }

}
