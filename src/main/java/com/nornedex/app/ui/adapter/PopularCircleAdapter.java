/*
 * Shows each hot circle as a single row whose name text is the circle's title, starting from the
 * base adapter with no initial data list.
 */
package com.nornedex.app.ui.adapter;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.circle.HotCircle;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PopularCircleAdapter extends ActionAdapter<HotCircle, BaseViewHolder> {
    public PopularCircleAdapter() {
        super(R.layout.item_popular_circle);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HotCircle hotCircle) {
        holder.setText(R.id.name, hotCircle.getTitle());
    }
}
