/*
 * Supplies the item_arena_img_banner layout for every banner page, whatever the view type, and
 * binds nothing, so each page shows only that layout's fixed content.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Image pages of the arena details banner: each placeholder entry shows item_arena_img_banner.
 */
public class arenaImageBanner extends BaseBannerAdapter<String> {
    private Context context;

    public arenaImageBanner(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_arena_img_banner;
    }
}
