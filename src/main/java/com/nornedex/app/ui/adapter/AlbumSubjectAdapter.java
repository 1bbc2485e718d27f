/*
 * Lists subjects by title, each with a remove button. Removing drops the row and then calls the
 * externally set listener.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.bean.SubjectBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AlbumSubjectAdapter extends ActionAdapter<SubjectBean, BaseViewHolder> {
    View.OnClickListener listener;

    public AlbumSubjectAdapter(List<SubjectBean> data) {
        super(R.layout.item_album_subject, data);
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubjectBean item) {

        baseViewHolder.setText(R.id.tv_name, item.getSubjectTitle());

        baseViewHolder.findView(R.id.remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time so earlier removals do not misdirect it. The
                // listener must be set, since it is called without a null check.
                remove(baseViewHolder.getAdapterPosition());
                listener.onClick(view);
            }
        });
    }
}
