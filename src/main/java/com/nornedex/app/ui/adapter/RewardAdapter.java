/*
 * Binds reward entries into list rows in one of two modes chosen at construction. Browse mode
 * shows the work count and duration, and a tap opens the reward detail screen. Work mode shows the
 * days left and lets the viewer vote once through a create-like request. Both modes show the
 * banner, title, ended/ongoing status and system-created badge. For rewards the viewer owns, they
 * also show an up/down shelf button wired through ActionHelper. The context is cast to
 * AppCompatActivity for requests and shelving, so it must be one.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.RewardItem;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.ui.reward.RewardDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundButton;

import java.util.List;

public class RewardAdapter extends ActionAdapter<RewardItem, BaseViewHolder> {
    private Context context;
    private Group group;
    /**
     * Read only in work mode; when false, each row is widened to the screen width minus 40dp.
     */
    private boolean isOne;
    /**
     * Selects the work-mode bindings; it stays false for rows built with the two-argument
     * constructor.
     */
    private boolean inWork;

    /**
     * Browse-mode constructor: uses the item_reward layout and leaves inWork and isOne false.
     */
    public RewardAdapter(Context context, List<RewardItem> rewardItems) {
        super(R.layout.item_reward, rewardItems);
        this.group = group;
        this.context = context;
    }

    /**
     * Work-mode constructor: uses the item_reward_for_work layout and keeps both flags for
     * convert.
     */
    public RewardAdapter(Context context, boolean inWork, boolean isOne, List<RewardItem> rewardItems) {
        super(R.layout.item_reward_for_work, rewardItems);
        this.group = group;
        this.context = context;
        this.isOne = isOne;
        this.inWork = inWork;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RewardItem rewardItem) {

        // Widening example: a 1080px screen at density 3 gives 1080 - 120 = 960px. The cast
        // assumes the row sits in a StaggeredGridLayoutManager.
        if (inWork) {
            if (!isOne) {
                LinearLayout containerLayout = helper.findView(R.id.container);
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) containerLayout.getLayoutParams();
                params.width = SizeUtils.getScreenWidth() - SizeUtils.dp2px(context, 40);
                containerLayout.setLayoutParams(params);
            }
        }

        ImageLoader.loadImageWithPlaceholder(context, helper.findView(R.id.banner), rewardItem.getBannerImage(), R.drawable.default_cover);
        helper.setText(R.id.title, rewardItem.getName());

        if (!inWork) {
            helper.setText(R.id.work_count, rewardItem.getWorkCount() + "");
            // Range days get the 天 (days) suffix, so 7 shows as "7天".
            helper.setText(R.id.time, rewardItem.getRangeDay() + "天");
            // A tap opens RewardDetailActivity with the reward id and the current user's id under
            // "rewardId" and "userId".
            helper.findView(R.id.container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, RewardDetailActivity.class);
                    i.putExtra("rewardId", rewardItem.getId());
                    i.putExtra("userId", UserStatus.getUserId());
                    context.startActivity(i);
                }
            });
        } else {
            helper.setText(R.id.left_days, rewardItem.getLeftDay());
            helper.setText(R.id.vote_count, rewardItem.getWorkLikeCount() + "");
            // A positive likeId means the viewer already voted; the two buttons are swapped rather
            // than one being restyled.
            if (rewardItem.getLikeId() > 0) {
                helper.findView(R.id.btn_liked).setVisibility(View.VISIBLE);
                helper.findView(R.id.btn_like).setVisibility(View.GONE);
            } else {
                helper.findView(R.id.btn_liked).setVisibility(View.GONE);
                helper.findView(R.id.btn_like).setVisibility(View.VISIBLE);
            }

            helper.findView(R.id.btn_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A request is sent only while no like is recorded, so taps after a successful
                    // vote do nothing.
                    if (rewardItem.getLikeId() == 0) {
                        Like like = new Like();
                        like.setTaskId(rewardItem.getId());
                        like.setTargetId(rewardItem.getApplyId());
                        ApiManager.post(DefaultApiService.instance.likeApplyCreate(like), new LoadingRequestCallBack<ObjectModel<Like>>((AppCompatActivity) context) {
                            @Override
                            public void success(ObjectModel<Like> data) {
                                // The returned like id is stored on the item, which blocks later
                                // taps and keeps the liked state when the row is rebound. The
                                // count is raised by one locally instead of being reloaded.
                                if (data != null && data.getData() != null) {
                                    rewardItem.setLikeId(data.getData().getId());
                                    rewardItem.setWorkLikeCount(rewardItem.getWorkLikeCount() + 1);
                                    helper.setText(R.id.vote_count, rewardItem.getWorkLikeCount() + "");
                                    helper.findView(R.id.btn_liked).setVisibility(View.VISIBLE);
                                    helper.findView(R.id.btn_like).setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
        }
        // Browse rows show the overall like count; work rows already got the work-specific count
        // above.
        if (!inWork) {
            helper.setText(R.id.vote_count, rewardItem.getLikeCount() + "");
        }
        // 已结束 means ended and 进行中 means in progress.
        helper.setText(R.id.status, rewardItem.isEnd() ? "已结束" : "进行中");

        if (rewardItem.isSystemCreated()) {
            helper.findView(R.id.gov_icon).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.gov_icon).setVisibility(View.GONE);
        }

        RoundButton upDownBtn = helper.findView(R.id.up_down_btn);
        // Owners see the action box. Status 1 labels the button 下架 (take down) and any other
        // status 上架 (put up). The owner branch assumes the layout has action_box, while the else
        // branch checks for it before hiding it.
        if (rewardItem.isMaster()) {
            helper.findView(R.id.action_box).setVisibility(View.VISIBLE);
            if (rewardItem.getStatus() == 1) {
                upDownBtn.setText("下架");
            } else {
                upDownBtn.setText("上架");
            }
            ActionHelper.upDownReward((AppCompatActivity) getContext(), upDownBtn, rewardItem, null);
        } else if (helper.findView(R.id.action_box) != null) {
            helper.findView(R.id.action_box).setVisibility(View.GONE);
        }
    }
}
