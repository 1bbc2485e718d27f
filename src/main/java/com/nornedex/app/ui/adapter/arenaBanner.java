package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Pages of the arena banner list: each placeholder entry shows the static item_arena_banner page.
 */
public class arenaBanner extends BaseBannerAdapter<String> {
    private Context context;

    public arenaBanner(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_arena_banner;
    }
}
