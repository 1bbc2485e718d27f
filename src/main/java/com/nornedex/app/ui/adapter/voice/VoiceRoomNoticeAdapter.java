/*
 * Lists room notices with a single-choice check mark. selectedPosition holds the checked row and
 * starts at 0, so the first notice is preselected; getSelectedNotice turns it back into an item or
 * null.
 */
package com.nornedex.app.ui.adapter.voice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomNotice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import java.util.List;

public class VoiceRoomNoticeAdapter extends BaseQuickAdapter<VoiceRoomNotice, BaseViewHolder> {

    public VoiceRoomNoticeAdapter(@Nullable List<VoiceRoomNotice> data) {
        super(R.layout.item_voice_room_notice, data);
    }

    private int selectedPosition = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceRoomNotice item) {
        ImageView iv_checked = helper.getView(R.id.iv_checked);

        View viewLine = helper.getView(R.id.view_line);
        // The divider under the last row is hidden but kept INVISIBLE so every row keeps the same
        // height.
        if (getItemPosition(item) == getItemCount() - 1) {
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // Visibility is set on every bind because recycled holders keep the previous row's state.
        if (selectedPosition == getItemPosition(item)) {
            iv_checked.setVisibility(View.VISIBLE);
        } else {
            iv_checked.setVisibility(View.INVISIBLE);
        }
        ExpandableTextView viewContent = helper.getView(R.id.tv_notice);

        viewContent.setContent(item.getContent());
        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the checked row clears the selection to -1. Tapping another row checks
                // it directly and rebinds the previously checked row, if any, so its mark is
                // hidden.
                if (selectedPosition == getItemPosition(item)) {
                    selectedPosition = -1;
                    iv_checked.setVisibility(View.INVISIBLE);
                } else {
                    int preIndex;
                    if (selectedPosition >= 0) {
                        preIndex = selectedPosition;
                    } else {
                        preIndex = -1;
                    }
                    selectedPosition = getItemPosition(item);
                    if (preIndex != -1) {
                        VoiceRoomNoticeAdapter.this.notifyItemChanged(preIndex);
                    }
                    iv_checked.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public VoiceRoomNotice getSelectedNotice() {
        // The range check covers the cleared state (-1) and a position left behind when the list
        // shrank.
        if (selectedPosition < 0 || selectedPosition >= getItemCount()) {
            return null;
        } else {
            return getItem(selectedPosition);
        }
    }
}
