/*
 * Lists gift records with an avatar (default_head as placeholder), gift name, creation time and a
 * mark naming the other user, worded by direction.
 */
package com.nornedex.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.GiftListRecord;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GiftSendRecordAdapter extends BaseQuickAdapter<GiftListRecord, BaseViewHolder> {
    /**
     * 0 makes the mark read "来自" plus the user name; any other value reads "送给", e.g. direction 1
     * gives "送给 " followed by the name.
     */
    private int direction;

    public GiftSendRecordAdapter(int direction, @Nullable List<GiftListRecord> data) {
        super(R.layout.item_gift_list_record, data);
        this.direction = direction;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftListRecord item) {

        if (item == null) {
            return;
        }
        ImageView ivAvatar = helper.getView(R.id.iv_avtor);

        ImageLoader.loadAvatarWithPlaceholder(getContext(), ivAvatar, item.getImage(), R.drawable.default_head);

        helper
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_mark, (direction == 0 ? "来自" : "送给") + " " + item.getUserName())
        ;
    }
}
