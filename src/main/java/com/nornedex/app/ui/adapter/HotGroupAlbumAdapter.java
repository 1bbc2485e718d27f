/*
 * Shows group album posts as cards: a media image cropped to 216 by 216, an avatar cropped to 82
 * by 82, the poster's name, time and text, and like and comment counts that show as empty when
 * zero. Tapping a card opens GroupDetailNewActivity with the post's group id under the "id" extra.
 * setReplace refills the adapter's existing list and redraws it.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HotGroupAlbumAdapter extends ActionAdapter<GroupAlbum, BaseViewHolder> {

    private Context context;

    public HotGroupAlbumAdapter(Context context, List<GroupAlbum> groupAlbums) {
        super(R.layout.item_group_hot_play_circle,groupAlbums);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupAlbum groupAlbum) {
        // A null entry binds nothing and leaves the recycled holder as it was.
        if (groupAlbum == null)
            return;
        ImageView play_circle_bg = holder.findView(R.id.iv_group_hot_play_circle_bg);
        String img = ImageUtils.scaleAndCropOSSImg(groupAlbum.getMedia(), 216, 216);
        ImageLoader.loadImageWithPlaceholder(context, play_circle_bg, img, R.drawable.src_resource_images_bg);

        ImageView iv_group_hot_play_img = holder.findView(R.id.iv_group_hot_play_img);
        String img_avatar = ImageUtils.scaleAndCropOSSImg(groupAlbum.getHeadImgUrl(), 82, 82);
        ImageLoader.loadImageWithPlaceholder(context, iv_group_hot_play_img, img_avatar, R.drawable.the_default_avatar);

        holder.setText(R.id.tv_group_hot_play_circle_name, groupAlbum.getNickName());
        holder.setText(R.id.tv_group_hot_play_circle_time, groupAlbum.getCreateTime());
        holder.setText(R.id.tv_group_hot_play_circle_intro, groupAlbum.getContent());

        // Zero shows as empty text, not "0"; both branches write the text so that recycled holders
        // are overwritten.
        if (groupAlbum.getLikeCount() == 0) {
            holder.setText(R.id.iv_group_hot_play_circle_like, "");
        } else {
            holder.setText(R.id.iv_group_hot_play_circle_like, groupAlbum.getLikeCount() + "");
        }
        if (groupAlbum.getCommentCount() == 0) {
            holder.setText(R.id.iv_group_hot_play_circle_comment, "");
        } else {
            holder.setText(R.id.iv_group_hot_play_circle_comment, groupAlbum.getCommentCount() + "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroupDetailNewActivity.class);
                intent.putExtra("id",groupAlbum.getGroupId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Clears and refills the adapter's current list rather than swapping in a new list object, so
     * any other holder of that list sees the new items. A null argument keeps the old items but
     * still forces a full redraw. For example, with 3 old items and 5 new ones, the list ends with
     * the 5 and every row is rebound.
     */
    public void setReplace(List<GroupAlbum> newData) {
        if (newData != null) {
            super.getData().clear();
            getData().addAll(newData);
        }
        notifyDataSetChanged();
    }
}
