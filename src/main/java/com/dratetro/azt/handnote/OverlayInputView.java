package com.dratetro.azt.handnote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ink layer of the handwriting screen: strokes follow the finger between topBound and
 * bottomBound onto a transparent bitmap; the ink's bounds (minX..maxX, minY..maxY) are kept for
 * placing the result on the page.
 */
public class OverlayInputView extends View {

    /** Stroke widths in pixels, shared by every instance. */
    public static float maxStrokeWidth = 3f;
    public static float strokeWidth = 3f;
    /** The page's visible rows: ink outside them is not taken. */
    public static int topBound = 0;
    public static int bottomBound = Integer.MAX_VALUE;
    /** The frame the text view draws for text input. */
    public static int frameLeft, frameTop, frameRight, frameBottom;
    /** "1" text input, "2" (or unset) ink. */
    public static String signMode;

    public float minX, minY, maxX, maxY;
    public int bitmapWidth, bitmapHeight;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX, lastY;
    private boolean hasInk;

    public OverlayInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        reset();
    }

    public Paint getPaint() {
        return paint;
    }

    public void setFilterDatas(MaskFilter filter) {
        paint.setMaskFilter(filter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            hasInk = false;
            reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = Math.max(topBound, Math.min(bottomBound - Math.min(strokeWidth, maxStrokeWidth) / 2, event.getY()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paint.setStrokeWidth(Math.min(strokeWidth, maxStrokeWidth));
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                hasInk = true;
                break;
            default:
                return false;
        }
        float half = paint.getStrokeWidth() / 2;
        minX = Math.max(0, Math.min(minX, x - half));
        minY = Math.max(0, Math.min(minY, y - half));
        maxX = Math.min(getWidth(), Math.max(maxX, x + half));
        maxY = Math.min(getHeight(), Math.max(maxY, y + half));
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    /** The ink cut to its bounds; null when nothing was written. Sets bitmapWidth/Height. */
    public Bitmap getSignatureBitmap() {
        if (bitmap == null || !hasInk || maxX <= minX || maxY <= minY) {
            return null;
        }
        Bitmap ink = Bitmap.createBitmap(bitmap, (int) minX, (int) minY,
                Math.max(1, (int) (maxX - minX)), Math.max(1, (int) (maxY - minY)));
        bitmapWidth = ink.getWidth();
        bitmapHeight = ink.getHeight();
        return ink;
    }

    /** Wipes the ink. */
    public void clear() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        hasInk = false;
        invalidate();
    }

    /** Forgets the ink's bounds. */
    public void reset() {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = 0;
        bitmapWidth = bitmapHeight = 0;
    }

    /** Frees the bitmap. */
    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmapCanvas = null;
        }
    }
}
