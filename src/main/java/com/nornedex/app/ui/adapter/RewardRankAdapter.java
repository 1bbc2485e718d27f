/*
 * Binds ranked task works into one of three row styles, chosen by the type and layout id passed
 * in. Each bind builds a new vote Like for the work from its like id, the reward id as task and
 * the work id as target. That vote goes to ActionHelper with the icon direction and drawables for
 * the style. Type 1 draws place tags and type 2 draws image tags for seven positions, then a text
 * rank. Type 3 lays rows out as a two-column grid. Shared text, the tap-to-play rule and the
 * avatar link are bound after the style branch.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RewardRankAdapter extends ActionAdapter<TaskWork, BaseViewHolder> {

    private Context context;
    /**
     * 1, 2 or 3 select the row style; any other value binds only the shared text and the row
     * click.
     */
    private int type;
    /**
     * Sent as the task id of every vote built in convert.
     */
    private int rewardId;

    public RewardRankAdapter(Context context, int layoutId, List<TaskWork> taskWorks, int rewardId, int type) {
        super(layoutId, taskWorks);
        this.context = context;
        this.rewardId = rewardId;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskWork item) {

        // A null item is skipped, so the recycled row keeps whatever it showed before.
        if (item == null) return;

        // Set only by styles 1 and 2; when it stays null, no avatar click listener is attached at
        // the end.
        ImageView imgUserHead = null;
        // The vote uses value 1 and the item's like id; an id above zero is what marks the work as
        // already liked in each branch.
        Like like = new Like();
        like.setId(item.getLikeId());
        like.setTaskId(rewardId);
        like.setTargetId(item.getId());
        like.setVote(1);
        if (type == 1) {
            ImageView imageView = helper.findView(R.id.iv_reward_rank_bg);
            ImageLoader.loadImageWithPlaceholder(context, imageView, item.getCoverImage(), R.drawable.default_cover);

            imgUserHead = helper.findView(R.id.iv_reward_user_head);
            ImageLoader.loadImageWithPlaceholder(context, imgUserHead, item.getUserHeadImgUrl(), R.drawable.the_default_avatar);

            int tagRes = R.drawable.ic_reward_work_one;
            // Position 0 gets the one tag, 1 the two tag and any other position the three tag, so
            // position 5 also shows three.
            int position = getItemPosition(item);
            if (position == 0) {
                tagRes = R.drawable.ic_reward_work_one;
            } else if (position == 1) {
                tagRes = R.drawable.ic_reward_work_two;
            } else {
                tagRes = R.drawable.ic_reward_work_three;
            }

            ImageView ivTag = helper.findView(R.id.iv_reward_rank_tag);
            ImageLoader.loadResourceImage(context, ivTag, tagRes);

            DrawableTextView tvLikeCount = helper.findView(R.id.tv_like_count);
            boolean isLiked = false;
            if (like.getId() > 0) {
                isLiked = true;
            }
            // Style 1 puts the like icon on the right; all three styles share the normal and
            // selected drawables.
            ActionHelper.handleCustomLikeAction(context, tvLikeCount, Like.TYPE.REWARD_VOTE, like, isLiked, Like.DIRECTION.RIGHT, R.drawable.ic_reward_rank_like_normal, R.drawable.ic_reward_rank_like_selected, true);
        } else if (type == 2) {
            imgUserHead = helper.findView(R.id.iv_reward_user_head);
            ImageLoader.loadImageWithPlaceholder(context, imgUserHead, item.getUserHeadImgUrl(), R.drawable.the_default_avatar);

            ImageView ivTag = helper.findView(R.id.iv_reward_rank);
            TextView tvRank = helper.findView(R.id.tv_reward_rank);
            int position = getItemPosition(item);
            // parseTag chooses between an image tag and a text rank from the item's list position.
            parseTag(ivTag, tvRank, position);

            DrawableTextView tvLikeCount = helper.findView(R.id.tv_like_count);
            boolean isLiked = false;
            if (like.getId() > 0) {
                isLiked = true;
            }
            // Style 2 places the like icon on top.
            ActionHelper.handleCustomLikeAction(context, tvLikeCount, Like.TYPE.REWARD_VOTE, like, isLiked, Like.DIRECTION.TOP, R.drawable.ic_reward_rank_like_normal, R.drawable.ic_reward_rank_like_selected, true);
        } else if (type == 3) {
            LinearLayout containerLayout = helper.findView(R.id.container);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) containerLayout.getLayoutParams();
            // Each cell is half the screen width. Even adapter positions get a 16dp left and 8dp
            // right margin, and odd ones get the mirror. Both margins are set in each branch, so a
            // recycled cell never keeps the other side's values.
            params.width = SizeUtils.getScreenWidth() / 2;

            if ((helper.getAdapterPosition() % 2) == 0) {
                params.leftMargin = SizeUtils.dp2px(context, 16);
                params.rightMargin = SizeUtils.dp2px(context, 8);
            } else {
                params.rightMargin = SizeUtils.dp2px(context, 16);
                params.leftMargin = SizeUtils.dp2px(context, 8);
            }
            containerLayout.setLayoutParams(params);

            ImageView imageView = helper.findView(R.id.iv_reward_rank_bg);
            ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
            // The cover is as wide as the cell and 24dp shorter. On a 1080px screen at density 3
            // that is 540px wide and 540 - 72 = 468px high.
            imageParams.height = params.width - SizeUtils.dp2px(context, 24);
            imageParams.width = params.width;
            imageView.setLayoutParams(imageParams);

            ImageLoader.loadImageWithPlaceholder(context, imageView, item.getCoverImage(), R.drawable.default_cover);
            DrawableTextView tvLikeCount = helper.findView(R.id.tv_like_count);
            boolean isLiked = false;
            if (like.getId() > 0) {
                isLiked = true;
            }
            // Style 3 places the like icon on the left.
            ActionHelper.handleCustomLikeAction(context, tvLikeCount, Like.TYPE.REWARD_VOTE, like, isLiked, Like.DIRECTION.LEFT, R.drawable.ic_reward_rank_like_normal, R.drawable.ic_reward_rank_like_selected, true);
        }

        helper.setText(R.id.tv_reward_name, item.getName());
        helper.setText(R.id.tv_reward_user, item.getUserNickName());
        helper.setText(R.id.tv_reward_user_no, "#" + item.getWorkNo());
        // A zero count shows empty text instead of "0". This text is set after the like helper was
        // called in every style branch.
        if (item.getLikeCount() == 0) {
            helper.setText(R.id.tv_like_count, "");
        } else {
            helper.setText(R.id.tv_like_count, item.getLikeCount() + "");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only works flagged as original, with lyric composition or with lyric singing
                // open PlayerActivity with the work id. Any other work shows the 非完整作品 (not a
                // complete work) toast.
                if (item.isOriginal() || item.isWithLyricComposition() || item.isWithLyricSing()) {
                    Intent i = new Intent(context, PlayerActivity.class);
                    i.putExtra("id", item.getWorkId());
                    context.startActivity(i);
                } else {
                    ToastUtils.show("非完整作品");
                }
            }
        });

        // Only styles 1 and 2 find the avatar, so only they link it to TheyActivity with the
        // author's user id.
        if (imgUserHead != null) {
            imgUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, TheyActivity.class);
                    i.putExtra("userId", item.getUserId());
                    context.startActivity(i);
                }
            });
        }
    }

    /**
     * Does nothing if either view is missing. Positions 0 to 6 show one of seven tag images and
     * hide the text. Any other position hides the image and shows "NO." plus position + 4, so
     * position 7 reads NO.11 and position 10 reads NO.14.
     */
    private void parseTag(ImageView ivTag, TextView tvTag, int position) {

        if (ivTag == null || tvTag == null) return;

        switch (position) {
            case 0:
                ivTag.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                ivTag.setImageResource(R.drawable.ic_reward_work_four);
                break;
            case 1:
                ivTag.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                ivTag.setImageResource(R.drawable.ic_reward_work_five);
                break;
            case 2:
                ivTag.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                ivTag.setImageResource(R.drawable.ic_reward_work_six);
                break;
            case 3:
                ivTag.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                ivTag.setImageResource(R.drawable.ic_reward_work_seven);
                break;
            case 4:
                ivTag.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                ivTag.setImageResource(R.drawable.ic_reward_work_eight);
                break;
            case 5:
                ivTag.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                ivTag.setImageResource(R.drawable.ic_reward_work_nine);
                break;
            case 6:
                ivTag.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                ivTag.setImageResource(R.drawable.ic_reward_work_ten);
                break;
            default:
                String nu = "NO." + (position + 4);
                ivTag.setVisibility(View.GONE);
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(nu);
                break;
        }
    }
}
