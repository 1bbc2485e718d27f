/*
 * Binds room background choices into a three-column grid, sizing each cell from the screen width.
 * Unless display mode is 1, each cell also shows a price or owned label, a preview button and a
 * check mark. The selection lives in selectedBg. Tapping a cell toggles it, rebinds the previously
 * checked row and reports the new value, possibly null, to the OnBgSelectListener. An item whose
 * owned flag is false opens the purchase popup instead. setSelectedBg sets the selection from
 * outside.
 */
package com.nornedex.app.ui.adapter.voice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBg;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.widget.popup.VoiceBuyRoomBgPopup;
import com.nornedex.app.widget.popup.VoiceRoomBgPreviewPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VoiceRoomBgAdapter extends BaseQuickAdapter<VoiceRoomBg, BaseViewHolder> {

    /**
     * Only the value 1 is tested; any other value gives the full layout with prices, preview and
     * selection.
     */
    private int displayMode;

    /**
     * display 1 表示为只预览模式
     */
    public VoiceRoomBgAdapter(int display, @Nullable List<VoiceRoomBg> data) {
        super(R.layout.item_voice_room_bg, data);
        this.displayMode = display;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceRoomBg item) {
        if (item == null) {
            return;
        }
        FrameLayout layoutContainer = helper.getView(R.id.layout_container);

        TextView tvPreview = helper.getView(R.id.tv_preview);
        ImageView ivRoomBg = helper.getView(R.id.iv_room_bg);
        TextView tvFee = helper.getView(R.id.tv_fee);
        ImageView ivCoin = helper.getView(R.id.iv_coin);
        ImageView ivChecked = helper.getView(R.id.iv_checked);

        LinearLayout layoutPrice = helper.getView(R.id.layout_price);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        // Cells are a third of the screen wide and keep a 106:120 width-to-height ratio, and
        // multiplying before dividing keeps integer precision. Example at 1080 px and density 3:
        // width 360, height 360 * 360 / 318 = 407.
        layoutParams.width = layoutParams.height = SizeUtils.getScreenWidth() / 3;
        layoutParams.height = layoutParams.width * SizeUtils.dp2px(getContext(), 120) / SizeUtils.dp2px(getContext(), 106);
        // Column in the row: index 4 gives 1, the middle column, with 12 dp on both sides. Column
        // 0 gets 16 dp on the left and column 2 gets 16 dp on the right, so the outer gutters
        // match.
        int position = getItemPosition(item) % 3;
        if (position == 0) {
            layoutParams.leftMargin = SizeUtils.dp2px(getContext(), 16);
            layoutParams.rightMargin = 0;
        } else if (position == 1) {
            layoutParams.leftMargin = layoutParams.rightMargin = SizeUtils.dp2px(getContext(), 12);
        } else {
            layoutParams.rightMargin = SizeUtils.dp2px(getContext(), 16);
            layoutParams.leftMargin = 0;
        }

        layoutParams.bottomMargin = SizeUtils.dp2px(getContext(), 15);

        ImageLoader.loadImageWithPlaceholder(getContext(), ivRoomBg, item.getImages(), R.drawable.ic_default_cover);

        if (displayMode == 1) {
            tvPreview.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
            ivChecked.setVisibility(View.GONE);
        } else {
            // Exchange way "1" shows the free label with no coin or preview. Otherwise an owned
            // item shows the owned label, and anything else shows its exchange value with the coin
            // icon and preview button.
            if ("1".equals(item.getExchangeWay())) {
                ivCoin.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvFee.setText("免费");
            } else {
                if (item.getOwned() != null && item.getOwned()) {
                    ivCoin.setVisibility(View.GONE);
                    tvPreview.setVisibility(View.GONE);
                    tvFee.setText("已拥有");
                } else {
                    ivCoin.setVisibility(View.VISIBLE);
                    tvPreview.setVisibility(View.VISIBLE);
                    tvFee.setText(String.valueOf(item.getExchangeValue()));
                }
            }

            // The check mark is recomputed on every bind because holders are recycled; selectedBg
            // is matched against the bound item by getId().
            if (selectedBg != null && selectedBg.getId() == item.getId()) {
                ivChecked.setVisibility(View.VISIBLE);
            } else {
                ivChecked.setVisibility(View.GONE);
            }

            tvPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VoiceRoomBgPreviewPopup.show(getContext(), item);
                }
            });
            layoutContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an explicit false owned flag opens the purchase popup; a null flag
                    // falls through to selection as if owned.
                    if (item.getOwned() != null && !item.getOwned()) {
                        VoiceBuyRoomBgPopup.show(getContext(), item);
                        return;
                    } else {
                        // The old index is read before selectedBg changes, so that row can be
                        // rebound afterwards and lose its check mark; -1 means nothing was
                        // selected.
                        int preSelectedIndex;
                        if (selectedBg == null) {
                            preSelectedIndex = -1;
                        } else {
                            preSelectedIndex = getItemPosition(selectedBg);
                        }

                        // Tapping the checked cell again clears the selection. The tapped view is
                        // updated directly, so only the other row needs notifyItemChanged.
                        if (selectedBg != null && selectedBg.getId() == item.getId()) {
                            selectedBg = null;
                            ivChecked.setVisibility(View.GONE);
                        } else {
                            selectedBg = item;
                            ivChecked.setVisibility(View.VISIBLE);

                            if (preSelectedIndex != -1) {
                                VoiceRoomBgAdapter.this.notifyItemChanged(preSelectedIndex);
                            }
                        }
                    }
                    // The listener hears every toggle, including null when the selection was
                    // cleared.
                    if (bgSelectListener != null) {
                        bgSelectListener.onBgSelected(selectedBg);
                    }
                }
            });
        }
    }

    private VoiceRoomBg selectedBg = null;

    /**
     * Rebinds the row of the old selection and the row of bg, skipping either index when it is -1.
     */
    public void setSelectedBg(VoiceRoomBg bg) {
        int selectedIndex = -1;
        if (selectedBg != null) {
            selectedIndex = getItemPosition(selectedBg);
        }
        selectedBg = bg;
        if (selectedIndex != -1) {
            VoiceRoomBgAdapter.this.notifyItemChanged(selectedIndex);
        }
        int newIndex = getItemPosition(bg);
        if (newIndex != -1) {
            VoiceRoomBgAdapter.this.notifyItemChanged(newIndex);
        }
    }

    private OnBgSelectListener bgSelectListener;

    public void setOnBgSelectListener(OnBgSelectListener bgSelectListener) {
        this.bgSelectListener = bgSelectListener;
    }

    public interface OnBgSelectListener {
        public void onBgSelected(VoiceRoomBg bg);
    }
}
