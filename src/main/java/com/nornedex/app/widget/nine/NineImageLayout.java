package com.nornedex.app.widget.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Up to nine image cells from a NineGridAdapter: four images in two columns, otherwise three
 * columns of square cells. A single image takes the size given by setSingleImage (its picture's
 * proportions, at most two thirds of the width). A tap on a cell goes to the adapter's onItemClick.
 */
public class NineImageLayout extends ViewGroup {
    private static final int MAX = 9;
    private final int spacing;
    private NineGridAdapter adapter;
    private int singleWidth;
    private int singleHeight;

    public NineImageLayout(Context context) {
        this(context, null);
    }

    public NineImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        singleWidth = singleHeight = 0;
        removeAllViews();
        if (adapter == null) return;
        int count = Math.min(adapter.getItemCount(), MAX);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            View cell = adapter.createView(inflater, this, 0);
            final int index = i;
            cell.setOnClickListener(v -> {
                if (this.adapter != null) this.adapter.onItemClick(index, v);
            });
            addView(cell);
            adapter.bindView(cell, i);
        }
    }

    /** Sizes the single cell from the picture's own width and height. */
    public void setSingleImage(int width, int height, View view) {
        if (width <= 0 || height <= 0) return;
        singleWidth = width;
        singleHeight = height;
        requestLayout();
    }

    private int columns(int count) {
        return count == 4 ? 2 : Math.min(count, 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            int w = inner * 2 / 3, h = w;
            if (singleWidth > 0) {
                // Wide pictures keep the width, tall ones keep a height of the same size.
                if (singleWidth >= singleHeight) h = w * singleHeight / singleWidth;
                else w = h * singleWidth / singleHeight;
            }
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 1) {
            int cell = (inner - 2 * spacing) / 3;
            int rows = (count + columns(count) - 1) / columns(count);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            height = rows * cell + (rows - 1) * spacing;
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int left = getPaddingLeft() + (i % columns) * (w + spacing);
            int top = getPaddingTop() + (i / columns) * (h + spacing);
            child.layout(left, top, left + w, top + h);
        }
    }
}
