/*
 * Plain button for the chat bar that adds no behaviour; both constructors only pass their
 * arguments to AppCompatButton.
 */
package com.nornedex.app.widget.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The chat bar's send button. */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
