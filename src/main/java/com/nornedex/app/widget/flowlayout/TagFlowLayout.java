/*
 * Builds tag views from a TagAdapter and keeps the selected positions in a sorted set. setAdapter
 * links the adapter back to this layout, copies its preselected positions and calls rebuild.
 * rebuild recreates every tag, wires its tap, drops out-of-range selections and pushes the
 * selected state to the children. The adapter later calls rebuild or applySelection when its data
 * or selection changes. Because rebuild adds tags in order, a child's index matches its data
 * position, which refreshStates relies on.
 */
package com.nornedex.app.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.nornedex.app.R;

import java.util.Set;
import java.util.TreeSet;

/**
 * FlowLayout whose tags come from a TagAdapter. A tap toggles the tag's selected state (at most
 * max_select tags, -1 for no limit, 0 for no selection; with 1 a tap moves the selection), then the
 * OnTagClickListener is told. A tag inflated without a parent is spaced by 5dp margins.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new TreeSet<>();
    private final int maxSelect;
    private OnTagClickListener listener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // The attribute defaults to -1, meaning no limit.
        maxSelect = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        selected.clear();
        selected.addAll(adapter.getPreselected());
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        TagAdapter raw = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = raw.getView(this, i, raw.getItem(i));
            final int position = i;
            if (tag.getLayoutParams() == null) {
                // 5 dp on each side, e.g. 10 px at density 2, rounded to whole pixels.
                int m = Math.round(5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(m, m, m, m);
                tag.setLayoutParams(lp);
            }
            // Keeps each tag's selected state its own instead of copying the layout's.
            tag.setDuplicateParentStateEnabled(false);
            tag.setClickable(true);
            tag.setOnClickListener(v -> onTagTapped(v, position));
            addView(tag);
        }
        // Drops selections beyond a shrunken list, e.g. position 4 once the count falls to 3.
        selected.removeIf(p -> p >= adapter.getCount());
        refreshStates();
    }

    void applySelection(Set<Integer> positions) {
        selected.clear();
        // Positions outside the current data are skipped, and without an adapter nothing is kept.
        for (Integer p : positions) if (adapter != null && p < adapter.getCount()) selected.add(p);
        refreshStates();
    }

    private void onTagTapped(View view, int position) {
        // With max_select 0, taps change no selection but still reach the listener.
        if (maxSelect != 0) {
            if (selected.contains(position)) {
                selected.remove(position);
            } else if (maxSelect == 1) {
                selected.clear();
                selected.add(position);
            } else if (maxSelect < 0 || selected.size() < maxSelect) {
                selected.add(position);
            }
            refreshStates();
        }
        if (listener != null) listener.onTagClick(view, position, this);
    }

    private void refreshStates() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
    }
}
