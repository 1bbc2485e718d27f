/*
 * Shows one balance record per row: its remark, its creation time and a signed amount.
 */
package com.nornedex.app.ui.adapter.mine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.BalanceRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的钱包适配器
 */
public class MineBalanceRecordAdapter extends BaseQuickAdapter<BalanceRecordBean, BaseViewHolder> {

    public MineBalanceRecordAdapter(@Nullable List<BalanceRecordBean> data) {
        super(R.layout.item_wallet_balance_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BalanceRecordBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_name, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Type 1 gets a "+" prefix and any other type gets "-", with the amount appended as text;
        // for example, type 1 with amount 20 shows "+20", and type 2 shows "-20".
        helper.setText(R.id.tv_number, String.format("%s%s", item.getType() == 1 ? "+" : "-", item.getAmount()));
    }
}
