/*
 * Binds each Reward the user has joined to a row with banner, rank, reward and work names, apply
 * time, like count and an ended or in-progress status. The give-up button is visible only while
 * the reward has not ended. A tap on it hands the Reward to the RewardCancelListener passed in at
 * construction. The adapter sends no request of its own, so the host decides what giving up does.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineJoinedRewardAdapter extends ActionAdapter<Reward, BaseViewHolder> {

    private Context context;
    private RewardCancelListener rewardCancelListener;

    public MineJoinedRewardAdapter(Context context, List<Reward> data, RewardCancelListener listener) {
        super(R.layout.item_mine_joined_reward, data);
        this.context = context;
        rewardCancelListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Reward reward) {
        // With a null context or reward, binding stops here and the recycled row keeps what it
        // last showed.
        if (context == null || reward == null) return;
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.iv_reward_bg), reward.getBannerImage(), R.drawable.default_cover);
        // The rank is inserted with %s, so rank 3 shows "第3名".
        holder.setText(R.id.tv_reward_rank, String.format("第%s名", reward.getRank()));
        holder.setText(R.id.tv_reward_name, reward.getName());
        holder.setText(R.id.tv_work_name, reward.getWorkName());
        holder.setText(R.id.tv_apply_time, reward.getCreateTime());

        int likeCount = reward.getLikeCount();
        // A count of zero or less shows as empty text instead of "0", and 5 shows "5".
        String likeCountText = likeCount > 0 ? likeCount + "" : "";
        TextView tvGiveUp = holder.findView(R.id.tv_give_up);
        holder.setText(R.id.tv_like_count, likeCountText);
        // Each branch sets both the status text and the give-up visibility, so a recycled row
        // never carries the previous reward's state.
        if (reward.isEnd()) {
            holder.setText(R.id.tv_reward_status, "已结束");
            tvGiveUp.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_reward_status, "进行中");
            tvGiveUp.setVisibility(View.VISIBLE);
        }

        //放弃参赛
        tvGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener supplied, the give-up tap does nothing.
                if (rewardCancelListener != null) {
                    rewardCancelListener.rewardCancel(reward);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Lets the host screen handle giving up; it receives the Reward of the tapped row.
     */
    public interface RewardCancelListener {
        void rewardCancel(Reward reward);
    }

}
