/*
 * Draws a horizontal list of numbered process steps joined by connector lines. Steps up to the
 * checked one appear selected, the checked step gets a red rounded badge, and later steps appear
 * unselected. Each row's style is derived from the data list by scanning the earlier items, not
 * from the order rows are bound. View tags store the original margin and the original text colors
 * and background, so a recycled view can be restored to its layout defaults.
 */
package com.nornedex.app.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskProcessBean;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TaskProcessAdapter extends BaseQuickAdapter<TaskProcessBean, BaseViewHolder>{
    /**
     * True while no step before the one being bound is checked. Steps before the checked step
     * render selected, and later ones unselected, regardless of the order rows are bound.
     */
    private boolean noCheckedStep = true;
    public TaskProcessAdapter(@Nullable List<TaskProcessBean> data) {
        super(R.layout.item_task_process_step, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TaskProcessBean taskProcessBean) {
        if (taskProcessBean == null) {
            return;
        }
        TextView tvStep = baseViewHolder.getView(R.id.tv_task_step);
        TextView tvStepName = baseViewHolder.getView(R.id.tv_task_step_name);
        ImageView ivStepLine = baseViewHolder.getView(R.id.iv_step_line);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvStepName.getLayoutParams();
        // The layout's original left margin is saved once per view before any change, so later
        // rows can restore it after the view has been used for position 0.
        if (tvStepName.getTag(R.id.tv_task_step_name) == null) {
            tvStepName.setTag(R.id.tv_task_step_name, params.leftMargin);
        }
        // Only the first step gets a 16dp left margin. Every other step restores the saved
        // original.
        if (getItemPosition(taskProcessBean) == 0) {
            params.leftMargin = SizeUtils.dp2px(getContext(), 16.0F);
            tvStepName.setLayoutParams(params);
        } else {
            params.leftMargin = (Integer) tvStepName.getTag(R.id.tv_task_step_name);
            tvStepName.setLayoutParams(params);
        }

        // The last step has no connector after it.
        if(getItemPosition(taskProcessBean) == getItemCount() - 1) {
            ivStepLine.setVisibility(View.GONE);
        } else {
            ivStepLine.setVisibility(View.VISIBLE);
        }
        // The badge number is the bean's id, not its position in the list.
        tvStep.setText(String.valueOf(taskProcessBean.getId()));
        tvStepName.setText(taskProcessBean.getProcessName());
        // Recomputed on every bind. For steps A, B (checked), C, this gives true for A and B and
        // false for C, since no step before A or B is checked but B comes before C.
        noCheckedStep = noCheckedStepBefore(getItemPosition(taskProcessBean));
        if (noCheckedStep) {
            tvStep.setSelected(true);
            ivStepLine.setSelected(true);
        } else {
            tvStep.setSelected(false);
            ivStepLine.setSelected(false);
        }
        // The defaults must be captured before the checked branch below replaces the text color
        // and background. Otherwise a recycled view would save the red styling as its default.
        if (tvStep.getTag(R.id.tv_task_step) == null) {
            tvStep.setTag(R.id.tv_task_step, new Object[]{tvStep.getTextColors(), tvStep.getBackground()});
        }
        // The checked step overrides the selection computed above: white text on a red rounded
        // badge, and its own connector turned off.
        if (taskProcessBean.isChecked()) {
            tvStep.setSelected(true);
            tvStep.setTextColor(getContext().getResources().getColor(R.color.white));
            tvStep.setBackground(
                    new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(getContext(), 16.0F))
                            .setSolidColor(getContext().getResources().getColor(R.color.background_red))
                            .build()
            );
            ivStepLine.setSelected(false);
            noCheckedStep = false;
        } else {
            // Restores the colors and background saved on this view's first bind, undoing any red
            // badge left from an earlier checked step.
            Object[] defaults = (Object[]) tvStep.getTag(R.id.tv_task_step);
            tvStep.setTextColor((ColorStateList) defaults[0]);
            tvStep.setBackground((Drawable) defaults[1]);
        }
    }

    /**
     * Scans the items before the given position and skips null entries. A position of 0, or -1
     * when the item is not found, runs no iterations and returns true.
     */
    private boolean noCheckedStepBefore(int position) {
        List<TaskProcessBean> data = getData();
        for (int i = 0; i < position && i < data.size(); i++) {
            TaskProcessBean bean = data.get(i);
            if (bean != null && bean.isChecked()) {
                return false;
            }
        }
        return true;
    }
}
