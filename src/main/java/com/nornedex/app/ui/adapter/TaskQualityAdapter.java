/*
 * Shows task options as a single-choice list, with the chosen option drawn as a filled red circle
 * and a check mark. Tapping a row selects it, or clears the selection if it was already chosen,
 * and then redraws every row. The caller presets or reads the choice through setSelectedOp and
 * getSelectedOp.
 */
package com.nornedex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskOp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundView;

import java.util.List;

public class TaskQualityAdapter extends BaseQuickAdapter<TaskOp, BaseViewHolder> {
    /**
     * The single chosen option, or null, matched to rows by id rather than by reference.
     */
    private TaskOp selectedOp;
    public TaskQualityAdapter(@Nullable List<TaskOp> data) {
        super(R.layout.item_task_create_quality, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final TaskOp taskOp) {
        if (taskOp == null) {
            return;
        }
        baseViewHolder.setText(R.id.tv_name, taskOp.getName());
        ImageView ivChecked = baseViewHolder.getView(R.id.iv_checked);
        RoundView viewCircle = baseViewHolder.getView(R.id.view_circle);
        // Both styles set the fill, the stroke and the check mark, so a recycled row always
        // matches the current selection.
        if (selectedOp != null && selectedOp.getId() == taskOp.getId()) {
            viewCircle.setBackgroundColor(getContext().getResources().getColor(R.color.background_red));
            viewCircle.setStrokeColor(getContext().getResources().getColor(R.color.background_red));
            ivChecked.setVisibility(View.VISIBLE);
        } else {
            viewCircle.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            viewCircle.setStrokeColor(getContext().getResources().getColor(R.color.textColorThird));
            ivChecked.setVisibility(View.GONE);
        }
        baseViewHolder.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onClick(View v) {
                // Tapping the chosen option again clears the choice, so the list can return to
                // having nothing selected.
                if (selectedOp != null && selectedOp.getId() == taskOp.getId()){
                    selectedOp = null;
                } else {
                    selectedOp = taskOp;
                }
                // Rebinding every row is what clears the previous row's highlight, since its
                // position is not tracked.
                notifyDataSetChanged();
            }
        });
    }

    public TaskOp getSelectedOp() {
        return selectedOp;
    }

    /**
     * Only assigns the field; call it before the rows are bound, or refresh the list, for the
     * change to show.
     */
    public void setSelectedOp(TaskOp selectedOp) {
        this.selectedOp = selectedOp;
    }
}
