/*
 * Binds each recommended activity to a card that shows its image and title. Tapping the card
 * container opens the activity's content URL in the in-app web screen.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeHotActiveAdapter extends BaseQuickAdapter<RecommendDataBean, BaseViewHolder> {

    public HomeHotActiveAdapter(@Nullable List<RecommendDataBean> data) {
        super(R.layout.item_home_hot_active, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendDataBean item) {
        // A null item is skipped, leaving the card without image, title or click handler.
        if (item == null) {
            return;
        }

        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_active_bg), item.getImage());
        helper.setText(R.id.tv_active_name, item.getTitle());

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time from the item captured when the row was bound.
                NornedexWebActivity.start(getContext(), item.getContentUrl());
            }
        });
    }
}
