/*
 * Turns text typed into the input dialog into a new chorus comment on one SongbookBean. onSend
 * builds a Comment aimed at the bean's id and posts it through ApiManager. The CommentPostCallBack
 * it passes reads this listener's adapter and bean fields to redraw that row when the server
 * answers.
 */
package com.nornedex.app.ui.adapter.songbook;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.widget.InputTextMsgDialog;

class ChorusCommentInputListener implements InputTextMsgDialog.InputListener {

    final SongbookChorusListAdapter adapter;

    final SongbookBean bean;

    ChorusCommentInputListener(SongbookChorusListAdapter songbookChorusListAdapter, SongbookBean songbookBean) {
        super();

        adapter = songbookChorusListAdapter;
        bean = songbookBean;
    }

    @Override
    public void onSend(String content) {
        // Empty input sends nothing; content is dereferenced directly, so it must not be null.
        if (content.length() > 0) {
            Comment model = new Comment();
            model.setTargetId(bean.getId());
            model.setContent(content);
            ApiManager.post(DefaultApiService.instance.createChorusComment(model), new CommentPostCallBack(this));

        }
    }

    @Override
    public void onDismiss(String content) {
    }
}
