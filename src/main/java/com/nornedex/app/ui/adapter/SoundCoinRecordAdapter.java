/*
 * Lists coin records, each row showing the record's remarks, its creation time and its amount
 * prefixed with a sign chosen by the record type.
 */
package com.nornedex.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.SoundCoinRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SoundCoinRecordAdapter extends BaseQuickAdapter<SoundCoinRecord, BaseViewHolder> {

    private int mode;

    public SoundCoinRecordAdapter(int mode, @Nullable List<SoundCoinRecord> data) {
        super(R.layout.item_sound_coin_record, data);
        this.mode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SoundCoinRecord bean) {
        if (bean == null) {
            return;
        }
        // Type 1 is shown with "+" and every other type with "-". An amount of 20 with type 1
        // reads "+20", and 5 with type 2 reads "-5".
        holder.setText(R.id.tv_title, bean.getRemarks())
                .setText(R.id.tv_create_time, bean.getCreateTime())
                .setText(R.id.tv_coin_num, (bean.getType() == 1 ? "+" : "-") + bean.getAmount());
    }
}
