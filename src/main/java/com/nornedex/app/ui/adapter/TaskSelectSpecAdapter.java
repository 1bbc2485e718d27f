/*
 * Presents spec details as a single-choice list with a checked or unchecked circle per row,
 * mirroring the option selector. The first entry starts chosen, updateSelectItem moves the choice
 * and redraws, and getSelectTaskSpec reports the chosen entry's id.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskSpecDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskSelectSpecAdapter extends BaseQuickAdapter<TaskSpecDetail, BaseViewHolder> {

    private Context context;
    private List<TaskSpecDetail> data;
    private int selectedPosition = -1;

    public TaskSelectSpecAdapter(Context context, List<TaskSpecDetail> data) {
        super(R.layout.item_task_spec, data);
        this.context = context;
        this.data = data;
        if (data != null && data.size() > 0)
            selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskSpecDetail spec) {
        helper.setText(R.id.tv_title, spec.getName());
        // The position comes from looking the item up in the list and is compared with the stored
        // choice.
        int position = getItemPosition(spec);
        if (selectedPosition == position)
            helper.setImageResource(R.id.iv_check, R.drawable.ic_check_circle);
        else
            helper.setImageResource(R.id.iv_check, R.drawable.ic_unchecked_circle);
    }

    public void updateSelectItem(int position) {
        this.selectedPosition = position;
        // A full refresh is needed so the previously checked row switches back to the unchecked
        // icon.
        notifyDataSetChanged();
    }

    public int getSelectTaskSpec() {
        // An out-of-range or -1 choice yields 0 in place of an id.
        if (selectedPosition < 0 || selectedPosition >= data.size())
            return 0;

        return data.get(selectedPosition).getId();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
