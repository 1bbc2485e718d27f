/*
 * Draws a full grey ring and, over it, a round-capped arc that sweeps clockwise from the top by
 * 3.6 degrees per percent. setProgress clamps the value to 0 to 100 and redraws.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring whose coloured arc shows a percentage (0 to 100), starting at the top. */
public class MyCircleChartView extends View {
    private int progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MyCircleChartView(Context context) {
        this(context, null);
    }

    public MyCircleChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFEEEEEE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFFF5A5F);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // The ring fits the largest centred square, inset by half the stroke so the stroke stays
        // inside the view. For a 200 by 100 px view with an 18 px stroke, the oval spans from 59,9
        // to 141,91.
        rect.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half, (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawOval(rect, trackPaint);
        canvas.drawArc(rect, -90, 360f * progress / 100, false, arcPaint);
    }
}
