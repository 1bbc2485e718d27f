/*
 * Binds each work to a card and adjusts the card's margins or width by its position, according to
 * the layout type given at construction. The card shows the work's cover image, like count, name
 * and author, and a tap on the card opens the player for that work's id.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Work;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SquareWorkAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {

    /**
     * Picks the sizing rule in convert: 0 and 2 set the left margin only, 1 sets width and left
     * margin, and 3 alternates margins between even and odd positions; any other value leaves the
     * params as they are.
     */
    private int layoutType;

    public SquareWorkAdapter(int layoutResId, @Nullable List<Work> data, int layoutType) {
        super(layoutResId, data);
        this.layoutType = layoutType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final Work work) {
        if (work == null) {
            return;
        }
        // Any exception thrown while binding is printed, and the rest of the row keeps whatever
        // the recycled view already showed.
        try {
            LinearLayout container = baseViewHolder.getView(R.id.layout_container);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
            if (layoutType == 0 || layoutType == 2) {
                // The first item gets a 16dp left margin and every later one 10dp, so only the
                // leading edge lines up with the screen padding.
                if (getItemPosition(work) == 0) {
                    params.leftMargin = SizeUtils.dp2px(getContext(), 16.0F);
                } else {
                    params.leftMargin = SizeUtils.dp2px(getContext(), 10.0F);
                }
            } else {
                if (layoutType == 1) {
                    // Every item except the last three is narrower than the screen by 105dp, and
                    // the last three take the full screen width. With 10 items, positions 0 to 6
                    // are narrowed and 7 to 9 are full width.
                    if (getItemPosition(work) < getItemCount() - 3) {
                        params.width = SizeUtils.getScreenWidth() - SizeUtils.dp2px(getContext(), 105.0F);
                    } else {
                        params.width = SizeUtils.getScreenWidth();
                    }
                    params.leftMargin = SizeUtils.dp2px(getContext(), 16.0F);
                } else if (layoutType == 3) {
                    // Even positions get 16dp left and 8dp right, and odd positions get 8dp left
                    // and 16dp right, so paired items have mirrored outer and inner gaps.
                    if (getItemPosition(work) % 2 == 0) {
                        params.leftMargin = SizeUtils.dp2px(getContext(), 16.0F);
                        params.rightMargin = SizeUtils.dp2px(getContext(), 8.0F);
                    } else {
                        params.leftMargin = SizeUtils.dp2px(getContext(), 8.0F);
                        params.rightMargin = SizeUtils.dp2px(getContext(), 16.0F);
                    }
                }
            }
            // The params object was changed in place; setting it back makes the view lay out with
            // the new values.
            container.setLayoutParams(params);
            ImageLoader.loadImage(getContext(), baseViewHolder.getView(R.id.iv_work_bg), work.getWorkBg());
            baseViewHolder.setText(R.id.tv_like_count, work.getLikeCount() + "");
            baseViewHolder.setText(R.id.tv_work_name, work.getName());
            final AvatarUser userInfo = work.getUserInfo();
            // When the work has no user info, the name and avatar views are not written.
            if (userInfo != null){
                baseViewHolder.setText(R.id.tv_user_name, work.getUserInfo().getNickName());
                ImageLoader.loadAvatar(getContext(), baseViewHolder.getView(R.id.iv_user_avatar), userInfo.getHeadImgUrl());
            }
            baseViewHolder.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(getContext(), work.getId());
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }


    }
}
