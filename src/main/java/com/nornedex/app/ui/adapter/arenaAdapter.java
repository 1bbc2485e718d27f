package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Grid cells of the arena home: each placeholder entry shows the static item_arena_list image.
 */
public class arenaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public arenaAdapter(Context context) {
        super(R.layout.item_arena_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
