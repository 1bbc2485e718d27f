/*
 * Shows each prize with its gift image, the gift name and the name of the item the prize came
 * from.
 */
package com.nornedex.app.ui.adapter.mine;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.PrizeBean;
import com.nornedex.app.bean.PrizeGift;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的奖品适配器
 */
public class MinePrizeAdapter extends BaseQuickAdapter<PrizeBean, BaseViewHolder> {

    public MinePrizeAdapter(@Nullable List<PrizeBean> data) {
        super(R.layout.item_mine_prize, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrizeBean bean) {
        if (bean == null) {
            return;
        }

        // The image and the first line come from the nested gift, while the second line comes from
        // the prize itself.
        PrizeGift gift = bean.getGift();

        // The gift image is loaded through the avatar loader into the tag view.
        ImageLoader.loadAvatar(getContext(), (ImageView) helper.getView(R.id.iv_tag), gift.getImg());
        helper.setText(R.id.tv_gift_name, gift.getName());
        helper.setText(R.id.tv_active_name, bean.getItemName());
    }
}
