package com.nornedex.app.view.vcodeview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/** Boxes for an SMS verification code: digits shown as typed. */
public class VerificationCodeView extends SplitEditTextView {

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
