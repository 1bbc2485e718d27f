/*
 * Shows one member avatar per row in img_head, falling back to the default avatar drawable.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.reward.MemberList;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RewardHeadAdapter extends ActionAdapter<MemberList, BaseViewHolder> {

    private Context context;

    public RewardHeadAdapter(Context context) {
        super(R.layout.item_reward_head);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberList item) {
        // The cast target comes from the layout; img_head must be an ImageView in
        // item_reward_head.
        ImageView imageView = helper.findView(R.id.img_head);
        // The URL goes through resizeLongEdgeUrl with 100 before loading. the_default_avatar is the
        // fallback.
        ImageLoader.loadImageWithPlaceholder(context, imageView, ImageUtils.resizeLongEdgeUrl(item.getHeadImageUrl(), 100), R.drawable.the_default_avatar);
    }
}
