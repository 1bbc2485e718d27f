/*
 * Shows hot group members as avatars cropped to 106 by 106, with an add button shown only for
 * users not yet followed. Tapping the row opens TheyActivity with the user's id under "userId". A
 * tap on the add button is only passed to the OnChildClickListener that the host supplied.
 * setReplace refills the same list and redraws it.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.GroupHotUser;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HotGroupUserAdapter extends BaseQuickAdapter<GroupHotUser, BaseViewHolder> {

    private Context context;
    /**
     * This may be null, and the add button then does nothing when tapped.
     */
    private OnChildClickListener childClickListener;

    public HotGroupUserAdapter(Context context, List<GroupHotUser> groupHotUsers, OnChildClickListener childClickListener) {
        super(R.layout.item_group_hot_member, groupHotUsers);
        this.context = context;
        this.childClickListener = childClickListener;
    }

    /**
     * Gets the tapped add view and the user bound to that row when the tap happened.
     */
    public interface OnChildClickListener{
        void childClick(View view, GroupHotUser user);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupHotUser groupHotUser) {

        // A null entry binds nothing, so the recycled holder keeps its last avatar and listeners.
        if (groupHotUser == null)
            return;
        ImageView iv_group_hot_member_bg = holder.findView(R.id.iv_group_hot_member_bg);
        String img = ImageUtils.scaleAndCropOSSImg(groupHotUser.getHeadImgUrl(), 106, 106);
        ImageLoader.loadImageWithPlaceholder(context, iv_group_hot_member_bg, img, R.drawable.the_default_avatar);

        // Both branches set the visibility so that a recycled holder never keeps another user's
        // follow state.
        if(groupHotUser.isFollowed()){
            holder.findView(R.id.iv_group_hot_member_add).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.iv_group_hot_member_add).setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, TheyActivity.class);
                intent.putExtra("userId",groupHotUser.getId());
                context.startActivity(intent);
            }
        });

       holder.findView(R.id.iv_group_hot_member_add).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (childClickListener != null)
                   childClickListener.childClick(v, groupHotUser);
           }
       });
    }

    /**
     * Clears and refills the adapter's current list in place and then redraws every row; a null
     * argument keeps the old items but still redraws.
     */
    public void setReplace(List<GroupHotUser> newData) {
        if (newData != null) {
            super.getData().clear();
            getData().addAll(newData);
        }
        notifyDataSetChanged();
    }
}
