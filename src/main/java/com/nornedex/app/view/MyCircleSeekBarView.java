/*
 * A circular seek bar. It draws a ring, a progress arc that starts at the top and runs clockwise,
 * a dot at the start point and an optional thumb drawable at the arc's end. The constructor loads
 * two copies of the thumb centred on the origin and reads XML attributes. onSizeChanged derives
 * the centre, the radius, the arc bounds and a touch band around the ring. onTouchEvent turns
 * touches that start inside that band into progress by their angle and reports each change and
 * each release to the ChangeListener.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nornedex.app.R;

public class MyCircleSeekBarView extends View {
    private Paint paint;
    /**
     * onProgressChanged fires on each touch-driven update (down on the ring and each move while
     * dragging). onProgressReleased fires on every ACTION_UP while a listener is set. setProgress
     * notifies neither.
     */
    public interface ChangeListener {
        void onProgressChanged(int max, int progress);
        void onProgressReleased(int max, int progress);
    }
    // 发生变化的监听器
    private ChangeListener changeListener;
    // 圆环的颜色
    private int cricleColor = 0;
    // 圆弧进度的颜色
    private int cricleProgressColor = 0xFFFFFFFF;
    private float roundWidth = 5;// 圆环的宽度
    /**
     * max is the upper bound for progress, and onDraw draws nothing while it is 0 or less.
     * pointOnCircle returns the point at the given angle on the circle, measured clockwise on
     * screen from the positive x axis. Each quadrant branch works out to cx + r·cos, cy + r·sin;
     * e.g. 270 gives (cx, cy − radius), the top of the circle.
     */
    private int max = 100;    private PointF pointOnCircle(float cx, float cy, float radius,
                                 float angInDegrees) {
        float angInRads = (float) (angInDegrees * Math.PI / 180f);
        if (angInDegrees < 90) {
            cx += (float) Math.cos(angInRads) * radius;
            cy += (float) Math.sin(angInRads) * radius;
        } else if (angInDegrees == 90) {
            cy += radius;
        } else if (angInDegrees > 90 && angInDegrees < 180) {
            angInRads = (float) ((180 - angInDegrees) * Math.PI / 180f);
            cx -= (float) Math.cos(angInRads) * radius;
            cy += (float) Math.sin(angInRads) * radius;
        } else if (angInDegrees == 180) {
            cx -= radius;
        } else if (angInDegrees > 180 && angInDegrees < 270) {
            angInRads = (float) (((angInDegrees - 180f) * Math.PI) / 180f);
            cx -= (float) Math.cos(angInRads) * radius;
            cy -= (float) Math.sin(angInRads) * radius;
        } else if (angInDegrees == 270) {
            cy -= radius;
        } else {
            angInRads = (float) (((360 - angInDegrees) * Math.PI) / 180);
            cx += (float) Math.cos(angInRads) * radius;
            cy -= (float) Math.sin(angInRads) * radius;
        }
        return new PointF(cx, cy);
    }

    private PointF pointAtOffsetAngle(float cx, float cy, float radius,
                                      float offsetAngInDegrees, float startAngInDegrees) {
        // The modulo wraps the summed angle for non-negative inputs; e.g. an offset of 90 plus a
        // start of 270 gives 360 % 360 = 0, the rightmost point.
        float angInDegrees = (offsetAngInDegrees + startAngInDegrees) % 360;
        return pointOnCircle(cx, cy, radius, angInDegrees);
    }    private float pointRadius = 3f;
    /**
     * strokeWidth is the stroke used for the start dot. When thumbHidden is set, no thumb is drawn
     * and the radius is not inset by thumbOffset.
     */
    private float strokeWidth = 2f;    private boolean thumbHidden;
    private Drawable thumbNormal;
    private Drawable thumbPressed;
    /**
     * Set to half the thumb's intrinsic height. It insets the ring so the thumb fits inside the
     * view and sets how wide the touch band is.
     */
    private int thumbOffset;
    private int progress; // 当前的进度
    /**
     * Set by a down event on the ring and cleared on up. Move events update progress only while it
     * is set, and it selects the pressed thumb in onDraw.
     */
    private boolean dragging = false; // 是否可以托动进度了
    /**
     * Bounds of the ring-shaped area that can start a drag, within thumbOffset × 1.5 on either
     * side of the radius.
     */
    private int touchInnerRadius;
    private int touchOuterRadius;

    public MyCircleSeekBarView(Context context) {
        this(context, null);
    }    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: w 200, h 300, roundWidth 5, thumbOffset 10 gives a centre of (100, 150), a
        // radius of (int)(100 − 2.5 − 10) = 87 and a touch band from 72 to 102.
        centerX = w / 2;
        centerY = h / 2;
        int max = Math.min(centerX, centerY);
        if (!thumbHidden) {
            radius = (int) (max - roundWidth / 2f - thumbOffset);
        } else {
            radius = (int) (max - roundWidth / 2f);
        }
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX
                + radius, centerY + radius);
        touchInnerRadius = (int) (radius - thumbOffset * 1.5f);
        touchOuterRadius = (int) (radius + thumbOffset * 1.5f);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Formats seconds as mm:ss with zero padding; e.g. 125 gives "02:05", and 100 minutes or more
     * print three or more minute digits.
     */
    private String formatTime(int seconds) {
        int minute = seconds / 60;
        seconds = seconds % 60;
        StringBuilder time = new StringBuilder();
        if (minute < 10) {
            time.append("0");
        }
        time.append(minute).append(":");
        if (seconds < 10) {
            time.append("0");
        }
        time.append(seconds);
        return time.toString();
    }
    public int getCricleColor() {
        return cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    private int centerX;
    private int centerY;
    private int radius;
    private RectF arcBounds;
    public MyCircleSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returning true whatever super returns makes this view take the rest of the gesture after any
     * down event, even one that misses the ring.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        super.dispatchTouchEvent(e);
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (max <= 0) {
            return;
        }
        // 画最外层的大圆环
        paint.setColor(cricleColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centerX, centerY, radius, paint); // 画出圆环
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(cricleProgressColor); // 设置进度的颜色
        paint.setStyle(Paint.Style.STROKE);
        // The sweep is 360·progress/max, computed in long; e.g. progress 25 of max 100 gives 90°,
        // from the top clockwise to the right side.
        canvas.drawArc(arcBounds, 270, 360L * progress / max, false, paint); // 根据进度画圆弧
        paint.setStrokeWidth(strokeWidth);
        // The dot at offset 0 marks the start at the top. It uses the progress colour, still in
        // stroke style, at strokeWidth.
        PointF pos = pointAtOffsetAngle(centerX, centerY, radius, 0, 270);
        // The thumb sits at the same angle where the arc ends.
        canvas.drawCircle(pos.x, pos.y, pointRadius, paint);        pos = pointAtOffsetAngle(centerX, centerY, radius, 360L * progress
                / max, 270);
        // The thumb drawables have bounds centred on the origin, so translating to pos centres the
        // thumb on the arc end; restore undoes the translation.
        canvas.save();        // 缩回使中心点和指示器中心点重合
        canvas.translate(pos.x, pos.y);        if (!thumbHidden) {
            if (dragging) {
                thumbPressed.draw(canvas);
            } else {
                thumbNormal.draw(canvas);
            }
        }        canvas.restore();

    }    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int act = e.getAction();
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (act) {
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN: {
                // A drag starts only inside the touch band. The parent is told not to intercept,
                // and progress jumps straight to the touched angle.
                if (isTouchOnRing(x, y)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragging = true;
                    updateProgressFromTouch(x, y);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    updateProgressFromTouch(x, y);
                    return true;
                }
                break;
            }
            // Up always clears dragging, redraws to switch back to the normal thumb and reports a
            // release, even if no drag took place.
            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(false);
                dragging = false;
                invalidate();
                if (changeListener != null) {
                    changeListener.onProgressReleased(max, progress);
                }
                break;
            }
        }
        return super.onTouchEvent(e);
    }

    private boolean isTouchOnRing(int touchX, int touchY) {
        double distance = distanceFromCenter(touchX, touchY);
        return distance >= touchInnerRadius && distance <= touchOuterRadius;
    }

    private void updateProgressFromTouch(int touchX, int touchY) {
        // atan2 divided by π gives half-turns in (−1, 1], with 0 to the right and positive values
        // downward. Adding 2, taking % 2, then adding 0.5 and taking % 2 moves zero to the top.
        // Example: a touch to the right gives 0.5, so progress is 0.5·100/2 = 25; a touch at the
        // bottom gives 1.0, so progress is 50. The result stays below 2, so progress stays below
        // max, and it is not clamped.
        double angle = Math.atan2(touchY - getHeight() / 2, touchX
                - getWidth() / 2)
                / Math.PI;
        angle = ((angle + 2) % 2 + 0.5) % 2;
        progress = (int) (angle * max / 2);
        if (changeListener != null) {
            changeListener.onProgressChanged(max, progress);
        }
        invalidate();
    }    private double distanceFromCenter(int x, int y) {
        // Uses the view's half sizes, the same centre that onSizeChanged stores.
        return Math.hypot(x - getWidth() / 2, y - getHeight() / 2);
    }

    /**
     * Attributes are read only when XML supplied them. Only the thumb visibility, the progress
     * colour and the ring width are read, and the width comes back as a dimension in pixels.
     */
    private void readAttributes(Context context,
                                AttributeSet attributeSet) {
        TypedArray mTypedArray = null;
        if (attributeSet != null) {
            mTypedArray = context.obtainStyledAttributes(attributeSet,
                    R.styleable.MyCircleSeekBarView);
        }
        if (mTypedArray != null) {
            thumbHidden = mTypedArray.getBoolean(R.styleable.MyCircleSeekBarView_mcsb_thumbHidden, false);
            cricleProgressColor = mTypedArray.getColor(R.styleable.MyCircleSeekBarView_mcsb_progressColor, 0xFFFFFFFF);
            roundWidth = mTypedArray.getDimension(R.styleable.MyCircleSeekBarView_mcsb_roundWidth, 5f);
        }
    }    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    /**
     * Rejects negative values but accepts 0, which turns drawing off. It neither clamps the
     * current progress nor redraws.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * Negative values throw, and values above max are clamped to max. postInvalidate allows calls
     * from any thread, and no listener is notified.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Takes effect at the next draw, but the radius keeps its old inset until the next size
     * change.
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }    public MyCircleSeekBarView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // The same drawable is loaded twice so each copy has its own bounds. The bounds are
        // centred on the origin for the translate in onDraw.
        thumbNormal = getResources().getDrawable(R.drawable.ic_play_seek_thumb);
        int halfHeight = thumbNormal.getIntrinsicHeight() / 2;
        int halfWidth = thumbNormal.getIntrinsicWidth() / 2;
        thumbNormal.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        thumbPressed = getResources().getDrawable(R.drawable.ic_play_seek_thumb);
        halfHeight = thumbPressed.getIntrinsicHeight() / 2;
        halfWidth = thumbPressed.getIntrinsicWidth() / 2;
        thumbPressed.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        thumbOffset = halfHeight;
        // Runs after thumbOffset is set and before the first size change, so the ring width read
        // here feeds the radius calculation.
        readAttributes(context, attrs);
    }
}
