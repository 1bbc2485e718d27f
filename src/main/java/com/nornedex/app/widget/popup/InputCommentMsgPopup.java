/*
 * Bottom popup for writing a comment on a target given by type and id, optionally as a reply that
 * carries a reply id and a parent id. Callers build it, chain the setters, and pass it to
 * showPopup; onCreate then wires the send button to a CommentSendClickListener. That listener
 * reads targetType, targetId, replyId, parentId and listener straight from these package-private
 * fields when clicked. Because they are read at click time, setting them after the popup is shown
 * still affects the next send.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.Comment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class InputCommentMsgPopup extends BottomPopupView {
    private String hint;

    public interface CommentActionListener {
        void onCommentSubmitted(Comment comment);
        void onTextSubmitted(String text);
    }

    /**
     * replyId and parentId stay 0 unless set, and the send listener passes them to InteractionApi
     * as they are.
     */
    int parentId;
    /**
     * Read at send time by CommentSendClickListener and CommentSubmitHandler; when it is null,
     * both results and errors are dropped.
     */
    CommentActionListener listener;
    int targetType;
    int targetId;
    int replyId;

    public InputCommentMsgPopup(@NonNull Context context, int type, int id) {
        super(context);
        this.targetType = type;
        this.targetId = id;
    }

    /**
     * The popup is not destroyed on dismiss, so the same instance can be shown again; the soft
     * keyboard opens and the edit text takes focus automatically.
     */
    public static BasePopupView showPopup(Context ctx, InputCommentMsgPopup popup) {
        return new XPopup.Builder(ctx)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(Boolean.TRUE)
                .autoFocusEditText(true)
                .asCustom(popup)
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText editText = findViewById(R.id.et_input_message);
        // An empty or null hint keeps the layout's own hint; the field is read only here, so
        // setHint must come before the popup is first created.
        if (!TextUtils.isEmpty(hint)){
            editText.setHint(hint);
        }
        TextView textView = findViewById(R.id.btn_send);
        textView.setOnClickListener(new CommentSendClickListener(this, editText));
    }

    public InputCommentMsgPopup setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public InputCommentMsgPopup setListener(CommentActionListener listener) {
        this.listener = listener;
        return this;
    }

    public InputCommentMsgPopup setReplyId(int id) {
        this.replyId = id;
        return this;
    }

    public InputCommentMsgPopup setParentId(int id) {
        this.parentId = id;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout is shared with InputMessagePopup, which looks up the same et_input_message
        // and btn_send ids.
        return R.layout.dialog_input_text_msg;
    }

}
