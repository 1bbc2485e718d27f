/*
 * Draws a radar chart entirely in onDraw: RINGS nested polygons with num corners, a spoke to each
 * outer corner, then for each data item a label beyond the spoke and a point on it, with the
 * points joined into one filled polygon. setNum and setData only store state and call invalidate,
 * so the next draw uses it. The single Path is reset before each shape because every shape reuses
 * it. Corner i sits i*step clockwise from straight up, so x uses sin and y uses minus cos.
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

/** Spider chart: num axes with labels, a few rings, and the data polygon scaled to the maximum value. */
public class RadarView extends View {
    private static final int RINGS = 4;
    private int num = 6;
    private double maxValue = 5;
    private final List<RadarData> data = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFDDDDDD);
        areaPaint.setColor(0x99FF5A5F);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNum(int num) {
        // A polygon needs at least three corners, so setNum(2) or setNum(0) gives 3.
        this.num = Math.max(3, num);
        invalidate();
    }

    public void setData(List<RadarData> list, double maxValue) {
        data.clear();
        if (list != null) data.addAll(list);
        // The list is copied into the view's own list. Zero or a negative maximum becomes 1, so
        // the division in onDraw never divides by zero.
        this.maxValue = maxValue > 0 ? maxValue : 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Two text sizes are kept free at the edge because labels sit one text size beyond the
        // outer ring. A view too small for that gets radius <= 0 and draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2;
        if (radius <= 0) return;
        // With num 6, step is 60 degrees; corner 1 of the outer ring lands at (cx + 0.866*radius,
        // cy - 0.5*radius).
        double step = 2 * Math.PI / num;
        for (int r = 1; r <= RINGS; r++) {
            path.reset();
            for (int i = 0; i < num; i++) {
                // Ring r uses radius*r/RINGS, so with 4 rings the rings sit at 25%, 50%, 75% and
                // 100% of the radius.
                float x = (float) (cx + radius * r / RINGS * Math.sin(i * step));
                float y = (float) (cy - radius * r / RINGS * Math.cos(i * step));
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, linePaint);
        }
        path.reset();
        for (int i = 0; i < num; i++) {
            float ex = (float) (cx + radius * Math.sin(i * step)), ey = (float) (cy - radius * Math.cos(i * step));
            canvas.drawLine(cx, cy, ex, ey, linePaint);
            // Items past num get no axis and are not drawn. With fewer items than num, the polygon
            // joins only the first data.size() axes.
            if (i < data.size()) {
                RadarData item = data.get(i);
                float lx = (float) (cx + (radius + textPaint.getTextSize()) * Math.sin(i * step));
                // A third of the text size is added to the baseline so the label sits roughly
                // centred on its point vertically.
                float ly = (float) (cy - (radius + textPaint.getTextSize()) * Math.cos(i * step)) + textPaint.getTextSize() / 3;
                canvas.drawText(item.getLabel(), lx, ly, textPaint);
                // The value is clamped to 0..1 of maxValue. With max 5, value 2.5 lands halfway
                // out, 7 stays on the outer ring, and a negative value sits at the centre.
                double f = Math.max(0, Math.min(1, item.getValue() / maxValue));
                float px = (float) (cx + radius * f * Math.sin(i * step)), py = (float) (cy - radius * f * Math.cos(i * step));
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
        }
        // With no data the path was only reset, so there is nothing to close or fill.
        if (!data.isEmpty()) {
            path.close();
            canvas.drawPath(path, areaPaint);
        }
    }
}
