/*
 * Lays out one TextView per data item in rows that wrap at the available width, and keeps two
 * lists in step with the children: labels holds each item's data at its child's index, and
 * selected holds the chosen child indices. setLabels rebuilds views and data together. setSelects
 * and taps change selected, which is then copied into each child's selected state so that
 * state-list backgrounds and text colours show it. onMeasure and onLayout walk the children in the
 * same order with matching break tests, and labels past maxLines stay children but get no space.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornedex.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A wrapping row of text labels, one TextView per data item. Selected labels are shown through the
 * view's selected state (background and text colour state lists). The host decides the selection
 * with setSelects; a tap toggles it by itself only when the select type is SINGLE or MULTI.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener, View.OnLongClickListener {

    /**
     * How a tap changes the selection: NONE never changes it. SINGLE replaces it, or clears a
     * tapped selected label. SINGLE_IRREVOCABLY replaces it but keeps a label that is tapped
     * again. MULTI adds or removes the tapped label.
     */
    public enum SelectType {NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI}

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Its return value is what onLongClick returns, so returning true consumes the long press.
     */
    public interface OnLabelLongClickListener {
        boolean onLabelLongClick(TextView label, Object data, int position);
    }

    /**
     * Data of each label, at the same index as its child view; setLabels and removeLabel change
     * both together so the indices stay paired.
     */
    private final List<Object> labels = new ArrayList<>();
    /**
     * Indices of selected children, without duplicates, in the order they were given or tapped
     * rather than sorted.
     */
    private final List<Integer> selected = new ArrayList<>();
    private SelectType selectType;
    /**
     * Limit on selected labels in MULTI mode; 0 or less means no limit.
     */
    private int maxSelect;
    private int maxLines;
    /**
     * Horizontal gap between labels on a line; lineMargin is the vertical gap between lines.
     */
    private final int wordMargin;
    private final int lineMargin;
    private final ColorStateList textColor;
    private final float textSize;
    private final int labelBackground;
    private final int padH;
    private final int padV;
    private OnLabelClickListener clickListener;
    private OnLabelLongClickListener longClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        // The XML integer indexes SelectType in declaration order: 0 is NONE, 1 SINGLE, 2
        // SINGLE_IRREVOCABLY and 3 MULTI.
        selectType = SelectType.values()[ta.getInt(R.styleable.LabelsView_lv_selectType, 0)];
        maxSelect = ta.getInt(R.styleable.LabelsView_lv_maxSelect, 0);
        maxLines = ta.getInt(R.styleable.LabelsView_lv_maxLines, 0);
        // When an attribute is absent the defaults are 8dp gaps, dark grey 13sp text, 10dp
        // horizontal and 4dp vertical padding, and no label background.
        wordMargin = ta.getDimensionPixelSize(R.styleable.LabelsView_lv_wordMargin, (int) (8 * d));
        lineMargin = ta.getDimensionPixelSize(R.styleable.LabelsView_lv_lineMargin, (int) (8 * d));
        ColorStateList c = ta.getColorStateList(R.styleable.LabelsView_lv_labelTextColor);
        textColor = c != null ? c : ColorStateList.valueOf(Color.DKGRAY);
        textSize = ta.getDimension(R.styleable.LabelsView_lv_labelTextSize, 13 * getResources().getDisplayMetrics().scaledDensity);
        labelBackground = ta.getResourceId(R.styleable.LabelsView_lv_labelBackground, 0);
        padH = ta.getDimensionPixelSize(R.styleable.LabelsView_lv_labelTextPaddingHorizontal, (int) (10 * d));
        padV = ta.getDimensionPixelSize(R.styleable.LabelsView_lv_labelTextPaddingVertical, (int) (4 * d));
        ta.recycle();
    }

    public void setLabels(List<String> list) {
        // Null strings become empty labels, and other strings are trimmed.
        setLabels(list, (label, position, data) -> data == null ? "" : data.trim());
    }

    public <T> void setLabels(List<T> list, LabelTextProvider<T> provider) {
        // Views, data and selection are cleared together, so any earlier selection is lost; a null
        // list leaves the view empty.
        removeAllViews();
        labels.clear();
        selected.clear();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            T data = list.get(i);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(textColor);
            // textSize is already in pixels (read with getDimension), so the pixel unit keeps it
            // from being scaled twice.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setPadding(padH, padV, padH, padV);
            if (labelBackground != 0) tv.setBackgroundResource(labelBackground);
            tv.setText(provider.getLabelText(tv, i, data));
            // This view handles every label's click and long click, and finds the label's position
            // with indexOfChild.
            tv.setOnClickListener(this);
            tv.setOnLongClickListener(this);
            labels.add(data);
            addView(tv);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        // Returns a copy; the cast is unchecked, so T must match the type of the data passed to
        // setLabels.
        return (List<T>) new ArrayList<>(labels);
    }

    /** Removes the first label whose text equals the given text. */
    public void removeLabel(Object text) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((TextView) getChildAt(i)).getText().toString().equals(String.valueOf(text))) {
                removeViewAt(i);
                labels.remove(i);
                List<Integer> kept = new ArrayList<>();
                // Drops the removed index and shifts higher ones down by one, so [1, 3] becomes
                // [1, 2] after removing position 2.
                for (Integer s : selected) if (s != i) kept.add(s > i ? s - 1 : s);
                setSelects(kept);
                return;
            }
        }
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        if (positions != null) for (int p : positions) list.add(p);
        setSelects(list);
    }

    public void setSelects(List<Integer> positions) {
        selected.clear();
        if (positions != null) {
            for (Integer p : positions) {
                // Skips nulls, out-of-range positions and repeats, so setSelects(2, 2, 9) with
                // five labels selects only 2.
                if (p != null && p >= 0 && p < getChildCount() && !selected.contains(p)) selected.add(p);
            }
        }
        // Every child's selected flag is rewritten, so labels not in the list are cleared.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
    }

    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selected);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        // Data come back in position order even when taps filled selected in another order; for
        // example, selected [3, 0] gives the data of 0 and then of 3.
        List<Integer> sorted = new ArrayList<>(selected);
        java.util.Collections.sort(sorted);
        List<T> result = new ArrayList<>();
        for (Integer p : sorted) result.add((T) labels.get(p));
        return result;
    }

    public void clearAllSelect() {
        setSelects((List<Integer>) null);
    }

    public void setSelectType(SelectType type) {
        this.selectType = type;
        // Switching to NONE drops the current selection; the other types keep it as it is.
        if (type == SelectType.NONE) clearAllSelect();
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        // Affects only later taps in MULTI mode; a current selection larger than the limit is not
        // trimmed.
        this.maxSelect = maxSelect;
    }

    /** Lines shown at most; 0 or less shows all. */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnLabelLongClickListener(OnLabelLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = indexOfChild(v);
        if (position < 0) return;
        if (selectType != SelectType.NONE) {
            List<Integer> next = new ArrayList<>(selected);
            if (next.contains(position)) {
                // A tap on a selected label unselects it, except in SINGLE_IRREVOCABLY, where it
                // stays selected.
                if (selectType != SelectType.SINGLE_IRREVOCABLY) next.remove(Integer.valueOf(position));
            } else if (selectType == SelectType.MULTI) {
                // Once maxSelect labels are picked, taps on unselected labels add nothing but
                // still reach the click listener.
                if (maxSelect <= 0 || next.size() < maxSelect) next.add(position);
            } else {
                // SINGLE and SINGLE_IRREVOCABLY: the tapped label becomes the only selection.
                next = new ArrayList<>(Arrays.asList(position));
            }
            setSelects(next);
        }
        // The listener runs after the selection has been applied, for every select type, so it can
        // read the new selection.
        if (clickListener != null) clickListener.onLabelClick((TextView) v, labels.get(position), position);
    }

    @Override
    public boolean onLongClick(View v) {
        int position = indexOfChild(v);
        // With no listener the long click is not consumed.
        return position >= 0 && longClickListener != null
                && longClickListener.onLabelLongClick((TextView) v, labels.get(position), position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every label goes on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, height = 0, widest = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A line breaks only when it already holds a label and adding the gap and this label
            // would pass the inner width, so a label wider than the line still sits alone on its
            // own line. For example, an inner width of 300 and a gap of 20 with labels of 120, 120
            // and 100 give lines of 260 and 100.
            if (lineWidth > 0 && bounded && lineWidth + wordMargin + w > maxWidth) {
                // At the line limit, measuring stops, so the height covers maxLines lines only.
                if (maxLines > 0 && lines >= maxLines) break;
                height += lineHeight + lineMargin;
                widest = Math.max(widest, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        height += lineHeight;
        widest = Math.max(widest, lineWidth);
        // resolveSize lets an exact or tighter parent size win over the wanted size.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x already includes the gap after the previous label, so this test matches
            // onMeasure's lineWidth + gap + w > inner width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                lines++;
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            boolean shown = maxLines <= 0 || lines <= maxLines;
            // Labels past maxLines get an empty rectangle at their place, so they stay children
            // but take no space and are not seen.
            child.layout(x, y, shown ? x + w : x, shown ? y + h : y);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
