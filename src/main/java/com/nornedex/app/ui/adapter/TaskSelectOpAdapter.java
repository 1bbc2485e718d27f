/*
 * Shows task options as a single-choice list: the row at selectedPosition gets a green background
 * and the rest get white. Callers move the choice with updateSelectItem and read the chosen
 * option's id with getSelectTaskOp.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskOp;
import com.nornedex.app.bean.TaskSpecDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskSelectOpAdapter extends BaseQuickAdapter<TaskOp, BaseViewHolder> {

    private Context context;
    private List<TaskOp> data;
    /**
     * -1 means nothing is chosen; the constructor moves it to 0 when the list has entries.
     */
    private int selectedPosition = -1;

    public TaskSelectOpAdapter(Context context, List<TaskOp> data) {
        super(R.layout.item_task_op, data);
        this.context = context;
        this.data = data;
        if (data != null && data.size() > 0)
            selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskOp task) {
        if (selectedPosition == getItemPosition(task)) {
            helper.setBackgroundResource(R.id.container, R.drawable.corner_view_green);
        } else {
            helper.setBackgroundResource(R.id.container, R.drawable.corner_view_white);
        }
        helper.setText(R.id.tv_task_op_name, task.getName());
        List<TaskSpecDetail> spec_list = task.getDetail();
        // Each option is expected to carry at least one detail entry. One entry shows "¥price+";
        // several show the first and last prices as a range, e.g. prices 10, 20, 30 give "¥10-30".
        helper.setText(R.id.tv_task_op_money, spec_list.size() == 1 ? "¥" + spec_list.get(0).getPrice() + "+" : "¥" + spec_list.get(0).getPrice() + "-" + spec_list.get(spec_list.size() - 1).getPrice());
        helper.setText(R.id.tv_task_op_detail, task.getDesc());
    }

    public void updateSelectItem(int position) {
        this.selectedPosition = position;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    public int getSelectTaskOp() {
        // Returns 0 instead of an id while no valid choice exists, e.g. at -1 or after the list
        // shrinks below the stored position.
        if (selectedPosition < 0 || selectedPosition >= data.size())
            return 0;

        return data.get(selectedPosition).getId();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
