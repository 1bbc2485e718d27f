/*
 * Lists chosen subjects by title. The remove icon drops a subject from the adapter and then
 * notifies RemoveListener, while a tap on the rest of the row passes the subject to
 * SelectListener. The second constructor takes another layout, which must still contain
 * tv_subject_name and iv_remove.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.GroupSubjectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PublishSubjectAdapter extends BaseQuickAdapter<GroupSubjectBean, BaseViewHolder> {

    private RemoveListener removeListener;
    private SelectListener selectListener;

    public PublishSubjectAdapter(List<GroupSubjectBean> list) {
        super(R.layout.item_group_publish_subject, list);
    }

    public PublishSubjectAdapter(int layoutResId, List<GroupSubjectBean> list) {
        super(layoutResId, list);
    }

    public void setOnRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupSubjectBean subject) {
        if (subject == null) return;
        helper.setText(R.id.tv_subject_name, subject.getSubjectTitle());
        helper.getView(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removed before the listener runs, so the listener already sees the shortened
                // data.
                remove(subject);
                if (removeListener != null) {
                    removeListener.onRemove(subject);
                }
            }
        });
        // A separate listener from the remove icon: a tap on the icon goes to the icon's own
        // listener, and only taps elsewhere on the row select.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no select listener is set, row taps are ignored.
                if (selectListener != null) {
                    selectListener.onSubjectClick(subject);
                }
            }
        });
    }

    public interface RemoveListener {
        void onRemove(GroupSubjectBean subject);
    }

    public interface SelectListener {
        void onSubjectClick(GroupSubjectBean subject);
    }
}
