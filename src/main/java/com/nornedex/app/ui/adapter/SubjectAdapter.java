/*
 * Shows each entry's name and like count in item_subject; the count is appended to an empty string
 * so it is set as text rather than taken as a string resource id.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.nornedex.app.bean.index.DataList;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SubjectAdapter extends ActionAdapter<DataList, BaseViewHolder> {

    private Context context;
    public SubjectAdapter(Context context) {
        super(R.layout.item_subject);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataList item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.like_count, item.getLikeCount()+"");
    }
}
