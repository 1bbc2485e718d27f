/*
 * Binds each task to a card showing a blurred cover, name, deposit or a fixed label, days
 * remaining, entrant count and type. A tap on the card opens the task's detail screen with its id
 * and type. Only the first card gets extra top spacing.
 */
package com.nornedex.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.Work;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.AudioPlayingIcon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    public TaskListAdapter(@Nullable List<Task> data) {
        super(R.layout.item_task_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final Task task) {
        if (task == null) {
            return;
        }
        ConstraintLayout containerLayout = baseViewHolder.getView(R.id.layout_container);
        // The first card gets a 15dp top margin and the others 0. Setting 0 explicitly matters
        // because a recycled view may still carry the first card's margin.
        if (getItemPosition(task) == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) containerLayout.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(getContext(), 15.0F);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) containerLayout.getLayoutParams();
            params.topMargin = 0;
        }

        if (!TextUtils.isEmpty(task.getImage())) {
            // The background is blurred with radius 25 and tinted LTGRAY. A task with no image shows
            // the placeholder cover.
            ImageLoader.loadBlurredWithRadiusTint(getContext(), baseViewHolder.getView(R.id.iv_task_bg), task.getImage(), 25, 1, Color.LTGRAY);
        } else {
            ImageLoader.loadResourceImage(getContext(), baseViewHolder.getView(R.id.iv_task_bg), R.drawable.ph_cover);
        }
        baseViewHolder.setText(R.id.tv_intro, task.getName());
        // A zero or negative deposit shows a fixed label instead of an amount. Otherwise the
        // amount is formatted after a "￥" sign, so 50 shows as "￥50".
        if (task.getDeposit() <= 0) {
            baseViewHolder.setText(R.id.tv_money, "公益");
        } else {
            baseViewHolder.setText(R.id.tv_money, String.format("￥%s", task.getDeposit()));
        }

        TextView tvRemainderTime = baseViewHolder.getView(R.id.tv_remainder_time);
        // INVISIBLE keeps the card's layout stable when there is nothing to show. Only an exact 0
        // hides the text; any other value, negative ones included, is shown as a day count.
        if (task.getDays() == 0) {
            tvRemainderTime.setVisibility(View.INVISIBLE);
        } else {
            tvRemainderTime.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_remainder_time, String.format("剩余%s天", task.getDays()));
        }
        TextView tvJoinedCount = baseViewHolder.getView(R.id.tv_joined_count);
        // As with the days, a count of exactly 0 hides the label but keeps its space.
        if (task.getApplyCount() == 0) {
            tvJoinedCount.setVisibility(View.INVISIBLE);
        } else {
            tvJoinedCount.setVisibility(View.VISIBLE);
            tvJoinedCount.setText(String.format("已有%s人参加", task.getApplyCount()));
        }
        baseViewHolder.setText(R.id.tv_task_type, task.getTypeString());
        AudioPlayingIcon audioPlayingIcon = baseViewHolder.getView(R.id.audio_wave);
        Work workInfo = task.getWorkInfo();
        if (workInfo != null) {
            if (workInfo.isWithComposition() || workInfo.isWithSing()) {
                audioPlayingIcon.setVisibility(View.GONE);
            } else {
                audioPlayingIcon.setVisibility(View.GONE);
            }
        } else {
            audioPlayingIcon.setVisibility(View.GONE);
        }
        ConstraintLayout layoutContainer = baseViewHolder.getView(R.id.layout_container);
        layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the id and the type, so the detail screen receives the task's kind
                // along with which task it is.
                TaskDetailActivity.start(getContext(), task.getId(), task.getType());
            }
        });

    }
}
