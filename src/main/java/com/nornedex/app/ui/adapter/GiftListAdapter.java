/*
 * Lists room gifts with image, name and coin value, and supports paging through the load-more
 * module. One gift can be selected, matched by id, and both selection marks show on its row. Taps
 * toggle the selection only when a listener is set, report the new value (null when cleared) and
 * rebind every row, which moves the marks.
 */
package com.nornedex.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.VoiceRoomGiftBean;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundLinearLayout;

public class GiftListAdapter extends BaseQuickAdapter<VoiceRoomGiftBean, BaseViewHolder> implements LoadMoreModule {
    private GiftListAdapter.GiftSelectListener listener;
    /**
     * Null means no gift is chosen.
     */
    private VoiceRoomGiftBean selectedGift;

    public GiftListAdapter(GiftListAdapter.GiftSelectListener listener) {
        // No list is passed, so the adapter starts empty until the host adds gifts.
        super(R.layout.item_voice_room_gift_list);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceRoomGiftBean item) {
        if (item == null) {
            return;
        }
        ImageView riv_gift = helper.getView(R.id.riv_gift);

        helper
                .setText(R.id.tv_gift_name, item.getName())
                .setText(R.id.tv_voice_coin, String.valueOf(item.getGiftValue()))
                .setVisible(R.id.img_select_all, selectedGift != null && selectedGift.getId() == item.getId())
                .setVisible(R.id.iv_selected, selectedGift != null && selectedGift.getId() == item.getId());

        ImageLoader.loadAvatar(getContext(), riv_gift, item.getImage());

        RoundLinearLayout container = helper.getView(R.id.layout_container);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();

        getItemPosition(item);

        // 点击事件
        container.setOnClickListener(view -> {
            // With no listener a tap does nothing, not even toggle the selection.
            if (listener != null) {
                // 如果点击的是已选中项，取消选择
                if (selectedGift != null && selectedGift.getId() == item.getId()) {
                    selectedGift = null;
                } else {
                    selectedGift = item;
                }
                // Reported before the rebind, and null after a deselect.
                listener.onGiftSelected(selectedGift);
                // A full refresh clears the marks on the previously selected row, whose position
                // is not kept.
                notifyDataSetChanged();

            }
        });
    }

    // 添加设置监听器的方法
    public void setListener(GiftListAdapter.GiftSelectListener listener) {
        this.listener = listener;
    }

    // 定义礼物选择回调接口
    public interface GiftSelectListener {
        void onGiftSelected(VoiceRoomGiftBean gift);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
