/*
 * Sends the popup's comment text to InteractionApi when the send button is clicked, passing the
 * popup's target type, target id, reply id and parent id along with a CommentSubmitHandler that
 * receives the outcome.
 */
package com.nornedex.app.widget.popup;

import android.view.View;
import android.widget.EditText;

import com.nornedex.app.config.InteractionApi;

class CommentSendClickListener implements View.OnClickListener {
    final InputCommentMsgPopup popup;
    final EditText text;

    CommentSendClickListener(InputCommentMsgPopup popup, EditText text) {
        this.popup = popup;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        String txt = text.getEditableText().toString().trim();
        // Trimming comes first, so input of only spaces such as "  " becomes empty and nothing is
        // sent.
        if (txt.isEmpty()) return;

        // The handler keeps this listener so it can reach the popup and the text field when the
        // call returns.
        InteractionApi.createCommentWithCallback(
                popup.targetType,
                popup.targetId,
                popup.replyId,
                popup.parentId,
                txt,
                new CommentSubmitHandler(this)
        );
    }
}
