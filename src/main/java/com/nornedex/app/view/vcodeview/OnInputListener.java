package com.nornedex.app.view.vcodeview;

/** Told when every box of a SplitEditTextView has been filled. */
public interface OnInputListener {
    void onInputComplete(String text);
}
