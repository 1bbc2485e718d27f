/*
 * Shows each SearchHotBean's content as one text row in item_text_view. Tapping the text hands the
 * whole bean to OnHotClickListener, and taps made before a listener is set are ignored.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.SearchHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {

    private OnHotClickListener listener;

    public SearchHotAdapter(@Nullable List<SearchHotBean> data) {
        super(R.layout.item_text_view, data);
    }

    public void setListener(OnHotClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchHotBean bean) {
        if (bean == null) {
            return;
        }
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(bean.getContent());
        // The click listener captures the bean bound now. Each rebind replaces the listener, so a
        // recycled row reports the bean it currently shows.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHotClick(bean);
                }
            }
        });
    }

    /**
     * Gets the tapped bean itself, not its position.
     */
    public interface OnHotClickListener {
        void onHotClick(SearchHotBean bean);
    }
}
