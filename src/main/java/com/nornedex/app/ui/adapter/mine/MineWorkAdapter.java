/*
 * Binds each Work into an item_mine_work row and picks which bottom action buttons show, based on
 * a mode fixed at construction. The row shows the cover image, name, lyric link, type label, top
 * tag, certificate label with its protect tag, and the create time. Every clickable view forwards
 * the clicked view and its Work to one OnWorkClickListener, so the receiver must tell actions
 * apart by the view it gets, such as its id. The adapter keeps no per-row state, and every
 * visibility is set in both directions because BaseQuickAdapter reuses row views.
 */
package com.nornedex.app.ui.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineWorkAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {
    /**
     * Selects the bottom action set in convert: 2 hides the whole bar, 3 and 4 each show a fixed
     * set, and any other value shows the full set, with 1 also hiding edit.
     */
    private int mode;
    /**
     * May be null, and every click handler checks it before calling.
     */
    private OnWorkClickListener listener;

    public MineWorkAdapter(@Nullable List<Work> data, int mode, OnWorkClickListener listener) {
        super(R.layout.item_mine_work, data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Work work) {
        // A null item returns before binding, so a reused row keeps whatever views it last held.
        if (work == null) {
            return;
        }

        ImageLoader.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_work_bg), work.getWorkBg(), R.drawable.ic_default_cover);
        helper.setText(R.id.tv_work_name, work.getName());

        // Both branches set visibility so a reused row cannot carry over the lyric link from an
        // earlier item; the same holds for the type, top and protect views below.
        if (work.isWithLyric()) {
            helper.getView(R.id.tv_see_lyric).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_see_lyric).setVisibility(View.GONE);
        }
        String typeText = work.getTypeText();
        if (TextUtils.isEmpty(typeText)) {
            helper.getView(R.id.tv_work_type).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_work_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_work_type, typeText);
        }

        if (work.isTop()) {
            helper.getView(R.id.tv_work_top_tag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_work_top_tag).setVisibility(View.GONE);
        }
        TextView tvShow = helper.getView(R.id.tv_apply_show);
        // A positive getLinkin picks the first label and shows the protect tag; zero or a negative
        // value picks the second label and hides the tag.
        if (work.getLinkin() > 0) {
            tvShow.setText("数字存证证明");
            helper.getView(R.id.tv_protect_tag).setVisibility(View.VISIBLE);
        } else {
            tvShow.setText("申请版权存证");
            helper.getView(R.id.tv_protect_tag).setVisibility(View.GONE);
        }
         // A null or empty create time is bound as an empty string.
         helper.setText(R.id.tv_time, TextUtils.isEmpty(work.getCreateTime()) ? "" : work.getCreateTime());

        LinearLayout layoutBottom = helper.getView(R.id.layout_bottom);
        LinearLayout layoutProtect = helper.getView(R.id.layout_digit_certificate);
        DrawableTextView tvDelete = helper.getView(R.id.tv_delete);
        DrawableTextView tvEdit = helper.getView(R.id.tv_edit);
        DrawableTextView tvTopping = helper.getView(R.id.tv_topping);
        DrawableTextView tvSign = helper.getView(R.id.tv_sign);
        DrawableTextView tvRecovery= helper.getView(R.id.tv_recovery);
        // For example, mode 3 shows only delete and recovery and hides the certificate layout.
        // Mode 1 falls to the last branch, which shows delete, topping and the certificate layout
        // but not edit.
        if (mode == 2) {
            layoutBottom.setVisibility(View.GONE);
        } else if (mode == 3) {
            layoutBottom.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            tvTopping.setVisibility(View.GONE);
            tvSign.setVisibility(View.GONE);
            tvRecovery.setVisibility(View.VISIBLE);
            layoutProtect.setVisibility(View.GONE);
        } else if (mode == 4) {
            layoutBottom.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            tvTopping.setVisibility(View.GONE);
            tvSign.setVisibility(View.GONE);
            tvRecovery.setVisibility(View.GONE);
            layoutProtect.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
            tvTopping.setVisibility(View.VISIBLE);
            // Sign shows only for a positive contract id, and only in the default branch.
            if (work.getContractId() > 0) {
                tvSign.setVisibility(View.VISIBLE);
            } else {
                tvSign.setVisibility(View.GONE);
            }
            tvRecovery.setVisibility(View.GONE);
            layoutProtect.setVisibility(View.VISIBLE);
        }

        // Each bind sets new listeners that capture this row's work, which replaces the ones from
        // a reused row, so a click reports the item shown now and not an earlier one.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWorkAction(v, work);
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWorkAction(v, work);
                }
            }
        });
        tvTopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWorkAction(v, work);
                }
            }
        });
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWorkAction(v, work);
                }
            }
        });
        tvRecovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWorkAction(v, work);
                }
            }
        });
        layoutProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWorkAction(v, work);
                }
            }
        });
        helper. getView(R.id.tv_see_lyric).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWorkAction(v, work);
                }
            }
        });
    }

    /**
     * Gets the clicked view and not an action code, so one method serves delete, edit, topping,
     * sign, recovery, certificate and lyric clicks.
     */
    public interface OnWorkClickListener {
        void onWorkAction(View view,Work work);
    }
}
