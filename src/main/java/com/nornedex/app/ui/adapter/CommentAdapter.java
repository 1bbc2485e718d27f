/*
 * Binds comments to the item_comment row: avatar, nickname, time, text, an optional reply counter
 * and a like button. The like control goes to ActionHelper with a Like built from the comment's
 * like id and its own id, so the helper can show and toggle the liked state.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends ActionAdapter<Comment, BaseViewHolder> {

    private Context context;

    public CommentAdapter(Context context, List<Comment> data) {
        super(R.layout.item_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Comment item) {
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.civ_cover), item.getUserHeadImgUrl(), R.drawable.the_default_avatar);

        holder.setText(R.id.tv_comment_user, item.getUserNickName());
        holder.setText(R.id.tv_comment_time, item.getCreateTime());
        holder.setText(R.id.tv_comment_content, item.getContent());
        // The counter appears only for a positive count, e.g. 3 becomes "3条回复 >"; zero or less
        // hides it with setGone so the row collapses.
        if (item.getReplyCount() > 0) {
            holder.findView(R.id.reply_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.reply_count, item.getReplyCount() + "条回复 >");
        } else {
            holder.setGone(R.id.reply_count, true);
        }
        holder.setGone(R.id.tv_like, true);
        DrawableTextView drawableTextView = holder.findView(R.id.btn_like);
        drawableTextView.setText("" + item.getLikeCount());
        Like like = new Like();
        like.setId(item.getLikeId());
        like.setTargetId(item.getId());//被点赞的的id
        // A like id above zero starts the button in the liked state.
        ActionHelper.handleLikeAction(context, drawableTextView, Like.TYPE.COMMENT, like, like.getId() > 0);

    }
}
