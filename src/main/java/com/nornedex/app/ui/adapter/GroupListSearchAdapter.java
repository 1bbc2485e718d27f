/*
 * Binds group search results: a resized cover image, the group name and the intro text. A tap on
 * the row opens that group's detail page by its id.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.ui.group.GroupDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupListSearchAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {
    public GroupListSearchAdapter(@Nullable List<Group> data) {
        super(R.layout.item_group_list_search, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Group group) {

        ImageView ivGroupImage = holder.getView(R.id.group_image);

        // The cover URL goes through resizeLongEdgeUrl with 500, and the default cover shows until
        // it loads.
        String imageUrl = ImageUtils.resizeLongEdgeUrl(group.getHeadImage(), 500);
        ImageLoader.loadImageWithPlaceholder(getContext(), ivGroupImage, imageUrl, R.drawable.ic_default_cover);

        holder.setText(R.id.group_name, group.getName());
        // The view with the member_count id is given the group's intro text here, not a count.
        holder.setText(R.id.member_count, group.getIntro());

        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GroupDetailActivity.start(getContext(), group.getId());
            }
        });
    }
}
