/*
 * Receives the result of a comment submission and passes it to the popup's CommentActionListener,
 * reaching the popup and the text field through the CommentSendClickListener that created it.
 */
package com.nornedex.app.widget.popup;

import com.nornedex.app.R;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.config.InteractionApi;

class CommentSubmitHandler implements InteractionApi.CommentCallback {
    final CommentSendClickListener sendListener;

    CommentSubmitHandler(CommentSendClickListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public void onSuccess(Comment result) {
        // Without a listener the new comment is dropped, but the hint reset and dismiss() still run.
        if (sendListener.popup.listener != null) {
            sendListener.popup.listener.onCommentSubmitted(result);
        }
        // Resets the hint to the default string resource, which replaces any custom hint set
        // through setHint.
        sendListener.text.setHint(sendListener.popup.getContext().getString(R.string.comment_edit_hint));
        sendListener.popup.dismiss();
    }

    @Override
    public void onError(String e) {
        // On error the popup stays open and the error string goes to onTextSubmitted; without a
        // listener the error is dropped.
        if (sendListener.popup.listener != null) {
            sendListener.popup.listener.onTextSubmitted(e);
        }
    }
}
