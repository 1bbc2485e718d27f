/*
 * Binds task cards that each have a compact and an expanded layout, with at most one card
 * expanded, tracked by expandPosition. Tapping a compact card toggles it as the expanded one and
 * redraws all rows. Tapping the expanded card opens TaskDetailActivity with only the task id. Both
 * layouts show the same image, name, intro and date parts, so each value is set on two views. A
 * deposit of zero or less shows a fixed label instead of the amount. setReplace swaps the whole
 * data set.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Task;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundFrameLayout;

import java.util.List;

public class TaskNewAdapter extends ActionAdapter<Task, BaseViewHolder> {

    private Context context;

    public TaskNewAdapter(Context context, List<Task> datas) {
        super(R.layout.item_task_new, datas);
        this.context = context;
    }

    /**
     * 展开项的下标
     */
    private int expandPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, final Task item) {
        if (item == null) {
            return;
        }

        RoundFrameLayout taskFl = helper.findView(R.id.layout_task);
        RoundFrameLayout taskExpandFl = helper.findView(R.id.layout_task_expand);
        // expandPosition holds a position, not a task, with -1 meaning none is expanded. Both
        // layouts get explicit visibility on each bind, so a recycled holder never shows both.
        if (expandPosition == getItemPosition(item)) {
            taskFl.setVisibility(View.GONE);
            taskExpandFl.setVisibility(View.VISIBLE);
        } else {
            taskFl.setVisibility(View.VISIBLE);
            taskExpandFl.setVisibility(View.GONE);
        }
        // 任务背景
        ImageView taskBg = helper.findView(R.id.iv_task_bg);
        // The image URL goes through ImageUtils with 400 and 400, and the result feeds both the
        // compact and expanded backgrounds.
        String image = ImageUtils.scaleAndCropOSSImg(item.getImage(), 400, 400);
        ImageLoader.loadImageWithPlaceholder(context, taskBg, image, R.drawable.src_resource_images_bg);
        // 任务展开背景图
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) helper.findView(R.id.iv_task_expand_bg), image, R.drawable.src_resource_images_bg);
        // 任务名称
        helper.setText(R.id.tv_task_name, item.getName());
        helper.setText(R.id.tv_task_expand_name, item.getName());
        // 任务简介
        helper.setText(R.id.tv_task_intro, item.getIntro());
        helper.setText(R.id.tv_task_expand_intro, item.getIntro());

        // Zero or fewer likes clear the text instead of showing "0".
        int likeCount = item.getLikeCount();
        // Zero likes clear the text.
        if (likeCount > 0) {
            helper.setText(R.id.tv_task_like, "" + likeCount);
        } else {
            helper.setText(R.id.tv_task_like, "");
        }
        // Takes the text before the first space and splits it on "-". For "YYYY-MM-DD hh:mm",
        // index 1 is MM and index 2 is DD. A time without a space leaves the date views as they
        // were. A date with fewer than three parts throws ArrayIndexOutOfBoundsException, which
        // the catch prints.
        try {
            String createTime = item.getCreateTime();
            if (!TextUtils.isEmpty(createTime) && createTime.contains(" ")) {
                String date = createTime.substring(0, createTime.indexOf(" "));
                String[] split = date.split("-");
                helper.setText(R.id.tv_task_time_day, split[2]);
                helper.setText(R.id.tv_task_time_expand_day, split[2]);
                helper.setText(R.id.tv_task_time_month, split[1]);
                helper.setText(R.id.tv_task_time_expand_month, split[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 用户头像
        ImageLoader.loadImageWithPlaceholder(context, ((ImageView) helper.findView(R.id.iv_task_user_head)), item.getUserHeadImgUrl(), R.drawable.the_default_avatar);
        // 用户昵称
        helper.setText(R.id.tv_task_user_name, item.getUserNickName());
        // 托管钱数
        helper.setText(R.id.tv_task_money, item.getDeposit() <= 0 ? "公益" : String.format("托管金额：%s元", item.getDeposit()));

        // 任务伸缩点击事件
        helper.findView(R.id.layout_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expanded position again collapses it; any other position becomes the
                // expanded one. A full redraw is used so the previously expanded row also switches
                // back.
                if (expandPosition ==  getItemPosition(item)) {
                    expandPosition = -1;
                } else {
                    expandPosition = getItemPosition(item);
                }
                TaskNewAdapter.this.notifyDataSetChanged();
            }
        });

        helper.findView(R.id.layout_task_expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });

        helper.findView(R.id.iv_task_user_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", item.getUserId());
                context.startActivity(intent);
            }
        });


        DrawableTextView drawableTextView = helper.findView(R.id.tv_task_like);
        Like like = new Like();
        like.setTargetId(item.getId());
        like.setTaskId(item.getId());
        like.setId(item.getLikeId());
        // The like flag is true only when the task carries a positive like id.
        ActionHelper.handleTaskLikeAction(context, drawableTextView, Like.TYPE.TASK, like, like.getId() > 0 ? true : false);


    }

    /**
     * A null list keeps the current rows but still notifies. Otherwise the list from getData is
     * cleared and refilled. expandPosition is left as is, so the same position stays expanded
     * after a swap.
     */
    public void setReplace(List<Task> list) {
        if (list != null) {
            super.getData().clear();
            this.getData().addAll(list);
        }
        this.notifyDataSetChanged();
    }
}
