/*
 * Fills one closed path on each draw. The shape runs across the full top edge and down the right
 * side to a rounded bottom-right corner. It then follows the bottom edge left to a curve that
 * rises and ends on the left edge cornerRadius above the bottom. The path is reset and rebuilt
 * every draw from the current size, and setPaintColor changes the fill and redraws.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nornedex.app.R;

public class IdeaAngleView extends View {

    private int fillColor = Color.BLACK;
    private Paint paint;
    private Path path;
    private int cornerRadius = 80;

    public IdeaAngleView(Context context) {
        this(context, null);
    }

    public IdeaAngleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdeaAngleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdeaAngleView);
        // The value is in pixels and defaults to 80 px.
        cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.IdeaAngleView_iav_cornerRadius, 80);
        fillColor = typedArray.getColor(R.styleable.IdeaAngleView_iav_fillColor, Color.BLACK);
        typedArray.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 创建带圆角的填充路径
        path.reset();
        path.moveTo(0, 0);

        int width = getWidth();
        int height = getHeight();

        // With cornerRadius 80 (so half is 40) in a 200×100 view, the path passes (200,60),
        // (160,100), (80,100), (40,60) and ends at (0,20).
        int half = cornerRadius / 2;

        path.lineTo(width, 0);
        path.lineTo(width, height - half);
        path.quadTo(width, height, width - half, height);

        path.lineTo(cornerRadius, height);
        path.quadTo(half, height, half, height - half);

        // The FILL style closes the path back to (0,0) when it is drawn.
        path.quadTo(half, height - cornerRadius, 0, height - cornerRadius);

        // 绘制路径
        canvas.drawPath(path, paint);
    }

    public void setPaintColor(int color) {
        this.fillColor = color;
        paint.setColor(fillColor);
        invalidate();
    }
}
