/*
 * Binds the works entered in one reward into a two-column grid of square cover cells. Each bind
 * sizes the cell and cover from the screen width and fills in the name, author, like count and
 * entry number. It then builds a vote for the work under the reward's id and wires it to the
 * like/liked button pair through ActionHelper. Taps on the avatar or nickname open the author's
 * page. A tap on the cover passes the whole item to WorkPlayIntentUtil.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundButton;

import java.util.List;

public class RewardWorkAdapter extends ActionAdapter<TaskWork, BaseViewHolder> {

    private Context context;
    /**
     * Only its id is read, as the task id of every vote, so it must not be null when rows bind.
     */
    private Reward reward;
    private List<TaskWork> data;

    public RewardWorkAdapter(Context context, Reward reward, List<TaskWork> data) {
        super(R.layout.item_reward_work, data);
        this.context = context;
        this.reward = reward;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskWork item) {

        LinearLayout containerLayout = helper.findView(R.id.container);
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) containerLayout.getLayoutParams();
        params.width = SizeUtils.getScreenWidth() / 2;
        // The first bind of a container view saves the layout's right margin in a tag keyed by
        // R.id.container. Even positions overwrite that margin with 10dp, so a recycled view moved
        // to an odd position reads the saved value back.
        if (containerLayout.getTag(R.id.container) == null) {
            containerLayout.setTag(R.id.container, params.rightMargin);
        }
        if ((helper.getAdapterPosition() % 2) == 0) {
            params.rightMargin = SizeUtils.dp2px(context, 10);
        } else {
            params.rightMargin = (Integer) containerLayout.getTag(R.id.container);
        }
        containerLayout.setLayoutParams(params);

        FrameLayout coverBox = helper.findView(R.id.cover_box);
        ViewGroup.LayoutParams coverParams = coverBox.getLayoutParams();
        // The cover box and the image are both squares of half the screen width, such as 540 x
        // 540px on a 1080px screen.
        coverParams.height = params.width;
        coverParams.width = params.width;
        coverBox.setLayoutParams(coverParams);

        ImageView imageView = helper.findView(R.id.image);
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        imageParams.height = params.width;
        imageParams.width = params.width;
        imageView.setLayoutParams(imageParams);

        ImageLoader.loadImageWithPlaceholder(context, helper.findView(R.id.image), item.getCoverImage(), R.drawable.default_cover);

        helper.setText(R.id.work_name, item.getName());
        helper.setText(R.id.user_nick_name, item.getUserNickName());
        helper.setText(R.id.like_count, item.getLikeCount() + "");
        helper.setText(R.id.apply_no, "#" + item.getWorkNo());

        ImageLoader.loadImageWithPlaceholder(context, helper.findView(R.id.user_head_image), item.getUserHeadImgUrl(), R.drawable.the_default_avatar);

        RoundButton btnLike = helper.findView(R.id.btn_like);
        RoundButton btnLiked = helper.findView(R.id.btn_liked);
        Like like = new Like();
        // The vote has value 1, targets the work and uses the reward as task. A like id above zero
        // passes the already-voted state to the helper.
        like.setId(item.getLikeId());
        like.setTargetId(item.getId());
        like.setVote(1);
        like.setTaskId(reward.getId());
        TextView likeCountTV = helper.findView(R.id.like_count);
        // The success listener is empty, so this adapter does nothing further after a vote
        // succeeds.
        ActionHelper.handleVoteAction(context, btnLike, btnLiked, likeCountTV, Like.TYPE.REWARD_VOTE, like, item.getLikeId() > 0, new ActionHelper.ActionListener() {
            @Override
            public void onSuccess(CreateModel model) {

            }
        });


        // The avatar and the nickname both open TheyActivity with the author's user id.
        helper.findView(R.id.user_head_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, TheyActivity.class);
                i.putExtra("userId", item.getUserId());
                context.startActivity(i);
            }
        });
        helper.findView(R.id.user_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, TheyActivity.class);
                i.putExtra("userId", item.getUserId());
                context.startActivity(i);
            }
        });
        // What the cover tap opens is decided by WorkPlayIntentUtil from the whole item.
        helper.findView(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkPlayIntentUtil.startPlayerOrReSing(context, item);
            }
        });
    }
}
