/*
 * Binds ranked works with avatar, work name, nickname and like count, numbering the rows from 4
 * upward.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RankWorkAdapter extends ActionAdapter<TaskWork, BaseViewHolder> {

    private Context context;

    public RankWorkAdapter(Context context, List<TaskWork> data) {
        super(R.layout.item_rank_work, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskWork work) {
        // The rank label is the layout position plus 4, so the first row reads "4" and the third
        // reads "6".
        holder.setText(R.id.rank_no, "" + (holder.getLayoutPosition() + 4));
        ImageView avatar = holder.findView(R.id.user_head_image);
        ImageLoader.loadImageWithPlaceholder(context, avatar, work.getUserHeadImgUrl(), R.drawable.the_default_avatar);
        holder.setText(R.id.work_name, work.getName());
        holder.setText(R.id.user_nick_name, work.getUserNickName());
        // The like count is the figure shown in the vote column.
        holder.setText(R.id.vote_count, "" + work.getLikeCount());
    }
}
