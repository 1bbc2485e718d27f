/*
 * Inflates item_latest_creative for each string in the list but binds nothing, so every row shows
 * the layout's static content whatever the string holds.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LatestCreativeAdapter extends ActionAdapter<String, BaseViewHolder> {
    private Context context;
    private List<String> data;

    public LatestCreativeAdapter(Context context, List<String> data) {
        super(R.layout.item_latest_creative, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }

}
