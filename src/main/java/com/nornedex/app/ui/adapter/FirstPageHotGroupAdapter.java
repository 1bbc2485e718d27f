/*
 * Binds hot groups to cards in the home page's staggered grid: cover image, name, member and
 * active counts, intro and a join button. Each card is widened to nearly the full screen width.
 * The join button's state and click go to ActionHelper with the group's joined flag and id, and
 * tapping the card opens GroupDetailNewActivity with the group id under the key id.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Group;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundRelativeLayout;

import java.util.List;

public class FirstPageHotGroupAdapter extends ActionAdapter<Group, BaseViewHolder> {

    private Context context;

    public FirstPageHotGroupAdapter(Context context, List<Group> data) {
        super(R.layout.item_firstpage_hot_group, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Group item) {

        // A null entry returns early, leaving the recycled holder showing whatever it last bound.
        if (item == null) return;

        RoundRelativeLayout roundRelativeLayout = holder.findView(R.id.container);
        // The cast requires the list to use a StaggeredGridLayoutManager; the card is the screen
        // width less 74 dp, e.g. if 74 dp is 222 px on a 1080 px screen, the card is 858 px wide.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) roundRelativeLayout.getLayoutParams();
        layoutParams.width = SizeUtils.getScreenWidth() - SizeUtils.dp2px(context, 74);
        roundRelativeLayout.setLayoutParams(layoutParams);

        ImageView imageView = holder.findView(R.id.iv_hot_group_bg);
        // The cover is requested through ImageUtils scaled and cropped to 176 by 176, with the
        // default cover as placeholder.
        String img = ImageUtils.scaleAndCropOSSImg(item.getHeadImage(), 176, 176);
        ImageLoader.loadImageWithPlaceholder(context, imageView, img, R.drawable.default_cover);

        holder.setText(R.id.tv_hot_group_name, item.getName());
        // Counts are concatenated into a String, so setText shows the number as text instead of
        // treating the int as a string resource id.
        holder.setText(R.id.tv_hot_group_user_count, "" + item.getMemberCount());
        holder.setText(R.id.tv_hot_group_active_count, "" + item.getActiveCount());
        holder.setText(R.id.tv_hot_group_intro, item.getIntro());
        ImageView ivHotGroupJoin = holder.findView(R.id.iv_hot_group_join);
        ActionHelper.handleJoinGroup(context, ivHotGroupJoin, item.isJoined(), item.getId());

        roundRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroupDetailNewActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
    }
}
