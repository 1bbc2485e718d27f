/*
 * Binds each work in a task's entry list to a row, with an author header, an optional lyric
 * preview that can be expanded, an optional audio player, a check box or a try-sing button, and
 * comment and like counters. The display mode chosen at construction decides which of the lyric
 * and audio sections appear. Two pieces of state are shared across rows and outlive view
 * recycling: the set of works whose lyric is expanded and the single selected work. The hosting
 * screen reads the selection through getSelectedWork and switches between checking and try-sing
 * with setCheckMode.
 */
package com.nornedex.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.ui.task.TaskTrySingActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.popup.CommentListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名作品列表的展示
 */
public class TaskApplyWorkAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {
    /**
     * Membership is tested with List.contains, so it depends on Work's equals. Rows read it while
     * binding to restore their expanded or collapsed state after recycling.
     */
    private List<Work> expandedWorks = new ArrayList<>(); // 展开的作品
    /**
     * Holds at most one work. Rows compare it with the bound work by id, not by reference.
     */
    private Work selectedWork; // 已选中的作品
    private int taskId;
    /**
     * When true, rows show the check box in place of the try-sing button.
     */
    private boolean checkMode = false;
    /**
     * Modes 1 and 4 enable the lyric section. Modes 2, 3, 4 and 5 enable the audio player, so mode
     * 4 shows both.
     */
    private int displayMode; // 显示类型：1歌词，2作品，3作品，不显示歌词，4显示歌词

