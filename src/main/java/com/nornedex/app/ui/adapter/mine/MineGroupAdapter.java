/*
 * Shows the user's groups with cover, name, intro, member count and a divider, and opens a group's
 * detail screen when its row is tapped.
 */
package com.nornedex.app.ui.adapter.mine;

import android.text.TextUtils;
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

/**
 * 我的圈子适配器
 */
public class MineGroupAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    public MineGroupAdapter(@Nullable List<Group> data) {
        super(R.layout.item_mine_group, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Group group) {
        if (group == null) {
            return;
        }

        // The default cover drawable is passed to the loader as the placeholder for the group
        // image.
        ImageLoader.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_group_head), group.getHeadImage(), R.drawable.ic_default_cover);

        helper.setText(R.id.tv_group_name, group.getName());
        // An empty or null intro is replaced with a fixed placeholder text.
        helper.setText(R.id.tv_group_intro, TextUtils.isEmpty(group.getIntro()) ? "圈主很懒，啥也没写~" : group.getIntro());
        // The member count is inserted into a label; a count of 12, for example, gives "总人数：12人".
        helper.setText(R.id.tv_user_count, String.format("总人数：%s人", group.getMemberCount()));

        View line = helper.getView(R.id.view_line);
        // The divider is hidden only on the last row, so it separates rows without trailing after
        // the list.
        if (getItemPosition(group) == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.start(getContext(), group.getId());
            }
        });
    }
}
