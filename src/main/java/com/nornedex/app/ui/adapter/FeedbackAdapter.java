/*
 * Shows feedback types as a single-choice list: each row gets a name, a choice marker matched by
 * id against the current selection, and a divider hidden on the last row. A tap toggles the
 * selection and rebinds only the rows it affects; getSelectedFeedback exposes the result.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.FeedBackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {

    private FeedBackBean selectedFeedback;

    public FeedbackAdapter(@Nullable List<FeedBackBean> data) {
        super(R.layout.item_feedback_check, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FeedBackBean item) {
        if (item == null) {
            return;
        }

        // 获取视图控件
        View viewLine = helper.getView(R.id.view_line);
        View viewChoose = helper.getView(R.id.view_choose);

        // 判断是否为最后一项，如果是则隐藏底部线条
        if (getItemPosition(item) == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // 设置反馈类型名称
        helper.setText(R.id.tv_name, item.getName());

        // 设置选中状态
        boolean isSelected = selectedFeedback != null && selectedFeedback.getId() == item.getId();
        viewChoose.setSelected(isSelected);

        // 设置点击事件
        helper.getView(R.id.layout_container).setOnClickListener(view -> {
            if (selectedFeedback != null && selectedFeedback.getId() == item.getId()) {
                // 如果点击的是当前选中项，取消选中
                selectedFeedback = null;
            } else {
                // 否则选中当前项
                int previousSelectedPosition = getItemPosition(selectedFeedback);
                selectedFeedback = item;

                // 更新之前选中的项
                if (previousSelectedPosition >= 0) {
                    notifyItemChanged(previousSelectedPosition);
                }
            }

            // 更新当前项
            notifyItemChanged(getItemPosition(item));
        });
    }

    /**
     * 获取当前选中的反馈类型
     *
     * @return 选中的反馈类型对象，如果没有选中则返回null
     */
    public FeedBackBean getSelectedFeedback() {
        return selectedFeedback;
    }

}
