// Stand-in for LabelsView (not served): labels laid out in wrapping rows, tapped to select (none,
// single, single-irrevocably or multi, up to maxSelect). Layout attributes are found by name
// (labelTextColor, labelTextSize, labelBackground, labelTextPaddingLeft/Top/Right/Bottom, lineMargin,
// wordMargin, selectType, maxSelect, maxLines); without them labels get a light rounded look.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LabelsView extends ViewGroup {
    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelLongClickListener {
        boolean onLabelLongClick(TextView label, Object data, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private int maxLines;
    private int lineMargin;
    private int wordMargin;
    private ColorStateList textColor;
    private float textSize;
    private int labelBackgroundRes;
    private final int[] padding = new int[4];
    private OnLabelClickListener clickListener;
    private OnLabelLongClickListener longClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        lineMargin = wordMargin = (int) (8 * dp);
        padding[0] = padding[2] = (int) (12 * dp);
        padding[1] = padding[3] = (int) (5 * dp);
        String[] names = {"labelTextColor", "labelTextSize", "labelBackground", "labelTextPaddingLeft", "labelTextPaddingTop",
                "labelTextPaddingRight", "labelTextPaddingBottom", "lineMargin", "wordMargin", "selectType", "maxSelect", "maxLines"};
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int n = Arrays.asList(names).indexOf(attrs.getAttributeName(i));
            int res = attrs.getAttributeNameResource(i);
            if (n < 0 || res == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{res});
            if (n == 0) textColor = a.getColorStateList(0);
            else if (n == 1) textSize = a.getDimension(0, textSize);
            else if (n == 2) labelBackgroundRes = a.getResourceId(0, 0);
            else if (n <= 6) padding[n - 3] = a.getDimensionPixelSize(0, 0);
            else if (n == 7) lineMargin = a.getDimensionPixelSize(0, 0);
            else if (n == 8) wordMargin = a.getDimensionPixelSize(0, 0);
            else if (n == 9) selectType = SelectType.values()[Math.max(0, Math.min(3, a.getInt(0, 0)))];
            else if (n == 10) maxSelect = a.getInt(0, 0);
            else maxLines = a.getInt(0, 0);
            a.recycle();
        }
        if (textColor == null) {
            textColor = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.parseColor("#FF4A4A"), Color.parseColor("#333333")});
        }
    }

    private Drawable defaultBackground() {
        float r = 14 * getResources().getDisplayMetrics().density;
        GradientDrawable on = new GradientDrawable();
        on.setCornerRadius(r);
        on.setColor(Color.parseColor("#FFECEC"));
        on.setStroke(1, Color.parseColor("#FF4A4A"));
        GradientDrawable off = new GradientDrawable();
        off.setCornerRadius(r);
        off.setColor(Color.parseColor("#F5F5F5"));
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, on);
        states.addState(new int[0], off);
        return states;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, lineHeight = 0, height = 0, widest = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (bounded && x > 0 && x + w > maxWidth) {
                lines++;
                height += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            boolean shown = maxLines <= 0 || lines <= maxLines;
            child.setVisibility(shown ? VISIBLE : GONE);
            if (!shown) continue;
            x += w + wordMargin;
            widest = Math.max(widest, x - wordMargin);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        this.labels.clear();
        selected.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            label.setTextColor(textColor);
            label.setPadding(padding[0], padding[1], padding[2], padding[3]);
            if (labelBackgroundRes != 0) label.setBackgroundResource(labelBackgroundRes);
            else label.setBackground(defaultBackground());
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(this::onLabelClicked);
            label.setOnLongClickListener(v -> longClickListener != null
                    && longClickListener.onLabelLongClick((TextView) v, this.labels.get(indexOfChild(v)), indexOfChild(v)));
            this.labels.add(data);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onLabelClicked(View v) {
        int position = indexOfChild(v);
        if (selectType != SelectType.NONE) {
            boolean isSelected = selected.contains(position);
            if (isSelected && selectType != SelectType.SINGLE_IRREVOCABLY) {
                setSelected(position, false);
            } else if (!isSelected) {
                if (selectType != SelectType.MULTI) clearAllSelect();
                if (selectType != SelectType.MULTI || maxSelect <= 0 || selected.size() < maxSelect) setSelected(position, true);
            }
        }
        if (clickListener != null) clickListener.onLabelClick((TextView) v, labels.get(position), position);
    }

    private void setSelected(int position, boolean on) {
        if (position < 0 || position >= getChildCount()) return;
        getChildAt(position).setSelected(on);
        if (on && !selected.contains(position)) selected.add(position);
        if (!on) selected.remove((Integer) position);
    }

    public void clearAllSelect() {
        for (Integer p : new ArrayList<>(selected)) setSelected(p, false);
    }

    public void setSelects(List<Integer> positions) {
        clearAllSelect();
        if (positions == null) return;
        for (Integer p : positions) {
            if (selectType == SelectType.MULTI && maxSelect > 0 && selected.size() >= maxSelect) break;
            setSelected(p, true);
            if (selectType == SelectType.SINGLE || selectType == SelectType.SINGLE_IRREVOCABLY) break;
        }
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) list.add(p);
        setSelects(list);
    }

    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selected);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (Integer p : selected) list.add((T) labels.get(p));
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(labels);
    }

    public void removeLabel(Object data) {
        int position = labels.indexOf(data);
        if (position < 0) return;
        clearAllSelect();
        labels.remove(position);
        removeViewAt(position);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearAllSelect();
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelLongClickListener(OnLabelLongClickListener listener) {
        longClickListener = listener;
    }
}
