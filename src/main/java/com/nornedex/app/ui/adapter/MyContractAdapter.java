/*
 * Binds contracts into rows and turns the numeric status into a label, a colour and a set of
 * visible action buttons. The code treats status 1 and 2 separately and groups every other value.
 * Taps on sign, view and delete pass only the contract id to the listener set with
 * setOnActionListener.
 */
package com.nornedex.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.ContractListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyContractAdapter extends BaseQuickAdapter<ContractListBean, BaseViewHolder> {

    private ContractActionListener actionListener;

    public MyContractAdapter(@Nullable List<ContractListBean> data) {
        super(R.layout.item_mine_contract, data);
    }

    public void setOnActionListener(ContractActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContractListBean contract) {
        if (contract == null) {
            return;
        }
        helper.setText(R.id.tv_contract_name, contract.getName());
        helper.setText(R.id.tv_part_a, "甲方：" + contract.getPartyAName());
        helper.setText(R.id.tv_part_b, "乙方：" + contract.getPartyBName());
        // A null or empty sign time shows "--" after the prefix.
        helper.setText(R.id.tv_sign_time, "签订时间：" + (TextUtils.isEmpty(contract.getSignTime()) ? "--" : contract.getSignTime()));
        // Any status other than 1 or 2, such as 0, 3 or 4, gets the third label.
        helper.setText(R.id.tv_status, contract.getStatus() == 1 ? "待签署" : contract.getStatus() == 2 ? "已生效" : "已失效");
        // Only status 2 is blue; every other status, pending included, uses background_red.
        helper.setTextColor(R.id.tv_status, contract.getStatus() == 2 ? getContext().getResources().getColor(R.color.blue_658a98) : getContext().getResources().getColor(R.color.background_red));
        // setGone(id, true) hides a view: sign shows only for status 1 and view only for any other
        // status, so exactly one of the two is visible.
        helper.setGone(R.id.tv_sign, contract.getStatus() != 1);
        helper.setGone(R.id.tv_see, contract.getStatus() == 1);
        // Delete shows only for status 3. For example, status 2 shows view without delete, and an
        // unknown status such as 4 shows the third label and view, also without delete.
        helper.setGone(R.id.tv_delete, contract.getStatus() == 3 ? false : true);

        // The listeners are set again on every bind so the captured contract matches the row;
        // while no action listener is set, taps are ignored.
        helper.getView(R.id.tv_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSign(contract.getId());
                }
            }
        });

        helper.getView(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSee(contract.getId());
                }
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDelete(contract.getId());
                }
            }
        });
    }

    public interface ContractActionListener {
        void onSign(int id);
        void onSee(int id);
        void onDelete(int id);
    }
}
