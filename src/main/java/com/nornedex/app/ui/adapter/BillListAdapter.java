/*
 * Binds bill records to rows showing the object name, a signed price, a colour, a type label and
 * the pay time. The time is prefixed with "未支付：" when the record's order is unpaid. setReplace
 * swaps in a new record list and refreshes the view.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.nornedex.app.bean.RecordsBean;
import com.nornedex.app.util.TextHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BillListAdapter extends ActionAdapter<RecordsBean, BaseViewHolder> {

    private Context context;

    public BillListAdapter(Context context, List<RecordsBean> data) {
        super(R.layout.item_pay_bill, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecordsBean segmentModelInfoBean) {
        if (segmentModelInfoBean == null) {
            return;
        }
        baseViewHolder.setText(R.id.tv_task_name, segmentModelInfoBean.getObjName());
        int type = segmentModelInfoBean.getType();
        // Type 1 gets "+", type 2 gets "-", and any other type gets no sign. For example, type 2
        // with price 5.00 shows "-5.00".
        baseViewHolder.setText(R.id.tv_pay_status_and_money, String.format("%s%s",
                (type == 1 ? "+" : (type == 2 ? "-" : "")),
                (segmentModelInfoBean.getPrice())));
        // Only type 1 records are shown in red; all others use the secondary text colour.
        baseViewHolder.setTextColor(R.id.tv_pay_status_and_money, (type == 1) ? context.getResources().getColor(R.color.red) :
                context.getResources().getColor(R.color.textColorSecondary));
        baseViewHolder.setText(R.id.tv_pay_type, getRelationType(segmentModelInfoBean.getObjType()));
        baseViewHolder.setText(R.id.tv_head, getRelationType(segmentModelInfoBean.getObjType())+ "");
        // A record is shown as unpaid only when it has an order whose payStatus is 0.
        if (segmentModelInfoBean.getOrder() != null && segmentModelInfoBean.getOrder()
                .getPayStatus() == 0) {
            baseViewHolder.setText(R.id.tv_create_time, "未支付：" + (TextHelper.formatDateDot(
                    segmentModelInfoBean != null ? segmentModelInfoBean.getPayTime() : "")));
        } else {
            baseViewHolder.setText(R.id.tv_create_time, (TextHelper.formatDateDot(
                    segmentModelInfoBean != null ? segmentModelInfoBean.getPayTime() : "")));
        }
    }

    ///刷新列表
    public void setReplace(List<RecordsBean> mData) {
        // A null list keeps the current rows but still triggers a refresh.
        if (mData != null) {
            getData().clear();
            getData().addAll(mData);
        }
        notifyDataSetChanged();
    }

    /**
     * Maps object types 1 to 4 to their labels, and any other value returns "1".
     */
    public String getRelationType(int type) {
        switch (type) {
            case 1:
                return "需求";
            case 2:
                return "活动";
            case 3:
                return "红包";
            case 4:
                return "提现";
            default:
                return "1";
        }

    }

}
