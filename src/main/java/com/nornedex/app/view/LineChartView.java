/*
 * Draws a baseline, one x label per item spread evenly across the width, and a line through the y
 * values, scaled so that maxY reaches the top of the plot area. The setters only copy the lists
 * and store the maximum; the picture changes on the next draw, which invalidateView requests.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Line chart of one value per x label (e.g. plays per day), scaled to the largest value. */
public class LineChartView extends View {
    private final List<String> xItems = new ArrayList<>();
    private final List<Integer> yItems = new ArrayList<>();
    /**
     * Value drawn at the top of the plot; 0 or less is treated as 1, and larger values are drawn
     * at the top.
     */
    private int maxY;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        axisPaint.setColor(0xFFE0E0E0);
        axisPaint.setStrokeWidth(d);
        linePaint.setColor(0xFFFF5A5F);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * d);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setXItem(List<String> items) {
        xItems.clear();
        if (items != null) xItems.addAll(items);
    }

    public void setYItem(List<Integer> items) {
        yItems.clear();
        if (items != null) yItems.addAll(items);
    }

    public void setMaxYValue(int max) {
        this.maxY = max;
    }

    /** Redraws with the items set so far. */
    public void invalidateView() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = textPaint.getTextSize();
        // The plot is inset by one text height at the sides and by two at the top and bottom,
        // leaving room for the value labels above the points and the x labels below the baseline.
        float left = getPaddingLeft() + text, right = getWidth() - getPaddingRight() - text;
        float top = getPaddingTop() + text * 2, bottom = getHeight() - getPaddingBottom() - text * 2;
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        int n = xItems.size();
        if (n == 0) return;
        // With five labels between x 20 and x 420, the step is 100; a single label is centred.
        float step = n > 1 ? (right - left) / (n - 1) : 0;
        int max = maxY > 0 ? maxY : 1;
        path.reset();
        for (int i = 0; i < n; i++) {
            float x = n > 1 ? left + i * step : (left + right) / 2;
            canvas.drawText(xItems.get(i), x, bottom + text * 1.5f, textPaint);
            // Items with no y value get only their x label.
            if (i < yItems.size()) {
                int value = yItems.get(i);
                // Example: top 40, bottom 240, max 10 and value 5 give y 140, halfway up.
                float y = bottom - (bottom - top) * Math.min(value, max) / max;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
                canvas.drawText(String.valueOf(value), x, y - text / 2, textPaint);
                canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
