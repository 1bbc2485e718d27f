/*
 * Lists the user's tasks with image, name, intro, deposit and time, plus a status line with a pay
 * or choose-applicant button depending on the task's state. updateStatus decides the status text,
 * its colour and which action button shows. Every button then reports to one listener given at
 * construction, passing the clicked view and the task. The listener uses the view to decide which
 * action was meant.
 */
package com.nornedex.app.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Task;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的任务适配器
 */
public class MineTaskAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    /**
     * May be null; each click handler checks it before calling.
     */
    private OnTaskActionListener taskActionListener;

    public MineTaskAdapter(@Nullable List<Task> data, OnTaskActionListener taskActionListener) {
        super(R.layout.item_mine_task, data);
        this.taskActionListener = taskActionListener;
    }

    /**
     * 更新任务流程状态
     */
    private void updateStatus(TextView statusTxt, TextView payTxt, TextView applyTxt, Task task) {
        // Both action buttons are hidden first so a recycled row never shows a stale one; at most
        // one is then shown. A status other than 1 shows "ended" in grey with neither button.
        // Status 1 with pay status 0 shows "waiting for payment" with the pay button. Status 1
        // with any other pay status shows "in progress" in red with the choose-applicant button.
        try {
            payTxt.setVisibility(View.GONE);
            applyTxt.setVisibility(View.GONE);

            int status = task.getStatus();
            int payStatus = task.getPayStatus(); //0未支付
            if (status != 1) {
                statusTxt.setText("已结束");
                statusTxt.setTextColor(getContext().getResources().getColor(R.color.textColorForth));
            } else {
                if (payStatus == 0) {
                    statusTxt.setText("等待支付");
                    statusTxt.setTextColor(getContext().getResources().getColor(R.color.blue_658a98));
                    payTxt.setVisibility(View.VISIBLE);
                } else {
                    statusTxt.setText("进行中");
                    statusTxt.setTextColor(getContext().getResources().getColor(R.color.background_red));
                    applyTxt.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception while setting the status is printed, and binding of the row continues.
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Task task) {
        if (task == null) {
            return;
        }

        ImageLoader.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_task_bg), task.getImage(), R.drawable.ic_default_cover);

        helper.setText(R.id.tv_task_name, task.getName());
        helper.setText(R.id.tv_task_intro, task.getIntro());
        // The deposit is shown as its plain string value.
        helper.setText(R.id.tv_price, String.valueOf(task.getDeposit()));
        helper.setText(R.id.tv_task_time, task.getCreateTime());

        TextView payTxt = helper.getView(R.id.tv_pay);
        TextView applyTxt = helper.getView(R.id.tv_choose_apply);
        TextView statusTxt = helper.getView(R.id.tv_task_status);
        // Runs after the three views are fetched, because it sets their visibility and the status
        // text.
        updateStatus(statusTxt, payTxt, applyTxt, task);


        // The cancel, view, edit, pay and apply buttons all share one callback; no row state is
        // changed here.
        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskActionListener != null) {
                    taskActionListener.onTaskAction(v, task);
                }
            }
        });
        helper.getView(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskActionListener != null) {
                    taskActionListener.onTaskAction(v, task);
                }
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskActionListener != null) {
                    taskActionListener.onTaskAction(v, task);
                }
            }
        });

        payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskActionListener != null) {
                    taskActionListener.onTaskAction(v, task);
                }
            }
        });
        applyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskActionListener != null) {
                    taskActionListener.onTaskAction(v, task);
                }
            }
        });

        helper.getView(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskActionListener != null) {
                    taskActionListener.onTaskAction(v, task);
                }
            }
        });
    }

    public interface OnTaskActionListener {
        void onTaskAction(View v, Task task);
    }
}
