/*
 * Binds each Notice to an item_notice row by copying its title, creation time and content into
 * three text views.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Notice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Rows of the official notices list (item_notice): title, date and content of each notice.
 */
public class OfficialCommunicaAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {
    private Context context;

    public OfficialCommunicaAdapter(@Nullable List<Notice> data, Context context) {
        super(R.layout.item_notice, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Notice item) {
        // Values go in as given; a null field leaves that TextView empty.
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.date, item.getCreateTime());
        helper.setText(R.id.content, item.getContent());
    }
}
