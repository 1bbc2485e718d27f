/*
 * Lists re-sung works with the singer's avatar and name, the creation time, a like button and a
 * play/pause toggle. Playing state lives on each Work's isPlaying flag: a bind shows the pause
 * button for a playing item and the play button otherwise. Tapping play starts the work, clears
 * the flag on every item of the list given to the constructor, and redraws the last row that had
 * it. It then sets this item's flag and swaps its buttons in place. Tapping pause toggles the
 * player and clears the item's flag.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Work;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ResingAdapter extends ActionAdapter<Work, BaseViewHolder> {

    private Context context;

    private List<Work> items;

    public ResingAdapter(Context context, List<Work> items) {
        super(R.layout.item_resing, items);
        this.context = context;
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Work item) {

        ImageView head = helper.findView(R.id.civ_cover);
        // getUserInfo must be non-null, or binding throws.
        ImageLoader.loadImageWithPlaceholder(context, head, item.getUserInfo().getHeadImgUrl(), R.drawable.the_default_avatar);
        helper.setText(R.id.tv_comment_user, item.getUserInfo().getNickName());
        helper.setText(R.id.tv_comment_time, item.getCreateTime());

        DrawableTextView textView = helper.findView(R.id.btn_like);
        textView.setText("" + item.getLikeCount());

        // 点赞
        Like like = new Like();
        like.setId(item.getLikeId());
        like.setTargetId(item.getId());
        // A likeId above 0 counts as already liked; the Like built here carries the like id and
        // uses the work id as its target.
        ActionHelper.handleLikeAction(context, textView, Like.TYPE.WORK, like, like.getId() > 0);

        if (item.isPlaying()) {
            helper.findView(R.id.pause_btn).setVisibility(View.VISIBLE);
            helper.findView(R.id.play_btn).setVisibility(View.GONE);
        } else {
            helper.findView(R.id.pause_btn).setVisibility(View.GONE);
            helper.findView(R.id.play_btn).setVisibility(View.VISIBLE);
        }

        helper.findView(R.id.play_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerManager.play(item.transToMusic());
                int index = -1;
                // Scans the whole list without stopping early, so index ends at the last playing
                // item found, or stays -1 if none was found.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isPlaying()) {
                        items.get(i).setPlaying(false);
                        index = i;
                    }
                }
                //更新position。
                notifyItemChanged(index);
                //更新直接播放的isPlay
                item.setPlaying(true);
                // The buttons are switched directly rather than through a notify call, so the
                // tapped row updates at once without being rebound.
                helper.findView(R.id.pause_btn).setVisibility(View.VISIBLE);
                helper.findView(R.id.play_btn).setVisibility(View.GONE);
            }
        });

        helper.findView(R.id.pause_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerManager.playPause();
                // The item's playing flag is cleared along with the buttons.
                item.setPlaying(false);
                helper.findView(R.id.pause_btn).setVisibility(View.GONE);
                helper.findView(R.id.play_btn).setVisibility(View.VISIBLE);
            }
        });
    }
}
