/*
 * Binds each Task of a search result to an item_task_search row and opens the task's detail screen
 * on tap. The row shows a blurred cover or a placeholder, the intro, a price or fixed label, the
 * remaining days, the applicant count and the type text. BaseQuickAdapter calls convert on every
 * bind, so each visibility branch sets both states explicitly and a recycled row never keeps the
 * previous task's visibility.
 */
package com.nornedex.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornedex.app.R;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.Work;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.view.AudioPlayingIcon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 搜索任务
 */
public class TaskSearchAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    public TaskSearchAdapter(@Nullable List<Task> data) {
        super(R.layout.item_task_search, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Task item) {
        // A null entry returns at once, so the recycled row keeps whatever it showed last.
        if (item == null) {
            return;
        }
        ConstraintLayout layoutContainer = helper.getView(R.id.layout_container);
        // TextUtils.isEmpty treats null and "" alike, so both fall to the local ph_cover
        // placeholder below.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.loadBlurredWithRadiusTint(getContext(), (ImageView) helper.getView(R.id.iv_task_bg), item.getImage()
                    , 25, 1, Color.LTGRAY);
        } else {
            ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.iv_task_bg), R.drawable.ph_cover);
        }
        helper.setText(R.id.tv_intro, item.getIntro());
        // Zero or a negative deposit shows the fixed label instead of a price. Any other value
        // goes through %s, so it prints as its own string form after the currency sign.
        if (item.getDeposit() <= 0) {
            helper.setText(R.id.tv_money, "公益");
        } else {
            helper.setText(R.id.tv_money, String.format("￥%s", item.getDeposit()));
        }

        /*剩余时间*/
        TextView tvRemainderTime = helper.getView(R.id.tv_remainder_time);
        // Only exactly zero hides the text. INVISIBLE keeps the view's space, so the other texts
        // do not shift between rows.
        if (item.getDays() == 0) {
            tvRemainderTime.setVisibility(View.INVISIBLE);
        } else {
            tvRemainderTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remainder_time, String.format("剩余%s天", item.getDays()));
        }

        /*参与人数*/
        TextView tvJoinedCount = helper.getView(R.id.tv_joined_count);
        // A count of zero hides the text the same way; for example, 3 shows as the formatted text
        // with 3 in it.
        if (item.getApplyCount() == 0) {
            tvJoinedCount.setVisibility(View.INVISIBLE);
        } else {
            tvJoinedCount.setVisibility(View.VISIBLE);
            tvJoinedCount.setText(String.format("已有%s人参加", item.getApplyCount()));
        }

        helper.setText(R.id.tv_task_type, item.getTypeString());

        AudioPlayingIcon audioWave = helper.getView(R.id.audio_wave);
        Work work = item.getWorkInfo();
        if (work != null) {
            if (work.isWithComposition() || work.isWithSing()) {
                audioWave.setVisibility(View.GONE);
            } else {
                audioWave.setVisibility(View.GONE);
            }
        } else {
            audioWave.setVisibility(View.GONE);
        }

        /*item 点击*/
        layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind and captures this row's item, so a
                // recycled row opens the task it now shows.
                TaskDetailActivity.start(getContext(), item.getId(), item.getType());
            }
        });
    }
}
