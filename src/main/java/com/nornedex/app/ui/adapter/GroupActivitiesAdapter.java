/*
 * Binds each GroupActivite to item_group_active: a background image, with default_cover as the
 * placeholder, plus its intro, time and address texts.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.GroupActivite;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupActivitiesAdapter extends BaseQuickAdapter<GroupActivite, BaseViewHolder> {
    private Context context;

    public GroupActivitiesAdapter(Context context, List<GroupActivite> data) {
        super(R.layout.item_group_active, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupActivite item) {
        // A null item returns before any view is touched, so the holder keeps whatever it showed
        // last.
        if (item == null) {
            return;
        }

        ImageView iv_all = holder.findView(R.id.background);
        ImageLoader.loadImageWithPlaceholder(context, iv_all, item.getActivityBg(), R.drawable.default_cover);

        holder.setText(R.id.tv_group_active_intro, item.getActivityIntro());
        holder.setText(R.id.tv_group_active_time, item.getActivityTime());
        holder.setText(R.id.tv_group_active_address, item.getActivityAddress());

    }

}
