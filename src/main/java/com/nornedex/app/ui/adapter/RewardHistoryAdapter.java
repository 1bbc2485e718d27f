/*
 * Binds past and running rewards into rows showing the banner, the join time range and the status.
 * Ended rewards reveal three reward layouts, while running ones hide them. A tap anywhere on a row
 * opens the reward detail screen for that reward and the current user.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornedex.app.R;
import com.nornedex.app.bean.RewardItem;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.ui.reward.RewardDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RewardHistoryAdapter extends ActionAdapter<RewardItem, BaseViewHolder> {

    private Context context;

    public RewardHistoryAdapter(Context context, List<RewardItem> rewardItems) {
        super(R.layout.item_reward_history, rewardItems);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RewardItem rewardItem) {

        // A null item leaves the row unbound and without a new click listener.
        if (rewardItem == null) return;

        LinearLayout layoutReward1 = helper.findView(R.id.layout_reward_one);
        LinearLayout layoutReward2 = helper.findView(R.id.layout_reward_two);
        LinearLayout layoutReward3 = helper.findView(R.id.layout_reward_three);
        ImageView imageView = helper.findView(R.id.iv_reward_bg);
        ImageLoader.loadImageWithPlaceholder(context, imageView, rewardItem.getBannerImage(), R.drawable.default_cover);
        // The start and end join times are joined by "~", each shown exactly as the item returns
        // it.
        helper.setText(R.id.tv_reward_time, rewardItem.getJoinStartTime() + "~" + rewardItem.getJoinEndTime());

        // Visibility is set in both branches, so a recycled row from an ended reward does not keep
        // the three layouts visible. The status reads 正在进行 (ongoing) or 已结束 (ended).
        if (!rewardItem.isEnd()) {
            layoutReward1.setVisibility(View.GONE);
            layoutReward2.setVisibility(View.GONE);
            layoutReward3.setVisibility(View.GONE);
            helper.setText(R.id.tv_reward_status, "正在进行");
        } else {
            layoutReward1.setVisibility(View.VISIBLE);
            layoutReward2.setVisibility(View.VISIBLE);
            layoutReward3.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reward_status, "已结束");
        }

        // The listener is reset on every bind, so a recycled row always opens the reward it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, RewardDetailActivity.class);
                i.putExtra("rewardId", rewardItem.getId());
                i.putExtra("userId", UserStatus.getUserId());
                context.startActivity(i);
            }
        });
    }
}
