/*
 * Shows each gift a user has received as an image and a "name xcount" caption, skipping each part
 * when its source text is empty.
 */
package com.nornedex.app.ui.adapter.voice;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomUserGift;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VoiceRoomUserGiftAdapter extends BaseQuickAdapter<VoiceRoomUserGift, BaseViewHolder> {

    public VoiceRoomUserGiftAdapter(@Nullable List<VoiceRoomUserGift> data) {
        super(R.layout.item_voice_room_user_gift, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceRoomUserGift item) {
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageView ivGift = helper.getView(R.id.iv_gift_bg);
            ImageLoader.loadAvatar(getContext(), ivGift, item.getImage());
        }
        if (!TextUtils.isEmpty(item.getName())) {
            // A gift named Rose with count 3 gets the caption "Rose x3"; the count passes through
            // %s as text.
            helper.setText(R.id.tv_gift_name, String.format("%s x%s", item.getName(), item.getNum()));
        }
    }
}
