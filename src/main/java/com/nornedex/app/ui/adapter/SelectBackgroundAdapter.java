/*
 * Displays background choices, with one "add" tile as the last data item. Selection is tracked by
 * index in selectedPosition together with each item's selected flag, which drives the check icon.
 * Tapping an image moves the selection, redraws the old and new rows and reports the item's tag.
 * Tapping the add tile calls onAddClick, and addData inserts a new item just before that tile,
 * selects it by index and reports its tag. getSelectedTag reads the tag at selectedPosition.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectBackgroundAdapter extends BaseQuickAdapter<SelectBackgroundAdapter.BackgroundItem, BaseViewHolder> {

    private Context context;

    private int initialCount = 0;
    /**
     * -1 means nothing has been selected through this adapter; otherwise it indexes into
     * getData().
     */
    private int selectedPosition = -1; // 记录当前选中的位置

    private OnBackgroundSelectListener listener;

    public SelectBackgroundAdapter(int layoutResId, @Nullable List<BackgroundItem> data, Context context) {
        super(layoutResId, data);
        this.initialCount = data.size();
        this.context = context;
    }

    @Override
    public void addData(@NonNull @NotNull BackgroundItem data) {
        // Inserting at size - 1 keeps the add tile last. For example, [a, b, add] becomes [a, b,
        // new, add], and selectedPosition becomes 4 - 2 = 2.
        if (selectedPosition == -1) {
            getData().add(getData().size() - 1, data);
            selectedPosition = getData().size() - 2;
        } else {
            // The old selection's flag is cleared first. The new item's flag stays as it was when
            // the item was constructed.
            getItem(selectedPosition).setSelected(false);
            getData().add(getData().size() - 1, data);
            selectedPosition = getData().size() - 2;
        }

        if (listener != null) {
            listener.onBackgroundSelected(data.getTag());
        }
        // A full refresh is used because the insert shifts the add tile and the selection changes
        // at the same time.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BackgroundItem item) {
        ImageView bivSelect = holder.findView(R.id.img_select);
        ImageView imgCheck = holder.findView(R.id.img_check);
        imgCheck.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // A row counts as the add tile only when it is last in the data and its tag is "add".
        if (getData().size() - 1 == getItemPosition(item) && item.getTag().equals("add")) {
            ImageLoader.loadResourceDirect(context, bivSelect, R.drawable.layer_select_bg_add);
            bivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        } else {
            ImageLoader.loadImageWithPlaceholder(context, bivSelect, item.getImageUrl(), R.drawable.ic_default_cover);
            bivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First selection: the item is marked, redrawn and its index recorded.
                    if (selectedPosition == -1) {
                        item.setSelected(true);
                        notifyItemChanged(getItemPosition(item));
                        selectedPosition = getItemPosition(item);
                    } else {
                        // Tapping the row that is already selected returns early, with no redraw
                        // and no callback.
                        if (selectedPosition == getItemPosition(item)) {
                            return;
                        }
                        item.setSelected(true);
                        getItem(selectedPosition).setSelected(false);
                        notifyItemChanged(getItemPosition(item));
                        // Both rows are redrawn so the old check hides and the new one appears.
                        notifyItemChanged(selectedPosition);
                        selectedPosition = getItemPosition(item);
                    }

                    if (listener != null) {
                        listener.onBackgroundSelected(item.getTag());
                    }
                }
            });
        }
    }

    /**
     * Returns null while nothing is selected; otherwise it returns the tag of the item at
     * selectedPosition.
     */
    public String getSelectedTag() {
        return selectedPosition == -1 ? null : getItem(selectedPosition).getTag();
    }

    public void setListener(OnBackgroundSelectListener listener) {
        this.listener = listener;
    }

    /**
     * One background entry. The tag is reported to the listener, selected controls the check icon,
     * and imageUrl is loaded with a placeholder.
     */
    public static class BackgroundItem {
        private String tag;
        private boolean selected;

        private String imageUrl;

        public BackgroundItem(String tag, boolean selected, String imageUrl) {
            this.tag = tag;
            this.selected = selected;
            this.imageUrl = imageUrl;
        }

        public String getTag() {
            return tag;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * onBackgroundSelected gets the tag of a tapped or newly added item; onAddClick fires when the
     * add tile is tapped.
     */
    public interface OnBackgroundSelectListener {
        void onBackgroundSelected(String tag);

        void onAddClick();
    }
}
