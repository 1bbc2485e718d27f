/*
 * Wires the views of a chat input bar that the caller binds in a chain after with(activity).
 * Typing shows or hides the send button. The emoji and add buttons open their panel through
 * toggle, which closes every panel and the keyboard first, so at most one panel is open. The audio
 * icon swaps the text input for the voice button. Taps reach bottomLayout, emojiLayout, addLayout,
 * emojiButton, editText and audioButton, so all of these must be bound before the user can tap.
 */
package com.nornedex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedex.app.R;

/**
 * The input bar of the local chat screen: the send button shows when there is text, the emoji and
 * "add" panels open under the input one at a time, the voice button takes the input's place.
 */
public class ChatUiHelper {
    /**
     * Six emoji characters, each written as a surrogate pair; bindEmojiData makes one tappable
     * cell for each.
     */
    private static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE2D", "\uD83D\uDC4D", "\uD83C\uDFB5"};
    private final Activity activity;
    private View sendButton, bottomLayout, emojiLayout, addLayout, audioButton;
    private EditText editText;
    private ImageView emojiButton;

    private ChatUiHelper(Activity activity) {
        this.activity = activity;
    }

    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        return this;
    }

    /**
     * The send button starts hidden and is shown only by the text watcher that bindEditText adds.
     */
    public ChatUiHelper bindttToSendButton(Button sendButton) {
        this.sendButton = sendButton;
        sendButton.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps the send button hidden for input that is only spaces.
                if (sendButton != null) sendButton.setVisibility(s.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping the input closes any open panel and brings up the keyboard instead.
        editText.setOnClickListener(v -> hideBottomLayout(true));
        return this;
    }

    public ChatUiHelper bindBottomLayout(View bottomLayout) {
        this.bottomLayout = bottomLayout;
        bottomLayout.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindEmojiLayout(View emojiLayout) {
        this.emojiLayout = emojiLayout;
        emojiLayout.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindAddLayout(View addLayout) {
        this.addLayout = addLayout;
        addLayout.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindToAddButton(View addButton) {
        addButton.setOnClickListener(v -> toggle(addLayout));
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        this.emojiButton = emojiButton;
        emojiButton.setOnClickListener(v -> toggle(emojiLayout));
        return this;
    }

    public ChatUiHelper bindAudioBtn(View audioButton) {
        this.audioButton = audioButton;
        audioButton.setVisibility(View.GONE);
        return this;
    }

    /**
     * voice is true when the voice button is hidden now. The tap then closes the panels, shows the
     * voice button in place of the input, and hides the keyboard; a second tap turns the input
     * back on.
     */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        audioIv.setOnClickListener(v -> {
            boolean voice = audioButton.getVisibility() != View.VISIBLE;
            hideBottomLayout(false);
            audioButton.setVisibility(voice ? View.VISIBLE : View.GONE);
            editText.setVisibility(voice ? View.GONE : View.VISIBLE);
            if (voice) hideSoftInput();
        });
        return this;
    }

    /** Fills the emoji panel; a tapped emoji goes into the input at the cursor. */
    public ChatUiHelper bindEmojiData() {
        // Needs bindEmojiLayout first, because the row is looked up inside emojiLayout, and a
        // tapped cell also needs editText bound.
        LinearLayout row = emojiLayout.findViewById(R.id.home_emoji);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (String e : EMOJI) {
            TextView tv = new TextView(activity);
            tv.setText(e);
            tv.setTextSize(24);
            tv.setPadding(12, 12, 12, 12);
            // getSelectionStart can be -1 when the input has no cursor; clamping to 0 then inserts
            // at the start rather than failing.
            tv.setOnClickListener(v -> editText.getText().insert(Math.max(0, editText.getSelectionStart()), e));
            row.addView(tv);
        }
        return this;
    }

    /** Closes the open panel; showSoftInput gives the keyboard to the input instead. */
    public void hideBottomLayout(boolean showSoftInput) {
        bottomLayout.setVisibility(View.GONE);
        emojiLayout.setVisibility(View.GONE);
        addLayout.setVisibility(View.GONE);
        // Resets the emoji button's image to its normal icon whenever the panels close.
        emojiButton.setImageResource(R.mipmap.ic_emoji);
        if (showSoftInput) {
            editText.requestFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        }
    }

    public void hideSoftInput() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Works as a switch. With the emoji panel open, tapping the emoji button reads open=false, so
     * everything closes and stays closed. Tapping the add button instead reads open=true, so
     * everything closes and then only the add panel opens, with the input shown in place of the
     * voice button.
     */
    private void toggle(View panel) {
        boolean open = panel.getVisibility() != View.VISIBLE;
        hideSoftInput();
        hideBottomLayout(false);
        if (open) {
            audioButton.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            panel.setVisibility(View.VISIBLE);
        }
    }
}
