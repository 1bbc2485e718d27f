/*
 * Binds hot group cards. A Group whose id is -1111 is bound as a tv_more card that opens
 * GroupListActivity. Any other group shows its name, cropped cover and join state, and opens
 * GroupDetailNewActivity with its id. On every bind, ActionHelper.handleJoinGroup wires the join
 * button, and a successful join that returns status 0 switches the card to the pending label. The
 * context must be an AppCompatActivity for that call.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.ui.group.GroupListActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundButton;

import java.util.List;

public class HotGroupListAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    private Context context;

    public HotGroupListAdapter(Context context, List<Group> groups) {
        super(R.layout.item_group_hot_circle, groups);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Group groupItem) {
        // A null entry returns before any view is touched, so the recycled holder keeps its last
        // content.
        if (groupItem == null)
            return;

        // The work container is made INVISIBLE, not GONE, so it still takes its space in the
        // layout next to tv_more.
        if (groupItem.getId() == -1111) {
            holder.findView(R.id.tv_more).setVisibility(View.VISIBLE);
            holder.findView(R.id.work_container).setVisibility(View.INVISIBLE);
        } else {
            holder.findView(R.id.work_container).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_more).setVisibility(View.GONE);

            holder.setText(R.id.tv_group_hot_circle_name, groupItem.getName());

            ImageView recommend_hot_circle_img = holder.findView(R.id.iv_group_hot_circle_bg);
            // The cover is cropped to 160 by 160 before it is loaded over default_cover.
            String img = ImageUtils.scaleAndCropOSSImg(groupItem.getHeadImage(), 160, 160);
            ImageLoader.loadImageWithPlaceholder(context, recommend_hot_circle_img, img, R.drawable.default_cover);

            // A joined group hides the add layout and shows a status label, which gets the first
            // text for join status 0 and the second text for any other value.
            if (groupItem.isJoined()) {
                holder.findView(R.id.layout_group_hot_circle_add).setVisibility(View.GONE);
                holder.findView(R.id.tv_group_hot_circle_joined).setVisibility(View.VISIBLE);

                if (groupItem.getJoinStatus() == 0) {
                    holder.setText(R.id.tv_group_hot_circle_joined, "审核中");
                } else {
                    holder.setText(R.id.tv_group_hot_circle_joined, "已加入");
                }

            } else {
                holder.findView(R.id.layout_group_hot_circle_add).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_group_hot_circle_joined).setVisibility(View.GONE);
            }
        }
        // This runs after the branch above on every bind, and it passes the item's current joined
        // flag and id.
        RoundButton roundButton = holder.findView(R.id.iv_group_hot_circle_add);
        ActionHelper.handleJoinGroup((AppCompatActivity) context, roundButton, groupItem.isJoined(), groupItem.getId(), new ActionHelper.ActionListener() {
            @Override
            public void onSuccess(CreateModel model) {
                // On success the button is shown again, and a returned status of 0 shows the same
                // pending label that a rebind with join status 0 would show; other statuses leave
                // the layout as it is here.
                holder.findView(R.id.iv_group_hot_circle_add).setVisibility(View.VISIBLE);
                if (model.getData() != null ) {
                    if (model.getData().getStatus() == 0) {
                        holder.findView(R.id.layout_group_hot_circle_add).setVisibility(View.GONE);
                        holder.findView(R.id.tv_group_hot_circle_joined).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_group_hot_circle_joined,"审核中");
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is checked again when the tap happens to choose the screen to open.
                if(groupItem.getId()==-1111){
                    Intent intent = new Intent(context, GroupListActivity.class);
                    context.startActivity(intent);
                }
                else {
                    Intent intent = new Intent(context, GroupDetailNewActivity.class);
                    intent.putExtra("id", groupItem.getId());
                    context.startActivity(intent);
                }
            }
        });
    }
}
