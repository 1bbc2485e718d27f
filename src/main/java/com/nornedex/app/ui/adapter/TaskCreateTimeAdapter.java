/*
 * Shows task specs as a single-choice list, with the chosen one drawn as a filled red circle and a
 * check mark. Tapping a row selects it, or clears the selection if it was already chosen, and then
 * redraws the whole list. The caller can preset the choice with setSelectedSpec and read it back
 * with getSelectedSpec.
 */
package com.nornedex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskSpecDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundView;

import java.util.List;

public class TaskCreateTimeAdapter extends BaseQuickAdapter<TaskSpecDetail, BaseViewHolder> {
    /**
     * The single chosen spec, or null. It is matched to rows by id, so an equal-id object set from
     * outside still highlights.
     */
    private TaskSpecDetail selectedSpec;
    public TaskCreateTimeAdapter(@Nullable List<TaskSpecDetail> data) {
        super(R.layout.item_task_create_quality, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final TaskSpecDetail spec) {
        if (spec == null) {
            return;
        }
        baseViewHolder.setText(R.id.tv_name, spec.getName());
        ImageView ivChecked = baseViewHolder.getView(R.id.iv_checked);
        RoundView viewCircle = baseViewHolder.getView(R.id.view_circle);
        // Each row is reset to one of the two styles on every bind, so recycled views never keep
        // an old highlight.
        if (selectedSpec != null && selectedSpec.getId() == spec.getId()) {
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
                if (selectedSpec != null && selectedSpec.getId() == spec.getId()){
                    selectedSpec = null;
                } else {
                    selectedSpec = spec;
                }
                // A full refresh redraws every row, which removes the highlight from the
                // previously chosen row without tracking its position.
                notifyDataSetChanged();
            }
        });
    }

    public TaskSpecDetail getSelectedSpec() {
        return selectedSpec;
    }

    /**
     * Does not notify the adapter, so it takes effect when rows are next bound, for example when
     * it is called before the list is first shown.
     */
    public void setSelectedSpec(TaskSpecDetail selectedSpec) {
        this.selectedSpec = selectedSpec;
    }
}
