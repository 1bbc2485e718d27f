/*
 * Shows one row per time-axis line: a time label and the line's content in a FillWordEditTextView.
 * A single adapter-wide editable flag is pushed into every row's view each time the row is bound.
 */
package com.nornedex.app.ui.adapter.idea;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.FillTimeAxisBean;
import com.nornedex.app.view.FillWordEditTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FillTimeAxisAdapter extends BaseQuickAdapter<FillTimeAxisBean, BaseViewHolder> {
    private static final String TAG = "FillTimeAxisAdapter";

    public FillTimeAxisAdapter(@Nullable List<FillTimeAxisBean> data) {
        super(R.layout.adapter_fill_time_axis, data);
    }


    private PositionListener positionListener;

    private boolean editable = false;


    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        FillTimeAxisBean bean = getItem(position);
        holder.setText(R.id.tv_time_axis, bean.getAxisTime());
        // The text is set through the holder first; bindLine and setCanEdit then run on the same
        // view, so the view gets the item and its position after its text is in place.
        holder.setText(R.id.tv_idea_content, bean.getCurrentLineContent());
        FillWordEditTextView currentLineContent = holder.getView(R.id.tv_idea_content);
        currentLineContent.bindLine(bean, position);
        // Because editability is applied on every bind, a change to the flag reaches all rows
        // through a full rebind.
        currentLineContent.setCanEdit(editable);

    }

    public void setEditable(boolean editable) {
        // Rebinds only when the value actually changes, so repeated calls with the same flag cause
        // no refresh.
        if(this.editable != editable){
            this.editable = editable;
            notifyDataSetChanged();
        }
    }

    /**
     * Binding happens in onBindViewHolder, so this base-adapter callback is left empty.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FillTimeAxisBean fillTimeAxisBean) {


    }


    /**
     * A single-method callback that carries an item position.
     */
    public interface PositionListener {
        void onPosition(int position);
    }
}
