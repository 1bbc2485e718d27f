/*
 * Binds vote rows for reward tasks, each showing a banner, name, days left, vote count and a call
 * button. Tapping the button while the item has no like id posts a like-apply request. On success
 * the item stores the returned like id, its count rises by one and the row's text updates in
 * place.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.RewardItem;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundButton;

import java.util.List;

public class PlayerRewardAdapter extends ActionAdapter<RewardItem, BaseViewHolder> {
    private Context context;

    public PlayerRewardAdapter(Context context, List<RewardItem> data) {
        super(R.layout.item_player_reward, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, RewardItem rewardItem) {
        // With no context the row keeps whatever it showed before, since both image loading and
        // the request need one.
        if (context == null) return;
        ImageLoader.loadImageWithPlaceholder(context, holder.findView(R.id.background), rewardItem.getBannerImage(), R.drawable.default_cover);
        holder.setText(R.id.tv_intro, rewardItem.getName());
        holder.setText(R.id.tv_remain_time, String.format("剩余:%s", rewardItem.getLeftDay()));
        holder.setText(R.id.tv_vote_count, String.format("得票数:%s", rewardItem.getWorkLikeCount()));
        RoundButton btnLike = holder.findView(R.id.btn_play_call);
        // A positive like id selects the voted label.
        if (rewardItem.getLikeId() > 0) {
            btnLike.setText("已打call");
        } else {
            btnLike.setText("打call");
        }
        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on an item that already holds a like id do nothing.
                if (rewardItem.getLikeId() == 0) {
                    Like like = new Like();
                    like.setTaskId(rewardItem.getId());
                    like.setTargetId(rewardItem.getApplyId());
                    // The context is cast to AppCompatActivity for the loading callback, so this
                    // adapter must be created with an activity of that type.
                    ApiManager.post(DefaultApiService.instance.likeApplyCreate(like), new LoadingRequestCallBack<ObjectModel<Like>>((AppCompatActivity) context) {
                        @Override
                        public void success(ObjectModel<Like> model) {
                            // A null model or null data leaves both the item and the row
                            // unchanged.
                            if (model == null || model.getData() == null) return;
                            rewardItem.setLikeId(model.getData().getId());
                            // The bean and the visible row are updated directly without notifying
                            // the adapter; for example, a count of 5 becomes 6 and the button
                            // label switches.
                            rewardItem.setWorkLikeCount(rewardItem.getWorkLikeCount() + 1);
                            holder.setText(R.id.tv_vote_count, String.format("得票数:%s", rewardItem.getWorkLikeCount()));
                            btnLike.setText("已打call");
                        }
                    });
                }
            }
        });
    }
}