    public TaskApplyWorkAdapter(@Nullable List<Work> data, int taskId, int displayMode) {
        super(R.layout.item_task_apply_work, data);
        this.taskId = taskId;
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final Work work) {
        if (work == null) {
            return;
        }
        View bottomLineView = baseViewHolder.getView(R.id.view_line);
        // The divider is made INVISIBLE rather than GONE under the last row, so that row keeps the
        // same height as the others.
        if(getItemPosition(work) == getItemCount() - 1) {
            bottomLineView.setVisibility(View.INVISIBLE);
        } else {
            bottomLineView.setVisibility(View.VISIBLE);
        }
        final AvatarUser userInfo = work.getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadAvatar(getContext(), baseViewHolder.getView(R.id.iv_user_avatar), userInfo.getHeadImgUrl());
            baseViewHolder.setText(R.id.tv_user_name, userInfo.getUserName());
            baseViewHolder.getView(R.id.iv_user_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.start(getContext(), userInfo.getUserId());
                }
            });
        }
        String createTime = work.getCreateTime();
        // Every "-" becomes "/", so "a-b-c" shows as "a/b/c". A null or empty time shows as an
        // empty string.
        createTime = TextUtils.isEmpty(createTime) ? "" : createTime.replace("-", "/");
        baseViewHolder.setText(R.id.tv_create_time, createTime);
        final FrameLayout lyricLayoutContainer = baseViewHolder.getView(R.id.layout_lyric); // 歌词整个内容
        final RoundLinearLayout layoutExpand = baseViewHolder.getView(R.id.layout_expand_lyric); // 展开按钮
        final TextView tvExpandTxt = baseViewHolder.getView(R.id.tv_expand_txt);
        final ImageView ivExpand = baseViewHolder.getView(R.id.iv_expand);
        final BLView viewMask = baseViewHolder.getView(R.id.view_lyric_bg);
        final TextView tvLyric = baseViewHolder.getView(R.id.tv_lyric);
        Resource lyricResource = work.getLyricResource();
        // The lyric section appears only when the work has lyric content and the mode is 1 or 4;
        // otherwise both the section and its expand button are hidden.
        if (lyricResource != null && !TextUtils.isEmpty(lyricResource.getContent())) {
            if (displayMode == 1
                || displayMode == 4) {
                lyricLayoutContainer.setVisibility(View.VISIBLE);
                layoutExpand.setVisibility(View.VISIBLE);
                // Passes whether this work is in the expanded set, so a recycled row is rebuilt in
                // the state the user left it in.
                updateLyricView(tvLyric, layoutExpand, viewMask, lyricResource.getContent(), expandedWorks.contains(work));
            } else {
                lyricLayoutContainer.setVisibility(View.GONE);
                layoutExpand.setVisibility(View.GONE);
            }
        } else {
            lyricLayoutContainer.setVisibility(View.GONE);
            layoutExpand.setVisibility(View.GONE);
        }
        // The button label and arrow are set from the expanded set on every bind, even when the
        // lyric section is hidden.
        if (expandedWorks.contains(work)) {
            tvExpandTxt.setText("收起");
            ivExpand.setImageResource(R.drawable.ic_expand_up);
        } else {
            tvExpandTxt.setText("展开");
            ivExpand.setImageResource(R.drawable.ic_expand_down);
        }

        layoutExpand.setOnClickListener(new View.OnClickListener() { // 展开歌词
            @Override
            public void onClick(View v) {
                // A toggle on the expanded set. Collapsing cuts the text back to its first 100
                // characters and shows the mask again. Expanding shows the full text and hides the
                // mask. The views are changed directly, with no notify call.
                if (expandedWorks.contains(work)) {
                    expandedWorks.remove(work);
                    tvLyric.setText(work.getLyricResource().getContent().substring(0, 100));
                    layoutExpand.setVisibility(View.VISIBLE);
                    viewMask.setVisibility(View.VISIBLE);
                    tvExpandTxt.setText("展开");
                    ivExpand.setImageResource(R.drawable.ic_expand_down);
                } else {
                    expandedWorks.add(work);
                    tvLyric.setText(work.getLyricResource().getContent());
                    tvExpandTxt.setText("收起");
                    ivExpand.setImageResource(R.drawable.ic_expand_up);
                    viewMask.setVisibility(View.GONE);
                }
            }
        });

        AudioPlayerView audioPlayerView = baseViewHolder.getView(R.id.audio_player);
        // The player is shown only when the work has a composition or a sing resource and the mode
        // is 2, 3, 4 or 5.
        if (work.getCompositionResource() != null || work.getSingResource() != null) {
            if (displayMode == 2
                    || displayMode == 3
                    || displayMode == 4
                    || displayMode == 5) {
                audioPlayerView.setVisibility(View.VISIBLE);
                String playUrl = "";
                // The sing resource's content is preferred. The composition's content is used when
                // the sing content is missing or empty.
                if (work.getSingResource() != null) {
                    playUrl = work.getSingResource().getContent();
                }
                if (TextUtils.isEmpty(playUrl)) {
                    if (work.getCompositionResource() != null) {
                        playUrl = work.getCompositionResource().getContent();
                    }
                }
                audioPlayerView.setData(playUrl);
            } else {
                audioPlayerView.setVisibility(View.GONE);
            }
        } else {
            audioPlayerView.setVisibility(View.GONE);
        }
        final TextView tvTrySing;
        final FrameLayout layoutCheck;
        final ImageView ivChecked;
        tvTrySing = baseViewHolder.getView(R.id.tv_try_sing);
        layoutCheck = baseViewHolder.getView(R.id.layout_check);
        ivChecked = baseViewHolder.getView(R.id.iv_checked);

        if (checkMode) {
            tvTrySing.setVisibility(View.GONE);
            layoutCheck.setVisibility(View.VISIBLE);
        } else {
            tvTrySing.setVisibility(View.VISIBLE);
            layoutCheck.setVisibility(View.GONE);
        }
        // Ids are compared so that a work object reloaded with the same id still shows as checked.
        if(selectedWork != null && selectedWork.getId() == work.getId()) {
            ivChecked.setVisibility(View.VISIBLE);
        } else {
            ivChecked.setVisibility(View.GONE);
        }
        layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays -1 when nothing was selected before the click. Otherwise it holds the
                // previously selected row's position, so that row is redrawn without its mark.
                int position = -1;
                if (selectedWork == null) {
                    selectedWork = work;
                } else {
                    position = getItemPosition(selectedWork);
                    // Clicking the selected work again clears the selection. Clicking another work
                    // moves the selection to it.
                    if(selectedWork.getId() == work.getId()) {
                        selectedWork = null;
                    } else {
                        selectedWork = work;
                    }
                }
                notifyItemChanged(position);
                notifyItemChanged(getItemPosition(work));
            }
        });
        tvTrySing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskTrySingActivity.start(getContext(), taskId, work.getId());
            }
        });

        int singCount = work.getSingCount();
        // A zero or negative count shows a fixed label in place of a number.
        if (singCount <= 0) {
            baseViewHolder.setText(R.id.tv_try_sing_count, "作品数");
        } else {
            baseViewHolder.setText(R.id.tv_try_sing_count, "" + singCount);
        }

        int commentCount = work.getCommentCount();
        if (commentCount <= 0) {
            baseViewHolder.setText(R.id.tv_comment_count, "评论");
        } else {
            baseViewHolder.setText(R.id.tv_comment_count, "" + commentCount);
        }
        baseViewHolder.getView(R.id.tv_comment_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner id comes from the user info when it is present, and from the work's
                // own user id otherwise.
                CommentListPopup.show(getContext(), 104, work.getId(), work.getUserInfo() == null ? work.getUserId() : work.getUserInfo().getUserId());
            }
        });

        final DrawableTextView likeCountView = baseViewHolder.getView(R.id.tv_like_count);
        InteractionApi.setCountText(likeCountView, work.getLikeCount(), "点赞");
        // Carries the existing like id, the task id as the extra id, and the work id as the
        // target. A like id above zero means the work is already liked.
        Like likeParam = new Like();
        likeParam.setId(work.getLikeId());
        likeParam.setExtraId(taskId);
        likeParam.setTargetId(work.getId());
        InteractionApi.bindLikeToggle(likeCountView, 104, likeParam, work.getLikeId() > 0, new InteractionApi.LikeToggleCallback() {
            @Override
            public void onUnliked() {
                work.setLikeId(0);
                // The count is decreased but never below zero: 3 becomes 2, and 0 stays 0.
                work.setLikeCount(work.getLikeCount() > 0 ? work.getLikeCount() - 1 : 0);
                InteractionApi.setCountText(likeCountView, work.getLikeCount(), "点赞");
            }

            @Override
            public void onLiked(int likeId) {
                // The returned like id is stored on the work so that a later rebind and the next
                // toggle both see the work as liked.
                work.setLikeId(likeId);
                work.setLikeCount(work.getLikeCount() + 1);
                InteractionApi.setCountText(likeCountView, work.getLikeCount(), "点赞");
            }
        });
    }

    public Work getSelectedWork() {
        return selectedWork;
    }

    /**
     * Only stores the flag. Rows already on screen change only when they are bound again.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    /**
     * Does nothing for empty lyric text. When expanded, it shows the whole text and hides the
     * mask. When collapsed, a lyric over 100 characters shows its first 100 with the mask and the
     * expand button, and a lyric of 100 characters or fewer shows in full with both hidden. For
     * example, a 250-character lyric shows 100 characters, and an 80-character one shows all 80
     * with no button.
     */
    public void updateLyricView(TextView lyricTvView, RoundLinearLayout layoutExpandLyric, BLView viewLyricBg, String lyric, boolean isExpand) {
        if (TextUtils.isEmpty(lyric)) {
            return;
        }
        if (isExpand) {
            lyricTvView.setText(lyric);
            viewLyricBg.setVisibility(View.GONE);
        } else {
            if (lyric.length() > 100) {
                lyricTvView.setText(lyric.substring(0, 100));
                layoutExpandLyric.setVisibility(View.VISIBLE);
                viewLyricBg.setVisibility(View.VISIBLE);
            } else {
                lyricTvView.setText(lyric);
                viewLyricBg.setVisibility(View.GONE);
                layoutExpandLyric.setVisibility(View.GONE);
            }
        }

    }
}
