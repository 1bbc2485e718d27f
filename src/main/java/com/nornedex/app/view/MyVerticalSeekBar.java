/*
 * Makes the stock horizontal seek bar stand upright by giving it swapped sizes and turning its
 * drawing a quarter turn counter-clockwise. Touch handling maps the vertical position to progress
 * itself. Since the track runs along the height, the left and right padding act as the bottom and
 * top insets.
 */
package com.nornedex.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/** SeekBar standing upright: the bottom is 0 and the top is the maximum. */
public class MyVerticalSeekBar extends AppCompatSeekBar {

    public MyVerticalSeekBar(Context context) {
        super(context);
    }

    public MyVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped and swaps the result back, so the bar's length becomes
        // the view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The thumb is placed for the rotated size: the bar's own passes (a progress change, the shown-again
        // popup's attaching) place it for the unrotated one.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        // With this turn and shift, the bar's x = 0 lands at the view's bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int inner = getHeight() - getPaddingLeft() - getPaddingRight();
                // Distance above the bottom inset, clamped to the track. With a height of 300 and
                // 10 px padding, a touch at y 150 gives 140 of 280, which is half the range.
                float y = Math.max(0, Math.min(inner, getHeight() - getPaddingLeft() - event.getY()));
                setProgress(getMin() + Math.round((getMax() - getMin()) * y / Math.max(1, inner)));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
