/*
 * Shows a full-width input dialog at the bottom of the screen, with a text field and a send
 * button, and reports sent text and leftover text to one InputListener. initViews binds the layout
 * and keeps send enabled only while the field is non-empty. It wires three exits: the send button,
 * the Enter or end-call key, and the keyboard closing. Each exit ends in dismiss, which is
 * overridden to report the trimmed current text through onDismiss. initWindow then positions the
 * window and requests the soft keyboard.
 */
package com.nornedex.app.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.nornedex.app.MusicApp;
import com.nornedex.app.databinding.DialogInputTextMsgBinding;
import com.nornedex.app.widget.publisher.KeyboardHeightObserver;
import com.noober.background.view.BLTextView;

public class InputTextMsgDialog extends AppCompatDialog {
    private InputListener callback;
    private Activity activity;
    private InputMethodManager inputMethodManager;
    private EditText inputEditText;
    private BLTextView sendButton;

    public interface InputListener {
        void onSend(String msg);

        void onDismiss(String curTxt);
    }

    public InputTextMsgDialog(@NonNull Activity activity, int theme) {
        super(activity, theme);
        // activity must be set before initViews, which needs it for the input method service and
        // the keyboard observer.
        this.activity = activity;
        initViews();
        initWindow();
    }

    private void initViews() {
        DialogInputTextMsgBinding dialogInputTextMsg = DialogInputTextMsgBinding.inflate(getLayoutInflater());
        setContentView(dialogInputTextMsg.getRoot());
        sendButton = dialogInputTextMsg.btnSend;
        sendButton.setEnabled(false);
        inputEditText = dialogInputTextMsg.etInputMessage;
        inputEditText.requestFocus();
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any character enables send, even whitespace. The click handler trims the text
                // and rejects blank input.
                sendButton.setEnabled(editable.length() != 0);
            }
        });
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called here without a null check, so setInputListener must come
                // before a send. The field is cleared before dismiss, so onDismiss then receives
                // an empty string.
                String text = inputEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    callback.onSend(text);
                    inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    inputEditText.setText("");
                    dismiss();
                } else {
                    Toast.makeText(MusicApp.getAppContext2(), "请输入文字", Toast.LENGTH_LONG).show();
                }
                inputEditText.setText(null);
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A null KeyEvent, as sent for IME action buttons, is left unhandled, so the
                // editor runs its default action.
                if (keyEvent == null) {
                    return false;
                }
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return false;
                    case KeyEvent.KEYCODE_ENDCALL:
                    // Enter sends the trimmed text without clearing the field, so the following
                    // dismiss reports that same text to onDismiss. Returning true consumes the
                    // key.
                    case KeyEvent.KEYCODE_ENTER:
                        if (inputEditText.getText().length() > 0) {
                            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                            if (callback != null) {
                                callback.onSend(inputEditText.getText().toString().trim());
                            }
                            dismiss();
                        } else {
                            Toast.makeText(activity, "请输入文字", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                String str = "onKey " + keyEvent.getCharacters();
                return false;
            }
        });
        // When the keyboard hides, dismiss already reports onDismiss. The callback below then
        // reports it a second time with the same text.
        new KeyboardHeightObserver(activity).setKeyboardListener(new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                dismiss();
                if (callback != null) {
                    callback.onDismiss(inputEditText.getText().toString().trim());
                }
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }
        });
    }

    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCancelable(true);
        // Asks for the keyboard when the dialog window gains focus, alongside the field's
        // requestFocus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) {
            callback.onDismiss(this.inputEditText.getText().toString().trim());
        }
    }

    public void setHint(String hint) {
        this.inputEditText.setHint(hint);
    }

    /**
     * Null text is ignored rather than clearing the field.
     */
    public void setInputText(String text) {
        if (this.inputEditText != null && text != null) {
            this.inputEditText.setText(text);
        }
    }

    public void setInputListener(InputListener inputListener) {
        this.callback = inputListener;
    }

    @Override
    public void show() {
        super.show();
    }
}
