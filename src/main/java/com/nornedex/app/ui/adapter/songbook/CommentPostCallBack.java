/*
 * Handles the server reply to a posted chorus comment: an error is shown as a toast, and a reply
 * that carries a Comment shows a success toast and redraws the commented row. onStart and
 * onComplete do nothing.
 */
package com.nornedex.app.ui.adapter.songbook;

import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.util.ToastUtil;

class CommentPostCallBack implements RequestCallBack<ObjectModel<Comment>> {

    final ChorusCommentInputListener owner;

    CommentPostCallBack(ChorusCommentInputListener commentInputListener) {
        super();
        owner = commentInputListener;
    }

    @Override
    public void error(String s) {
        ToastUtil.showToastOnMain(s);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void success(ObjectModel<Comment> data) {
        if (data != null && data.getData() != null) {
            ToastUtil.showToastOnMain("评论成功");
            // Looks up the bean's current position in the owning listener's adapter, so only that
            // one item is rebound.
            owner.adapter.notifyItemChanged(owner.adapter.getItemPosition(owner.bean));
        }
    }
}
