// Stand-in for RoundCorners (not served): RoundHelperImpl, clips a view to rounded corners and draws its
// stroke. Layout attributes rRadius, r{Left,Right,Top,Bottom}Radius, r{TopLeft,TopRight,BottomLeft,
// BottomRight}Radius, rStrokeWidth and rStrokeColor are found by name; setters take dp.
package com.kproduce.roundcorners.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundHelperImpl {
    private View view;
    private float density;
    private final float[] radii = new float[8];
    private float strokeWidth;
    private int strokeColor;
    private boolean circle;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void init(Context context, AttributeSet attrs, View view) {
        this.view = view;
        density = context.getResources().getDisplayMetrics().density;
        float[] corner = new float[4]; // top-left, top-right, bottom-right, bottom-left
        String[] order = {"rRadius", "rLeftRadius", "rRightRadius", "rTopRadius", "rBottomRadius",
                "rTopLeftRadius", "rTopRightRadius", "rBottomRightRadius", "rBottomLeftRadius"};
        int[][] hits = {{0, 1, 2, 3}, {0, 3}, {1, 2}, {0, 1}, {2, 3}, {0}, {1}, {2}, {3}};
        for (int o = 0; o < order.length; o++) {
            TypedArray a = find(context, attrs, order[o]);
            if (a == null) continue;
            for (int c : hits[o]) corner[c] = a.getDimension(0, 0);
            a.recycle();
        }
        setCorners(corner[0], corner[1], corner[2], corner[3]);
        TypedArray w = find(context, attrs, "rStrokeWidth");
        if (w != null) { strokeWidth = w.getDimension(0, 0); w.recycle(); }
        TypedArray c = find(context, attrs, "rStrokeColor");
        if (c != null) { strokeColor = c.getColor(0, 0); c.recycle(); }
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    private static TypedArray find(Context context, AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i)) && attrs.getAttributeNameResource(i) != 0) {
                return context.obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
            }
        }
        return null;
    }

    private void setCorners(float tl, float tr, float br, float bl) {
        float[] c = {tl, tr, br, bl};
        for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = c[i];
        if (view != null) view.invalidate();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setRadius(float radiusDp) {
        float r = radiusDp * density;
        setCorners(r, r, r, r);
    }

    public void setStrokeWidthColor(float widthDp, int color) {
        strokeWidth = widthDp * density;
        strokeColor = color;
        view.invalidate();
    }

    private void buildPath() {
        float half = strokeWidth / 2f;
        rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
        path.reset();
        if (circle) path.addCircle(view.getWidth() / 2f, view.getHeight() / 2f, Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        else path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    public void preDraw(Canvas canvas) {
        buildPath();
        canvas.save();
        canvas.clipPath(path);
    }

    public void drawPath(Canvas canvas) {
        canvas.restore();
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            canvas.drawPath(path, strokePaint);
        }
    }
}
