/*
 * Binds each notice's title, time and text into a list row and forwards clicks and long presses to
 * a listener given at construction. convert shows the action button only when the notice has both
 * a related title and a related URL. Only in that case does it wire the button and the row itself
 * to the listener; otherwise it clears both click handlers. Long press is wired on every bound
 * row.
 */
package com.nornedex.app.ui.adapter.message;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Notice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 消息adapter
 */
public class NoticeAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {

    /**
     * Receives every click and long press; it is called without a null check, so the constructor
     * must be given a non-null listener.
     */
    private OnNoticeActionListener noticeListener;

    public NoticeAdapter(@Nullable List<Notice> data, OnNoticeActionListener noticeListener) {
        super(R.layout.item_notice_list, data);
        this.noticeListener = noticeListener;
    }

    private void onItemClick(Notice item, View view) {
        noticeListener.onClick(view, item);
    }

    private boolean onItemLongClick(Notice item, View view) {
        // Returns the listener's result, which tells the view whether the long press was consumed.
        return noticeListener.onLongClick(view, item);
    }

    /**
     * Goes to the same callback as a row click; the listener tells the two apart by the view
     * passed in.
     */
    private void onActionClick(Notice item, View view) {
        noticeListener.onClick(view, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Notice item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.time, item.getCreateTime());
        helper.setText(R.id.intro, item.getContent());

        if (!TextUtils.isEmpty(item.getRelateTitle()) && !TextUtils.isEmpty(item.getRelateUrl())) {
            helper.setVisible(R.id.actionBtn, true);
            helper.getView(R.id.actionBtn).setOnClickListener(v -> onActionClick(item, v));
            //item点击
            helper.itemView.setOnClickListener(v -> {
                onItemClick(item, v);
            });
        } else {
            helper.setVisible(R.id.actionBtn, false);
            // Cleared so that a recycled row which earlier held a notice with related content
            // stops firing for this one.
            helper.getView(R.id.actionBtn).setOnClickListener(null);
            helper.itemView.setOnClickListener(null);
        }

        //item长按
        helper.itemView.setOnLongClickListener(v -> onItemLongClick(item, v));
    }

    // 通知操作监听
    public interface OnNoticeActionListener {
        void onClick(View v, Notice notice);

        boolean onLongClick(View v, Notice notice);
    }
}
