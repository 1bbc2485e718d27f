/*
 * Binds singing works into rows with the singer's avatar, name and creation time, a like toggle
 * and a circular audio player for the recording. Each bind builds a fresh Like from the work's
 * like id and id and passes it to InteractionApi.bindLikeToggle, so the like state comes from the
 * Work fields at bind time.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.AudioPlayerCircleView;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class PlayerBottomSingAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {

    private Context context;
    private List<Work> workList;

    public PlayerBottomSingAdapter(Context context, @Nullable List<Work> workList) {
        super(R.layout.item_player_bottom_sing, workList);
        this.context = context;
        this.workList = workList;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, Work w) {
        // getUserInfo and, further down, getSingResource are used without null checks, so each
        // work must carry both.
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) helper.getView(R.id.civ_sing_head), w.getUserInfo().getHeadImgUrl(), R.drawable.ic_default_avatar);
        helper.setText(R.id.tv_sing_user, w.getUserInfo().getUserName());
        helper.setText(R.id.tv_sing_time, w.getCreateTime());

        DrawableTextView dtvLike = helper.getView(R.id.dtv_sing_like);
        int likeCount = w.getLikeCount();
        // A count of zero or less shows an empty label instead of "0"; a count of 3 shows "3".
        if (likeCount <= 0) {
            dtvLike.setText("");
        } else {
            dtvLike.setText(likeCount + "");
        }
        Like like = new Like();
        like.setId(w.getLikeId());
        like.setTargetId(w.getId());
        // The work counts as already liked when its like id is above 0; 0 or less means not liked.
        InteractionApi.bindLikeToggle(dtvLike, 101, like, like.getId() > 0, null);

        AudioPlayerCircleView playerCircleView = helper.getView(R.id.audio_player);
        // Styles the player's background, loading colour and play and pause icons on every bind,
        // then gives it the recording content.
        playerCircleView.setBackgroundColor(context.getResources().getColor(R.color.translucent));
        playerCircleView.setLoadViewColor(context.getResources().getColor(R.color.textColorSecondary));
        playerCircleView.setPlayRes(R.drawable.icon_player_sing_play);
        playerCircleView.setPauseRes(R.drawable.icon_player_sing_pause);
        playerCircleView.setData(w.getSingResource().getContent());
    }
}
