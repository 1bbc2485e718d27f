/*
 * Keeps finger strokes on an offscreen transparent bitmap the size of the view and paints that
 * bitmap in onDraw. Colour and width changes go to the one shared paint, so they apply only to
 * strokes drawn afterwards. setCanvasCode(0) wipes the drawing, and clearBlank crops the result to
 * the inked pixels plus a margin.
 */
package com.fenmevo.signature.pen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handwriting pad: strokes follow the finger in the pen colour and size, drawn onto a
 * transparent bitmap of the view's size.
 */
public class NewDrawPenView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX;
    private float lastY;
    /**
     * Set by the first move or lift after a touch down and cleared only by a wipe; while it is
     * false, clearBlank returns null.
     */
    private boolean hasDraw;

    public NewDrawPenView(Context context) {
        this(context, null);
    }

    public NewDrawPenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        // This starting width of 5 is in raw pixels, unlike setPenSize, which scales dp by screen
        // density.
        paint.setStrokeWidth(5);
    }

    /** Stroke width in dp. */
    public void setPenSize(int size) {
        // For example, size 3 on a density 2.0 screen gives a 6-pixel stroke.
        paint.setStrokeWidth(size * getResources().getDisplayMetrics().density);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /** Code 0 clears the pad. */
    public void setCanvasCode(int code) {
        if (code == 0) {
            if (bitmap != null) {
                bitmap.eraseColor(Color.TRANSPARENT);
            }
            path.reset();
            hasDraw = false;
            invalidate();
        }
    }

    public boolean getHasDraw() {
        return hasDraw;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-sized layout pass is skipped, so createBitmap is never given a zero dimension.
        if (w > 0 && h > 0) {
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            if (old != null) {
                // The old drawing is copied at the top-left so a resize keeps the ink; anything
                // beyond a smaller new size is cut off.
                bitmapCanvas.drawBitmap(old, 0, 0, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Smoothing: the previous point is the control point and the curve ends halfway to
                // the new point, so a last point of (10,10) and a new point of (20,30) end the
                // curve at (15,20). The whole stroke so far is redrawn onto the bitmap on each
                // event.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                hasDraw = true;
                break;
            default:
                // Other actions, such as cancel, are not consumed.
                return false;
        }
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

    /**
     * The drawing cut to the box around the ink, with blank pixels of margin kept on each side;
     * null when nothing is drawn.
     */
    public Bitmap clearBlank(int blank) {
        if (bitmap == null || !hasDraw) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Reads every pixel at once, so a 1000 by 800 view needs an array of 800,000 ints.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Any pixel that is not fully transparent counts as ink, whatever its colour.
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return null;
        }
        // The margin is clamped to the bitmap: ink at x 5..50 with a blank of 10 on a
        // 100-pixel-wide pad crops x 0..60, a width of 61.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
