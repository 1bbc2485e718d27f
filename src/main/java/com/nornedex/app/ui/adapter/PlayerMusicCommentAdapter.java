/*
 * Binds comments into rows with the author's avatar and text. The layout id comes from the caller
 * and must contain layout_item, comment_user_head_img and comment_content_tv. Tapping the avatar
 * opens UserInfoActivity for the comment's user id, and tapping the row passes the whole comment
 * to CommentClickListener. Each time a row is attached to the window, a slide animation is loaded
 * and set on it.
 */
package com.nornedex.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class PlayerMusicCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    private PlayerMusicCommentAdapter.CommentClickListener listener;

    public PlayerMusicCommentAdapter(int layoutResId, @Nullable List<Comment> data, CommentClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Loaded on every attach, not only on the first bind, so a row scrolled back into view
        // gets a new animation.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.recycler_item_slide_top);
        holder.getView(R.id.layout_item).setAnimation(animation);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Comment comment) {
        if (comment == null) return;
        // When user info is null or the head URL is empty, null is passed, so only the default
        // avatar placeholder shows.
        if (comment.getUserInfo() != null && !TextUtils.isEmpty(comment.getUserInfo().getHeadImgUrl())) {
            ImageLoader.loadAvatarWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.comment_user_head_img), comment.getUserInfo().getHeadImgUrl(), R.drawable.ic_default_avatar);
        } else {
            ImageLoader.loadAvatarWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.comment_user_head_img), null, R.drawable.ic_default_avatar);
        }
        helper.setText(R.id.comment_content_tv, comment.getContent());

        helper.getView(R.id.comment_user_head_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the user id from the comment itself, not from the user info, so this works
                // even when the user info is null.
                UserInfoActivity.start(getContext(), comment.getUserId());
            }
        });

        helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets the whole comment, not its position.
                    listener.onCommentClick(comment);
                }
            }
        });
    }

    public interface CommentClickListener {
        void onCommentClick(Comment comment);
    }
}
