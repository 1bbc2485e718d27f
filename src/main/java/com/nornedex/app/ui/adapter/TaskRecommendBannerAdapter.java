/*
 * Feeds a banner view whose pages each hold a list of recommended tasks, laid out in three fixed
 * slots from item_task_recommed. bindData fills slots 0, 1 and 2 from the first three list entries
 * and hides any slot that has no entry; entries beyond the third are not shown. Each filled slot
 * shows the poster's avatar, title, intro, nickname and money. Its click opens TaskDetailActivity
 * through goToTaskDetailActivity with that entry's id.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.originality.Recomment;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.view.MyVerticalTextView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

/**
 * The page data type is itself a list, so one banner page carries a group of up to three tasks.
 */
public class TaskRecommendBannerAdapter extends BaseBannerAdapter<List<Recomment>> {

    /**
     * Kept from construction and used both for image loading and for starting the detail activity
     * from click handlers.
     */
    private Context context;

    public TaskRecommendBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_task_recommed;
    }

    @Override
    protected void bindData(BaseViewHolder<List<Recomment>> holder, final List<Recomment> data, int position, int pageSize) {
        // A null page returns before any slot is touched. An empty list instead reaches every else
        // branch and hides all three slots.
        if (data == null)
            return;
        if (data.size() > 0) {
            final Recomment task = data.get(0);
            // Visibility is set to VISIBLE explicitly because a reused holder may have had this
            // slot hidden by an earlier, shorter page.
            holder.findViewById(R.id.layout_task_recommend_0).setVisibility(View.VISIBLE);
            ImageView iv_user_head = holder.findViewById(R.id.iv_user_head_0);
            // The avatar URL goes through resizeLongEdgeUrl with size 50 before it is loaded as a
            // circle.
            ImageLoader.loadAvatar(context, iv_user_head, ImageUtils.resizeLongEdgeUrl(task.getHeadImageUrl(), 50));
            holder.setText(R.id.tv_task_name_0, task.getTitle());
            MyVerticalTextView tv_task_intro = holder.findViewById(R.id.tv_task_intro_0);
            tv_task_intro.setText(task.getIntro());
            MyVerticalTextView tv_user_name = holder.findViewById(R.id.tv_user_name_0);
            tv_user_name.setText(task.getNikeName());
            // Concatenating with "" turns the money value into display text without formatting,
            // e.g. 88 shows as "88".
            holder.setText(R.id.tv_task_money_0, task.getMoney() + "");
            // task is final so the listener captures this slot's own entry. Each bind replaces the
            // previous listener on the slot.
            holder.findViewById(R.id.layout_task_recommend_0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTaskDetailActivity(context, task.getId());
                }
            });
        } else {
            holder.findViewById(R.id.layout_task_recommend_0).setVisibility(View.GONE);
        }

        if (data.size() > 1) {
            final Recomment task = data.get(1);
            holder.findViewById(R.id.layout_task_recommend_1).setVisibility(View.VISIBLE);
            ImageView iv_user_head = holder.findViewById(R.id.iv_user_head_1);
            ImageLoader.loadAvatar(context, iv_user_head, ImageUtils.resizeLongEdgeUrl(task.getHeadImageUrl(), 50));
            holder.setText(R.id.tv_task_name_1, task.getTitle());
            MyVerticalTextView tv_task_intro = holder.findViewById(R.id.tv_task_intro_1);
            tv_task_intro.setText(task.getIntro());
            MyVerticalTextView tv_user_name = holder.findViewById(R.id.tv_user_name_1);
            tv_user_name.setText(task.getNikeName());
            holder.setText(R.id.tv_task_money_1, task.getMoney() + "");
            holder.findViewById(R.id.layout_task_recommend_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTaskDetailActivity(context, task.getId());
                }
            });
        } else {
            holder.findViewById(R.id.layout_task_recommend_1).setVisibility(View.GONE);
        }

        if (data.size() > 2) {
            final Recomment task = data.get(2);
            holder.findViewById(R.id.layout_task_recommend_2).setVisibility(View.VISIBLE);
            ImageView iv_user_head = holder.findViewById(R.id.iv_user_head_2);
            ImageLoader.loadAvatar(context, iv_user_head, ImageUtils.resizeLongEdgeUrl(task.getHeadImageUrl(), 50));
            holder.setText(R.id.tv_task_name_2, task.getTitle());
            MyVerticalTextView tv_task_intro = holder.findViewById(R.id.tv_task_intro_2);
            tv_task_intro.setText(task.getIntro());
            MyVerticalTextView tv_user_name = holder.findViewById(R.id.tv_user_name_2);
            tv_user_name.setText(task.getNikeName());
            holder.setText(R.id.tv_task_money_2, task.getMoney() + "");
            holder.findViewById(R.id.layout_task_recommend_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTaskDetailActivity(context, task.getId());
                }
            });
        } else {
            holder.findViewById(R.id.layout_task_recommend_2).setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same "task_id_extra" key as the rank list when opening TaskDetailActivity.
     */
    private void goToTaskDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("task_id_extra", id);
        context.startActivity(intent);
    }
}
