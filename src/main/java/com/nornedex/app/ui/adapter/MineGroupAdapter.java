/*
 * Binds each Group to a row with its cover image, name, intro and how many days it has existed.
 * Tapping a row opens the group detail screen for that group's id.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineGroupAdapter extends ActionAdapter<Group, BaseViewHolder> {

    private Context context;

    public MineGroupAdapter(Context context, List<Group> data) {
        super(R.layout.item_mine_group,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Group groupItem) {
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.group_image),groupItem.getHeadImage(),R.drawable.default_cover);
        holder.setText(R.id.group_name,groupItem.getName());
        holder.setText(R.id.group_intro,groupItem.getIntro());
        // The day count is inserted with %s, so a getDays() of 12 shows "已成立12天".
        holder.setText(R.id.group_created_time,String.format("已成立%s天",groupItem.getDays()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the groupItem of this bind, and each rebind replaces it,
                // so a recycled row always opens the group it currently shows.
                GroupDetailNewActivity.info(context,groupItem.getId());
            }
        });
    }
}
