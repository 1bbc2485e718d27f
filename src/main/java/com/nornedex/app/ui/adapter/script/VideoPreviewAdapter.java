/*
 * Binds a ranked list of dubbing entries. Each row shows its 1-based rank, a rank-based colour and
 * icon, the author's avatar and nickname, and the play count. Tapping a row opens the review
 * screen, passing the entry serialized to JSON.
 */
package com.nornedex.app.ui.adapter.script;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.ui.script.VideoReviewActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.google.gson.GsonBuilder;

import java.util.List;

public class VideoPreviewAdapter extends BaseQuickAdapter<ScreenPlayDubbingList, BaseViewHolder> {
    public VideoPreviewAdapter(@Nullable List<ScreenPlayDubbingList> data) {
        super(R.layout.item_video_preview, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScreenPlayDubbingList item) {
        TextView tvNumber = holder.getView(R.id.tv_number);
        ImageView groupImage = holder.getView(R.id.group_image);
        ImageView imageLevel = holder.getView(R.id.image_level);
        // The rank is the binding position plus one, e.g. position 0 shows "1".
        tvNumber.setText(holder.getBindingAdapterPosition() + 1 + "");

        // The first three positions each get their own colour and icon, and all others share a
        // default. Every branch sets both values, so a recycled holder never keeps an earlier
        // rank's style.
        switch (holder.getBindingAdapterPosition()) {
            case 0:
                tvNumber.setTextColor(getContext().getResources().getColor(R.color.app_color_FEBF26));
                imageLevel.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_play_gold));
                break;
            case 1:
                tvNumber.setTextColor(getContext().getResources().getColor(R.color.app_color_B7C8D4));
                imageLevel.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_play_silver));
                break;
            case 2:
                tvNumber.setTextColor(getContext().getResources().getColor(R.color.app_color_DEA47B));
                imageLevel.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_play_copper));
                break;
            default:
                tvNumber.setTextColor(getContext().getResources().getColor(R.color.textColorForth));
                imageLevel.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_play_other));
                break;
        }
        // Without an author the default cover image and an empty name are set, replacing any
        // recycled values.
        if (item.getUserInfo() != null) {
            ImageLoader.loadImageWithPlaceholder(getContext(), groupImage, item.getUserInfo().getHeadImgUrl(), R.drawable.ic_default_cover);
            holder.setText(R.id.user_name, item.getUserInfo().getNickName());
        } else {
            groupImage.setImageResource(R.drawable.ic_default_cover);
            holder.setText(R.id.user_name, "");
        }
        // The play count is shown as a plain number, without the shortening used in the script
        // list.
        holder.setText(R.id.member_count, item.getPlayCount() + "");

        // A new listener is set on every bind, so it captures this row's item rather than one from
        // an earlier bind.
        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is serialized with Gson and passed as JSON together with a fixed flag
                // value.
                VideoReviewActivity.startWithJsonAndFlag(getContext(), new GsonBuilder().create().toJson(item), 99);
            }
        });

    }
}
