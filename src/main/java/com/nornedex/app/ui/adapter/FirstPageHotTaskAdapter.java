/*
 * Binds tasks to two-column cards on the home page: a square cover, name and intro, where a tap
 * opens TaskDetailActivity with the task id under the key id. Card width and side margins are
 * recomputed on every bind from the row's adapter position. The cover's size is derived from the
 * card width, so the image request matches the square shown.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.Task;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FirstPageHotTaskAdapter extends ActionAdapter<Task, BaseViewHolder> {

    private Context context;

    public FirstPageHotTaskAdapter(Context context, List<Task> data) {
        super(R.layout.item_firstpage_hot_demand, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Task item) {

        // A null entry returns early and leaves the recycled holder's previous contents in place.
        if (item == null) return;

        LinearLayout container = holder.findView(R.id.container);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) container.getLayoutParams();
        layoutParams.width = SizeUtils.getScreenWidth() / 2;
        // Even positions get 15 dp on the left and 5 dp on the right, and odd positions the
        // reverse, so outer edges get 15 dp and the columns are 10 dp apart; this relies on even
        // positions landing in the left column.
        if (holder.getAdapterPosition() % 2 == 0) {
            layoutParams.leftMargin = SizeUtils.dp2px(context, 15);
            layoutParams.rightMargin = SizeUtils.dp2px(context, 5);

        } else {
            layoutParams.leftMargin = SizeUtils.dp2px(context, 5);
            layoutParams.rightMargin = SizeUtils.dp2px(context, 15);
        }
        container.setLayoutParams(layoutParams);

        ImageView imageView = holder.findView(R.id.iv_firstpage_demand_bg);
        ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        // The cover is a square 40 dp narrower than the card, e.g. a 540 px card on a 1080 px
        // screen, with 40 dp as 120 px, gives a 420 by 420 image.
        layoutParams1.width = layoutParams.width - SizeUtils.dp2px(context, 40);
        layoutParams1.height = layoutParams1.width;
        imageView.setLayoutParams(layoutParams1);

        // Height and width are equal here, so their order in the scale-and-crop call does not
        // change the requested size.
        String img = ImageUtils.scaleAndCropOSSImg(item.getImage(), layoutParams1.height, layoutParams1.width);
        ImageLoader.loadImageWithPlaceholder(context, imageView, img, R.drawable.default_cover);

        holder.setText(R.id.tv_firstpage_demand_name, item.getName());
        holder.setText(R.id.tv_firstpage_demand_intro, item.getIntro());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });

    }
}
