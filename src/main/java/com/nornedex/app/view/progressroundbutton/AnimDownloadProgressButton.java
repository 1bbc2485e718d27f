/*
 * Draws a progress bar behind the TextView's own text: first a faint full-width pill, then the
 * same pill in the solid colour clipped to the progress share of the width, and then the text.
 * setProgress clamps the value and redraws; setState stores the value and redraws.
 */
package com.nornedex.app.view.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** Pill button whose fill grows from the left with its progress (0 to 100), text on top. */
public class AnimDownloadProgressButton extends AppCompatTextView {
    private float progress;
    private int state;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setProgress(float progress) {
        // The value is clamped to 0..100: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** 0 idle, 1 running (the fill shows the progress), 2 paused. */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0x33FF5A5F);
        canvas.drawRoundRect(rect, r, r, paint);
        if (progress > 0) {
            int save = canvas.save();
            // Clipping a full pill, rather than drawing a shorter one, keeps the fill's left end
            // round and its right edge straight. At width 200 and progress 40 the clip ends at x
            // 80.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            paint.setColor(0xFFFF5A5F);
            canvas.drawRoundRect(rect, r, r, paint);
            canvas.restoreToCount(save);
        }
        // The text is drawn last so it stays on top of both fills.
        super.onDraw(canvas);
    }
}
