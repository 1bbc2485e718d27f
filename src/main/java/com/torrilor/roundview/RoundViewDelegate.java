package com.torrilor.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.nornedex.app.R;

/**
 * Shared state of the round views: fill colour, stroke and corner radius, read from the RoundView
 * attributes. Plain views get a rounded GradientDrawable background; image views and layouts also
 * clip what they draw to the same rounded outline.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private boolean radiusHalfHeight;
    private boolean circle;
    /** True once a fill or stroke came from the layout or a setter; until then the view keeps its own background. */
    private boolean active;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        radiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        active = ta.hasValue(R.styleable.RoundView_rv_backgroundColor) || strokeWidth > 0;
        ta.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        setBgSelector();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        setBgSelector();
    }

    public void setStrokeWidth(int px) {
        this.strokeWidth = px;
        setBgSelector();
    }

    public void setCornerRadius(int px) {
        this.cornerRadius = px;
        setBgSelector();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        if (view.getWidth() > 0) applyBackground(view.getWidth(), view.getHeight());
        view.invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    private float radius(int w, int h) {
        if (circle) return Math.min(w, h) / 2f;
        if (radiusHalfHeight) return h / 2f;
        return cornerRadius;
    }

    /** Puts the rounded fill and stroke behind the view. */
    public void setBgSelector() {
        active = true;
        if (view.getWidth() > 0) applyBackground(view.getWidth(), view.getHeight());
        else view.invalidate();
    }

    void applyBackground(int w, int h) {
        if (!active) return;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(radius(w, h));
        if (strokeWidth > 0) bg.setStroke(strokeWidth, strokeColor);
        if (circle) bg.setShape(GradientDrawable.OVAL);
        view.setBackground(bg);
    }

    /** Clips the canvas to the rounded outline; a no-op when the corners are square. */
    void clip(Canvas canvas) {
        int w = view.getWidth(), h = view.getHeight();
        float r = radius(w, h);
        if (r <= 0) return;
        path.reset();
        rect.set(0, 0, w, h);
        if (circle) path.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        else path.addRoundRect(rect, r, r, Path.Direction.CW);
        canvas.clipPath(path);
    }

    /** Draws the stroke over clipped content (image views and layouts). */
    void drawStroke(Canvas canvas) {
        if (strokeWidth <= 0) return;
        int w = view.getWidth(), h = view.getHeight();
        float half = strokeWidth / 2f;
        float r = radius(w, h);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        if (circle) canvas.drawCircle(w / 2f, h / 2f, r - half, strokePaint);
        else {
            rect.set(half, half, w - half, h - half);
            canvas.drawRoundRect(rect, Math.max(0, r - half), Math.max(0, r - half), strokePaint);
        }
    }
}
