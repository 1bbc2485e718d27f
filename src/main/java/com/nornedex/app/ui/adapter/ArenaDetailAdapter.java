/*
 * Adapter for String items that inflates item_arena for each row without binding any per-item
 * data.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ArenaDetailAdapter extends ActionAdapter<String, BaseViewHolder> {
    private Context context;

    public ArenaDetailAdapter(Context context) {
        super(R.layout.item_arena);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {

    }
}
