/*
 * Lists followed users with avatar, name, moments text and a follow-state button, and lets the
 * user follow, unfollow or open a profile. Unfollowing first notifies an optional listener with
 * false. If the server call succeeds, the row is removed from the data; if it fails, the listener
 * is notified again with true. Follow and unfollow results arrive through InteractionApi callbacks
 * that update the views captured when the row was bound.
 */
package com.nornedex.app.ui.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的关注适配器
 */
public class MineFollowUserAdapter extends BaseQuickAdapter<FollowUserBean, BaseViewHolder> {

    /**
     * Optional; it is set through setFollowChangeListener and null-checked before each use.
     */
    private OnFollowChangeListener followChangeListener;

    public MineFollowUserAdapter(@Nullable List<FollowUserBean> data) {
        super(R.layout.item_mine_follow_user, data);
    }

    public void setFollowChangeListener(OnFollowChangeListener followChangeListener) {
        this.followChangeListener = followChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowUserBean user) {
        if (user == null) {
            return;
        }

        ImageView iv = helper.getView(R.id.iv_head);
        ImageLoader.loadAvatar(getContext(), iv, user.getHeadImgUrl());

        helper.setText(R.id.tv_name, user.getNickName());
        // Empty or null moments show a fixed placeholder text.
        helper.setText(R.id.tv_intro, TextUtils.isEmpty(user.getMoments()) ? "这个人很懒，啥也没写~" : user.getMoments());

        View line = helper.getView(R.id.view_line);
        // The divider is hidden only on the last row; with 5 items, for example, position 4 has no
        // line.
        if (getItemPosition(user) == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        TextView followButton = helper.getView(R.id.tv_follow);
        TextView followedButton = helper.getView(R.id.tv_followed);
        // The label text depends on whether the follow is mutual.
        if (user.isFollowEachOther()) {
            followedButton.setText("互相关注");
        } else {
            followedButton.setText("已关注");
        }

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InteractionApi.followUser(user.getOtherId(), new InteractionApi.FollowCallback() {
                    @Override
                    public void onSuccess(int code, FollowUserBean bean) {
                        // On success the follow button is swapped for the followed one; errors are
                        // ignored, so the buttons stay as they were.
                        followedButton.setVisibility(View.VISIBLE);
                        followButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        });

        followedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported as unfollowed before the request returns, so the listener can react at
                // once; onError reverts this with true.
                if (followChangeListener != null) {
                    followChangeListener.onFollowChanged(false);
                }
                InteractionApi.unfollowUserWithCallback(user.getOtherId(), new InteractionApi.FollowCallback() {
                    @Override
                    public void onSuccess(int code, FollowUserBean bean) {
                        if (getData() != null) {
                            // The row is removed from the adapter's data by object and the whole
                            // list is redrawn, which also rebinds the divider on the new last row.
                            getData().remove(user);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (followChangeListener != null) {
                            followChangeListener.onFollowChanged(true);
                        }
                    }
                });
            }
        });

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row opens the other user's profile.
                UserInfoActivity.start(getContext(), user.getOtherId());
            }
        });
    }

    public interface OnFollowChangeListener {
        void onFollowChanged(boolean isFollow);
    }
}
