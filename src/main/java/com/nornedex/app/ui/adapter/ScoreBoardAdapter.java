/*
 * Binds one scoreboard row per ScoreboardBean into item_score_board, showing the avatar, nickname,
 * total score and average score. The rank number comes from the holder's adapter position, not
 * from the bean, and the first three ranks get their own colors. A tap on the points text reaches
 * the registered OnUserClickListener only when the average-score text equals one fixed label
 * string. The listener then gets the row's current position and the bean's AvatarUser.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.ScoreboardBean;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ScoreBoardAdapter extends BaseQuickAdapter<ScoreboardBean, BaseViewHolder> {

    /**
     * Kept only to resolve color resources while binding.
     */
    private Context context;

    private OnUserClickListener listener;

    public ScoreBoardAdapter(Context context, @Nullable List<ScoreboardBean> data) {
        super(R.layout.item_score_board, data);
        this.context = context;
    }

    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScoreboardBean bean) {
        if (bean == null) {
            return;
        }
        ImageLoader.loadImage(getContext(),
                holder.getView(R.id.riv_autor), bean.getAvatarUser().getHeadImgUrl());
        TextView tvSerialNumber = holder.getView(R.id.tv_serial_number);
        TextView tvPoints = holder.getView(R.id.tv_points);

        // The shown rank is position plus one, so position 0 shows "1". Appending the empty string
        // turns the int into text, because setText with a plain int would be read as a string
        // resource id.
        tvSerialNumber.setText(holder.getBindingAdapterPosition()+1+"");

        // Positions 0, 1 and 2 each get a distinct rank color, and every later position shares one
        // default color. The colors follow the row's position, so a bean that moves is recolored
        // on its next bind.
        if (holder.getBindingAdapterPosition() == 0) {
            tvSerialNumber.setTextColor(context.getResources().getColor(R.color.app_color_FEBF26));
        } else if (holder.getBindingAdapterPosition() == 1) {
            tvSerialNumber.setTextColor(context.getResources().getColor(R.color.app_color_B7C8D4));
        } else if (holder.getBindingAdapterPosition() == 2) {
            tvSerialNumber.setTextColor(context.getResources().getColor(R.color.app_color_DEA47B));
        } else {
            tvSerialNumber.setTextColor(context.getResources().getColor(R.color.textColorForth));
        }

        // A completed bean shows its points in the secondary text color, and an unfinished one
        // shows them in the red color.
        if (bean.getCompleted()) {
            tvPoints.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
        } else {
            tvPoints.setTextColor(context.getResources().getColor(R.color.background_red));
        }

        holder.setText(R.id.tv_song_title, bean.getAvatarUser().getNickName())
                .setText(R.id.tv_all_score,bean.getAllScores())
                .setText(R.id.tv_points, bean.getAverageScore());

        // The position is read when the click happens, not captured at bind time, so it reflects
        // the row's place at that moment.
        tvPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap whose average-score text equals this exact label is forwarded; a
                // numeric score shows but ignores taps.
                if ("去打分".equals(bean.getAverageScore())) {
                    if (listener != null) {
                        listener.onUserClick(holder.getBindingAdapterPosition(),bean.getAvatarUser());
                    }
                }
            }
        });
    }

    /**
     * Callback for the points tap, receiving the row's adapter position and the AvatarUser of its
     * bean.
     */
    public interface OnUserClickListener {
        void onUserClick(int position,AvatarUser avatarUser);
    }
}
