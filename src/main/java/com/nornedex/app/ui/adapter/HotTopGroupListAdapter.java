/*
 * Binds group items into square tiles, each with a cover cropped to 200x200, the group name, and a
 * tap that opens the group detail screen with the group id. Every tile gets a 15dp left margin,
 * and only the last tile also gets a 15dp right margin. setReplace swaps the adapter's list
 * contents in place and redraws.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HotTopGroupListAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {
    private Context context;
    private List<Group> data;

    public HotTopGroupListAdapter(Context context, List<Group> data) {
        super(R.layout.item_group_hot_circle_top, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Group item) {
        if (null == item) return;

        LinearLayout ll_container = holder.findView(R.id.work_container);
        RecyclerView.LayoutParams ps = (RecyclerView.LayoutParams) ll_container.getLayoutParams();
        int width = SizeUtils.getScreenWidth();
        // Four 15dp gaps are taken from the screen width and the rest is split into three equal
        // sides; for example, if dp2px turns 60dp into 180px on a 1080px screen, each tile is
        // (1080 - 180) / 3 = 300px square.
        ps.width = (width - SizeUtils.dp2px(context, 15 * 4)) / 3;
        ps.height = (width - SizeUtils.dp2px(context, 15 * 4)) / 3;
        ps.leftMargin = SizeUtils.dp2px(context, 15);
        // The last position is checked against the list given to the constructor. Other positions
        // are reset to 0 because recycled holders keep the margin from their previous item.
        if (holder.getAdapterPosition() == data.size() - 1) {
            ps.rightMargin = SizeUtils.dp2px(context, 15);
        } else {
            ps.rightMargin = 0;
        }
        ll_container.setLayoutParams(ps);

        ImageView iv_bg = holder.findView(R.id.tv_group_hot_circle_top_bg);
        String coverImage = ImageUtils.scaleAndCropOSSImg(item.getHeadImage(), 200, 200);
        ImageLoader.loadImageWithPlaceholder(context, iv_bg, coverImage, R.drawable.default_cover);

        holder.setText(R.id.tv_group_hot_circle_top_name, item.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_detail = new Intent(context, GroupDetailNewActivity.class);
                intent_detail.putExtra("id", item.getId());
                context.startActivity(intent_detail);
            }
        });
    }

    /**
     * A null list leaves the contents as they are, but the full refresh still runs.
     */
    public void setReplace(List<Group> data) {
        if (data != null) {
            super.getData().clear();
            super.getData().addAll(data);
        }
        notifyDataSetChanged();
    }
}
