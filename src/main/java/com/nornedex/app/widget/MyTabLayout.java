/*
 * Shows a horizontally scrolling row of text tabs with one selected item, built on a RecyclerView
 * and a BaseQuickAdapter. The constructor inflates the row and sets a horizontal layout manager.
 * setLayoutAndData creates the adapter on its first call and later only swaps the data. The
 * selection lives in the adapter as a data index. A tap changes it and notifies the listener,
 * while setChoosePosition changes it and scrolls without notifying. setChoosePosition and
 * setOnSelectChangeListener do nothing until setLayoutAndData has created the adapter.
 */
package com.nornedex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyTabLayout extends LinearLayout {
    private RecyclerView recyclerView;
    private TabAdapter adapter;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_my_tab_layout, this, true);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setChoosePosition(int index) {
        if (null != adapter) {
            adapter.setSelectedPosition(index);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(index);
            }
        }
    }

    public void setLayoutAndData(List<String> titles) {
        if (recyclerView != null) {
            if (adapter == null) {
                adapter = new TabAdapter(R.layout.item_they_tag_tab, titles);
                recyclerView.setAdapter(adapter);
            } else {
                // Swapping the list keeps the current selectedPosition, so the same index stays
                // highlighted.
                adapter.setNewInstance(titles);
            }
        }
    }

    public MyTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        if (adapter != null) {
            adapter.setSelectListener(listener);
        }
    }

    public interface OnSelectChangeListener {
        void onSelect(int position);
    }

    static class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Data index of the highlighted tab, starting at the first tab.
         */
        int selectedPosition = 0;
        OnSelectChangeListener selectListener = null;

        public TabAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        public void setSelectListener(OnSelectChangeListener listener) {
            this.selectListener = listener;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);

            // Subtracting the header count turns the row position into a data index, so the first
            // title is index 0 even when headers exist.
            if (selectedPosition == helper.getLayoutPosition() - getHeaderLayoutCount()) {
                helper.setVisible(R.id.iv_tip, true);
                helper.getView(R.id.tv_name).setSelected(true);
            } else {
                helper.setVisible(R.id.iv_tip, false);
                helper.getView(R.id.tv_name).setSelected(false);
            }
            helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row whose position is pending an adapter update has none yet.
                    if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Example: with tab 0 selected, tapping tab 2 sets selectedPosition to 2 and
                    // rebinds rows 0 and 2, which moves the tip. It then reports 2 to the
                    // listener.
                    int lastSelectPosition = selectedPosition;
                    selectedPosition = helper.getAdapterPosition() - getHeaderLayoutCount();

                    notifyItemChanged(lastSelectPosition);
                    notifyItemChanged(selectedPosition);
                    if (selectListener != null) {
                        selectListener.onSelect(selectedPosition);
                    }
                }
            });
        }

        /**
         * Programmatic selection rebinds the old and new rows but does not call selectListener.
         */
        public void setSelectedPosition(int position) {
            int lastSelectPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(lastSelectPosition);
            notifyItemChanged(selectedPosition);
        }
    }
}
