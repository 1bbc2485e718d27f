/*
 * Binds each Group to an item_main_group_info row that shows its head image as an avatar and its
 * name. Tapping the row container opens the group's detail screen with its id. The Context given
 * to the constructor is kept and used both for image loading and for starting that screen.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.ui.group.GroupDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupMainAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {
    private Context context;

    public GroupMainAdapter(Context context, @Nullable List<Group> data) {
        super(R.layout.item_main_group_info, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Group item) {
        // A row is left as inflated, with no image, text or click listener, when the adapter has
        // no context or the item is null.
        if (context == null || item == null) {
            return;
        }

        ImageView ivGroupImg = helper.getView(R.id.iv_group_img);
        ImageLoader.loadAvatar(context, ivGroupImg, item.getHeadImage());

        helper.setText(R.id.tv_group_name, item.getName());

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.start(context, item.getId());
            }
        });

    }


}
