/*
 * Binds each IntegralBean points record to a row with its date, a title and a signed amount.
 */
package com.nornedex.app.ui.adapter;

import com.nornedex.app.bean.IntegralBean;
import com.nornedex.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MinePointsAdapter extends ActionAdapter<IntegralBean, BaseViewHolder> {



    public MinePointsAdapter( List<IntegralBean> data) {
        super(R.layout.item_mine_points, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralBean item) {
        holder.setText(R.id.date,item.getCreateTime());
        // type：1 收入，2 支出
        if (item.getType() == 1) {
            holder.setText(R.id.title,item.getLabel());
            holder.setText(R.id.money,"+"+item.getNumber());
        } else if (item.getType() == 2) {
            holder.setText(R.id.title,item.getRemark());
            holder.setText(R.id.money,"-"+item.getNumber());
        }
    }
}
