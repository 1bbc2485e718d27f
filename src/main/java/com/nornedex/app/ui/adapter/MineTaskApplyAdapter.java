/*
 * Binds each Task the user applied to with the poster's avatar and name, task and work names,
 * apply time, like count, status and a selected badge. While the task has not ended, a give-up
 * button forwards the Task to the TaskCancelListener. Tapping the row starts TaskDetailActivity
 * with the task id as an extra.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Task;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineTaskApplyAdapter extends ActionAdapter<Task, BaseViewHolder> {

    private Context context;
    private TaskCancelListener taskCancelListener;


    public MineTaskApplyAdapter(Context context, List<Task> data, TaskCancelListener listener) {
        super(R.layout.item_mine_task_apply, data);
        this.context = context;
        this.taskCancelListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Task task) {
        // With a null context or task, binding stops and the recycled row keeps its old content.
        if (context == null || task == null) return;
        ImageLoader.loadAvatar(context, (ImageView) holder.findView(R.id.iv_user_head), task.getUserHeadImgUrl());
        holder.setText(R.id.tv_task_name, task.getName());
        holder.setText(R.id.tv_user_name, task.getUserNickName());
        holder.setText(R.id.tv_work_name, task.getWorkName());
        holder.setText(R.id.tv_apply_time, task.getCreateTime());
        int likeCount = task.getLikeCount();
        // A count of zero or less becomes empty text, so 0 shows blank and 4 shows "4".
        String likeCountText = likeCount > 0 ? likeCount + "" : "";

        TextView tvGiveUp = holder.findView(R.id.tv_give_up);
        holder.setText(R.id.tv_like_count, likeCountText);
        // Status text and give-up visibility are set together in both branches. An ended task
        // therefore never shows a give-up button, even on a recycled row.
        if (task.isEnded()) {
            holder.setText(R.id.tv_task_status, "已结束");
            tvGiveUp.setVisibility(View.GONE);

        } else {
            holder.setText(R.id.tv_task_status, "进行中");
            tvGiveUp.setVisibility(View.VISIBLE);
        }
        TextView tvAppliedChoose = holder.findView(R.id.tv_apply_choose);
        // The badge appears only for tasks whose isSelected() is true and is hidden otherwise, so
        // recycled rows don't keep it.
        if (task.isSelected()) {
            tvAppliedChoose.setVisibility(View.VISIBLE);
        } else {
            tvAppliedChoose.setVisibility(View.GONE);
        }
        //放弃参赛
        tvGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener supplied, the give-up tap is ignored.
                if (taskCancelListener != null) {
                    taskCancelListener.taskCancel(task);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                // The id is sent under the key "task_id_extra", so the detail screen has to read
                // that same key.
                intent.putExtra("task_id_extra", task.getId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Lets the host screen handle giving up a task; it receives the Task of the tapped row.
     */
    public interface TaskCancelListener {
        void taskCancel(Task task);
    }

}
