/*
 * Renders room types as a row of selectable tab labels with one selected index. A tap moves the
 * selection through setSelectedIndex, which rebinds the old and new rows, and then passes the
 * tapped position to the listener given at construction.
 */
package com.nornedex.app.ui.adapter.voice;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomType;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.view.BLTextView;

import java.util.List;

public class VoiceRoomIndicatorAdapter extends BaseQuickAdapter<VoiceRoomType, BaseViewHolder> {

    public VoiceRoomIndicatorAdapter(@Nullable List<VoiceRoomType> data, OnIndicatorClickListener clickListener) {
        super(R.layout.view_voice_room_indicator, data);
        this.clickListener = clickListener;
    }

    /**
     * Starts at 0, so the first tab is selected before any tap or call.
     */
    private int selectedIndex = 0;

    public void setSelectedIndex(int index) {
        int preIndex = selectedIndex;
        this.selectedIndex = index;
        // Both rows are rebound so the old tab drops and the new tab gains its selected state; an
        // unchanged index just rebinds the same row twice.
        VoiceRoomIndicatorAdapter.this.notifyItemChanged(preIndex);
        VoiceRoomIndicatorAdapter.this.notifyItemChanged(index);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceRoomType item) {
        if (item == null) return;
        int indicatorSize = getItemCount();
        BLTextView tvName = helper.getView(R.id.tv_name);
        // With fewer than four tabs they share the screen width. For 3 tabs on a 1080 px screen at
        // density 3, each is 1080 / 3 - 105 = 255 px. Four or more keep the layout's own width.
        if (indicatorSize < 4) {
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) tvName.getLayoutParams());
            layoutParams.width = SizeUtils.getScreenWidth() / indicatorSize - SizeUtils.dp2px(getContext(), 35);
        }
        // An empty name falls back to a fixed label.
        tvName.setText(TextUtils.isEmpty(item.getName()) ? "其他" : item.getName());
        tvName.setSelected(selectedIndex == getItemPosition(item));

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedIndex(getItemPosition(item));

                if (clickListener != null) {
                    clickListener.onIndicatorClick(v, getItemPosition(item));
                }
            }
        });
    }

    public interface OnIndicatorClickListener {
        void onIndicatorClick(View view, int position);
    }

    private OnIndicatorClickListener clickListener;
}
