/*
 * An EditText that takes numeric password input, limits itself to six characters and checks the
 * text after each edit. When the text is exactly six characters long, the stored listener receives
 * it.
 */
package com.fenmevo.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit sign-password field: digits only, shown masked; once the sixth digit is typed the
 * listener given to getCompletePassword receives the whole password.
 */
public class PayPsdInputView extends EditText {
    private static final int PASSWORD_LENGTH = 6;
    private onCompleteListener listener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number class with the password variation gives a numeric keypad and masked display.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter cuts input beyond six characters, so afterTextChanged never sees more
        // than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit that leaves six characters, so replacing a digit in a
                // full field fires again. Text shorter than six fires nothing.
                if (s.length() == PASSWORD_LENGTH && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
    }

    /**
     * This only stores the listener. A later call replaces it, and null stops notifications.
     */
    public void getCompletePassword(onCompleteListener listener) {
        this.listener = listener;
    }

    public interface onCompleteListener {
        void onComplete(String password);
    }
}
