/*
 * Binds each Comment to item_group_album_comment as the author's nickname, a colon, and then the
 * comment text.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.nornedex.app.bean.Comment;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupAlbumCommentAdapter extends ActionAdapter<Comment, BaseViewHolder> {
    private Context       context;
    private List<Comment> data;

    public GroupAlbumCommentAdapter(Context context, List<Comment> data) {
        super(R.layout.item_group_album_comment, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment item) {
        // The colon and trailing space are added here, so the content follows "name: ". A null
        // nickname is formatted as "null: ".
        holder.setText(R.id.tv_name, String.format("%s: ", item.getUserNickName()));
        holder.setText(R.id.tv_content, item.getContent());
    }

}
