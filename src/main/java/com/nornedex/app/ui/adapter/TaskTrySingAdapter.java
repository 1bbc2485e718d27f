/*
 * Renders each user's trial sing as a row with avatar, name, date, audio player, and play, comment
 * and like counts, plus a button to start a new trial sing. Likes are toggled through
 * InteractionApi. Its callbacks write the new like id and count back into the bean, so a later
 * rebind shows the updated state without reloading. displayMode 1 hides the trial button, and the
 * last row hides its divider.
 */
package com.nornedex.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.TaskTrySingBean;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.task.TaskTrySingActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.popup.CommentListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 用户试唱列表
 */
public class TaskTrySingAdapter extends BaseQuickAdapter<TaskTrySingBean, BaseViewHolder> {

    private int displayMode; // 为 1 时隐藏试唱按钮

    public TaskTrySingAdapter(@Nullable List<TaskTrySingBean> data, int displayMode) {
        super(R.layout.item_task_try_sing, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskTrySingBean bean) {
        if (bean == null) {
            return;
        }
        View viewLine = helper.getView(R.id.view_line);
        // getItemPosition looks the bean up in the data list. The last row's divider uses
        // INVISIBLE rather than GONE, so the row keeps the same height as the others.
        if (getItemPosition(bean) == getItemCount() - 1) {
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        AvatarUser userInfo = bean.getUserInfo();
        // With no user info nothing in this block runs, and the avatar and name views keep
        // whatever they last showed.
        if (userInfo != null) {
            ImageLoader.loadAvatar(getContext(), (ImageView) helper.getView(R.id.iv_user_avatar), userInfo.getHeadImgUrl());
            helper.setText(R.id.tv_user_name, userInfo.getUserName());
            helper.getView(R.id.iv_user_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.start(getContext(), userInfo.getUserId());
                }
            });
        }

        String createTime = bean.getCreateTime();
        // Every dash becomes a slash, so x-y-z shows as x/y/z. A null or empty time shows an empty
        // text.
        helper.setText(R.id.tv_create_time, TextUtils.isEmpty(createTime) ? "" : createTime.replace("-", "/"));

        AudioPlayerView audioPlayerView = helper.getView(R.id.audio_player);
        if (bean.getSingResource() != null) {
            audioPlayerView.setData(bean.getSingResource().getContent());
        } else {
            // The cast selects the String overload of setData, so the player is reset explicitly
            // when there is no sing resource.
            audioPlayerView.setData((String) null);
        }

        int playCount = bean.getPlayCount();
        // Zero or a negative count shows a word label instead of a number; 12 plays show as 12.
        if (playCount <= 0) {
            helper.setText(R.id.tv_play_count, "播放");
        } else {
            helper.setText(R.id.tv_play_count, playCount + "");
        }

        int commentCount = bean.getCommentCount();
        if (commentCount <= 0) {
            helper.setText(R.id.tv_comment_count, "评论");
        } else {
            helper.setText(R.id.tv_comment_count, commentCount + "");
        }
        helper.getView(R.id.tv_comment_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner id comes from the user info when present, and falls back to
                // bean.getUserId() otherwise. The value 117 is passed through as given.
                CommentListPopup.show(getContext(), 117, bean.getId()
                        , bean.getUserInfo() == null ? bean.getUserId() : bean.getUserInfo().getUserId());
            }
        });

        int likeCount = bean.getLikeCount();
        DrawableTextView likeView = helper.getView(R.id.tv_like_count);
        InteractionApi.setCountText(likeView, likeCount, "点赞");
        // The fourth argument starts the toggle as liked when likeId is positive. The Like pairs
        // the current like id with the item id.
        InteractionApi.bindLikeToggle(likeView, 117
                , new Like(bean.getLikeId(), bean.getId()), bean.getLikeId() > 0
                , new InteractionApi.LikeToggleCallback() {
                    @Override
                    public void onUnliked() {
                        bean.setLikeId(0);
                        // Clamped so that an unlike on a count already at 0 stays at 0 rather than
                        // going to -1.
                        bean.setLikeCount(bean.getLikeCount() > 0 ? bean.getLikeCount() - 1 : 0);
                        InteractionApi.setCountText(likeView, bean.getLikeCount(), "点赞");
                    }

                    @Override
                    public void onLiked(int likeId) {
                        // Storing the returned id means the next bind sees likeId > 0 and starts
                        // the toggle as liked.
                        bean.setLikeId(likeId);
                        bean.setLikeCount(bean.getLikeCount() + 1);
                        InteractionApi.setCountText(likeView, bean.getLikeCount(), "点赞");
                    }
                });

        TextView tvTrySing = helper.getView(R.id.tv_try_sing);
        if (displayMode == 1) {
            tvTrySing.setVisibility(View.GONE);
        } else {
            tvTrySing.setVisibility(View.VISIBLE);
        }

        // The listener is set even when the button is hidden; a GONE view receives no taps.
        tvTrySing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskTrySingActivity.start(getContext(), bean.getTaskId(), bean.getApplyId());
            }
        });
    }
}
