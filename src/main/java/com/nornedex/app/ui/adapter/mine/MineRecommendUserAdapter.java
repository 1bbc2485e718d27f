/*
 * Lists recommended users with avatar, name and a shortened fan count, and lets each one be
 * followed or unfollowed in place. The adapter keeps its own set of users followed through it.
 * Every bind reads that set to decide whether to show the follow or the followed button, so the
 * state survives scrolling. The set changes only in the success callbacks of InteractionApi.
 */
package com.nornedex.app.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 推荐用户适配器
 */
public class MineRecommendUserAdapter extends BaseQuickAdapter<AvatarUser, BaseViewHolder> {
    /**
     * Holds the users followed through this adapter. Lookups use AvatarUser's equals and hashCode,
     * so two instances count as the same user only if those methods say so. Entries are removed
     * only by a successful unfollow.
     */
    private final Set<AvatarUser> followedUsers = new HashSet<>();
    /**
     * Created with no data; rows come from data supplied later through the base adapter.
     */
    public MineRecommendUserAdapter() {
        super(R.layout.item_mine_recommend_user);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AvatarUser user) {
        if (user == null) {
            return;
        }

        ImageLoader.loadAvatar(getContext(), (ImageView) helper.getView(R.id.iv_head), user.getHeadImgUrl());

        helper.setText(R.id.tv_name, user.getUserName());
        // The fan count is shortened by TimeFormatter.formatCount before it is placed after the label.
        helper.setText(R.id.tv_fans_count, String.format("粉丝：%s", TimeFormatter.formatCount(user.getFansCount())));

        // The visibility of these two buttons is set on every bind from the users followed in this
        // adapter, so a recycled row does not keep another user's state.
        TextView followButton = helper.getView(R.id.tv_follow);
        TextView followedButton = helper.getView(R.id.tv_followed);
        boolean followed = followedUsers.contains(user);
        followButton.setVisibility(followed ? View.GONE : View.VISIBLE);
        followedButton.setVisibility(followed ? View.VISIBLE : View.GONE);
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InteractionApi.followUser(user.getUserId(), new InteractionApi.FollowCallback() {
                    @Override
                    public void onSuccess(int code, FollowUserBean bean) {
                        // Recorded in the set before the buttons swap, so a later rebind of this
                        // row still shows it as followed.
                        followedUsers.add(user);
                        followButton.setVisibility(View.GONE);
                        followedButton.setVisibility(View.VISIBLE);
                    }

                    // A failure is ignored, leaving both the set and the buttons unchanged.
                    @Override
                    public void onError(String error) {
                    }
                });
            }
        });

        followedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InteractionApi.unfollowUserWithCallback(user.getUserId(), new InteractionApi.FollowCallback() {
                    @Override
                    public void onSuccess(int code, FollowUserBean bean) {
                        // Removed from the set so the row shows the follow button again when it is
                        // rebound.
                        followedUsers.remove(user);
                        followButton.setVisibility(View.VISIBLE);
                        followedButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        });

    }

}
