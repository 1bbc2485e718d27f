/*
 * Lists the user's task submissions with the task name, the submitted work, remaining days, the
 * deposit and a status. Sign, view and cancel buttons appear depending on the submission. View
 * opens the task detail and sign opens the contract detail. Cancel is passed to an optional
 * listener together with the submission id.
 */
package com.nornedex.app.ui.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.ApplyWork;
import com.nornedex.app.bean.Task;
import com.nornedex.app.ui.mine.MyContractDetailActivity;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的任务投稿适配器
 */
public class MineTaskApplyAdapter extends BaseQuickAdapter<ApplyWork, BaseViewHolder> {

    /**
     * Optional; it is set after construction and null-checked on click.
     */
    private OnApplyActionListener applyActionListener;

    public MineTaskApplyAdapter(@Nullable List<ApplyWork> data) {
        super(R.layout.item_mine_apply, data);
    }

    public void setApplyActionListener(OnApplyActionListener applyActionListener) {
        this.applyActionListener = applyActionListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApplyWork applyWork) {
        if (applyWork == null) {
            return;
        }

        Task task = applyWork.getTask();
        // A row whose apply record has no task is cleared and its buttons hidden.
        if (task == null) {
            helper.setText(R.id.tv_task_name, "");
            helper.setText(R.id.tv_apply_work, "");
            helper.setText(R.id.tv_task_time, "");
            helper.setText(R.id.tv_price, "");
            helper.setText(R.id.tv_status, "");
            helper.setGone(R.id.tv_sign, true);
            helper.setGone(R.id.tv_see, true);
            helper.setGone(R.id.tv_cancel, true);
            return;
        }

        helper.setText(R.id.tv_task_name, task.getName());
        // The work name falls back to an empty string when the work info or its name is missing,
        // leaving only the label.
        helper.setText(R.id.tv_apply_work, String.format("投稿作品：%s", (applyWork.getWorkInfo() != null && !TextUtils.isEmpty(applyWork.getWorkInfo().getName()) ? applyWork.getWorkInfo().getName() : "")));
        // Remaining days are inserted into the label; 3 days, for example, gives "剩余时间：3天".
        helper.setText(R.id.tv_task_time, String.format("剩余时间：%s天", task.getDays()));
        helper.setText(R.id.tv_price, String.valueOf(task.getDeposit()));

        // Sign shows only when the submission is unsigned and has a positive contract id, and view
        // shows only when isSigned is not 0. For example, isSigned 0, contractId 8 and selected 0
        // show sign and cancel but not view.
        helper.setGone(R.id.tv_sign, applyWork.getIsSigned() == 1 || applyWork.getContractId() <= 0);
        helper.setGone(R.id.tv_see, applyWork.getIsSigned() == 0);
        helper.setGone(R.id.tv_cancel, applyWork.getSelected() == 1); //已中标不能取消

        //任务状态
        //我的状态
        //中标状态
        TextView statusTv = helper.getView(R.id.tv_status);
        TextView cancelBtn = helper.getView(R.id.tv_cancel);
        // A task with status 1 reads as "in progress" whatever its selection. Otherwise the text
        // shows whether this submission won, in red if it did and grey if not.
        if (task.getStatus() == 1) {
            statusTv.setText("进行中");
            statusTv.setTextColor(getContext().getResources().getColor(R.color.background_red));
        } else {
            if (applyWork.getSelected() == 1) {
                statusTv.setText("已中标");
                statusTv.setTextColor(getContext().getResources().getColor(R.color.background_red));
            } else {
                statusTv.setText("未中标");
                statusTv.setTextColor(getContext().getResources().getColor(R.color.textColorForth));
            }
        }


        helper.getView(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDetailActivity.start(getContext(), task.getId(), task.getType());
            }
        });
        helper.getView(R.id.tv_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyContractDetailActivity.start(getContext(), applyWork.getContractId());
            }
        });
        // The listener receives the cancel view itself and the submission id, not the task id.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyActionListener != null) {
                    applyActionListener.onApplyAction(cancelBtn, applyWork.getId());
                }
            }
        });
    }

    public interface OnApplyActionListener {
        void onApplyAction(View v, int id);
    }
}
