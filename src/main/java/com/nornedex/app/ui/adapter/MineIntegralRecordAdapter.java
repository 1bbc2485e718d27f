/*
 * Binds points records into the wallet record row layout, showing a name, the creation time and a
 * signed amount.
 */
package com.nornedex.app.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.IntegralBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineIntegralRecordAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public MineIntegralRecordAdapter(@Nullable List<IntegralBean> data) {
        super(R.layout.item_wallet_balance_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralBean item) {
        if (item == null) {
            return;
        }
        // The label falls back to the remark when it is empty or null.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getLabel()) ? item.getRemark() : item.getLabel());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Type 1 gets a plus sign and every other type a minus: a number of 20 shows "+20" for
        // type 1 and "-20" otherwise.
        helper.setText(R.id.tv_number, String.format("%s%s", item.getType() == 1 ? "+" : "-", item.getNumber()));
    }

}
