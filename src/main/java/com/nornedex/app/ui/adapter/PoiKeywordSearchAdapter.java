/*
 * Lists place search results, each with a detail address and optional extra text, and marks the
 * one whose coordinates equal the activity's selected address. It works with
 * PoiKeywordSearchActivity in both directions: it reads getSelectedAddress while binding and calls
 * finishWithAddress when a row is tapped.
 */
package com.nornedex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.PoiAddressBean;
import com.nornedex.app.ui.location.PoiKeywordSearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 地点选择关键字搜索列表适配器
 */
public class PoiKeywordSearchAdapter extends BaseQuickAdapter<PoiAddressBean, BaseViewHolder> {

    List<PoiAddressBean> poiList;
    PoiKeywordSearchActivity activity;

    public PoiKeywordSearchAdapter(PoiKeywordSearchActivity activity, List<PoiAddressBean> poiList) {
        super(R.layout.item_poi_keyword_search, poiList);
        this.poiList = poiList;
        this.activity = activity;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiAddressBean item) {
        if (item == null) return;

        helper.setText(R.id.tv_detailAddress, item.getDetailAddress());
        TextView tvContext = helper.getView(R.id.tv_content);
        // Empty text hides the line with GONE; the other branch sets VISIBLE again because rows
        // are recycled.
        if (TextUtils.isEmpty(item.getText())) {
            tvContext.setVisibility(View.GONE);
        } else {
            tvContext.setVisibility(View.VISIBLE);
            tvContext.setText(item.getText());
        }
        helper.getView(R.id.ll_item_layout).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                activity.finishWithAddress(item);
                // Redraws every row after handing the address to the activity, so each row reads
                // getSelectedAddress again.
                notifyDataSetChanged();
            }
        });
        PoiAddressBean selectedAddress = activity.getSelectedAddress();
        // A match needs both latitude and longitude to be exactly equal as doubles; with no
        // selected address, no row shows the tick.
        if (selectedAddress != null && selectedAddress.getLatitude() == item.getLatitude() && selectedAddress.getLongitude() == item.getLongitude()) {
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }
}
