/*
 * Banner adapter for String pages whose layout id comes from the caller. bindData sets nothing on
 * the pages.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BalladBanner extends BaseBannerAdapter<String> {

    private Context context;
    private int layoutInt;

    public BalladBanner(Context context, int layoutInt) {
        this.context = context;
        this.layoutInt = layoutInt;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {

    }

    @Override
    public int getLayoutId(int viewType) {
        // Returns the same caller-given layout for every view type.
        return layoutInt;
    }
}
