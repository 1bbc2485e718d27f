/*
 * Draws a horizontal row of rounded vertical bars, centred on the view's middle line, whose
 * heights repeat in a five-bar pattern, and fills them from the left in proportion to a 0–100
 * progress value. setProgress stores the value and posts a redraw, so it may be called off the UI
 * thread. onDraw recomputes the bar count from the current width on every pass, paints each bar in
 * the background colour, then overlays the progress colour on fully covered bars and a clipped
 * slice of the boundary bar.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class IdeaMusicPlayProgressView extends View {
    private static final String TAG = "IdeaMusicPlayProgressVi";
    private int progressColor = Color.WHITE;
    private int backgroundColor = Color.GRAY;
    private int gap = 6;
    private int barWidth = 6;
    private float progress = 0;
    private Paint progressPaint;
    private Paint backgroundPaint;

    public IdeaMusicPlayProgressView(Context context) {
        this(context, null);
    }

    public IdeaMusicPlayProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdeaMusicPlayProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bar takes its width plus one gap, and any leftover width on the right stays empty;
        // e.g. a width of 300 gives 300 / 12 = 25 bars.
        int barCount = getWidth() / (barWidth + gap);
        int centerY = getHeight() / 2;
        // Progress is read as a percentage of the bar count; e.g. progress 50 with 25 bars gives v
        // = 12.5, maxIndex 12 and vLeft 0.5, so bars 0–11 are full and bar 12 is half filled.
        float v = (progress * barCount) / 100;
        int maxIndex = (int) v;
        float vLeft = v - maxIndex;
        RectF rectF;
        for (int i = 0; i < barCount; i++) {
            rectF = new RectF();
            if (i == 0) {
                rectF.left = 0;
            } else {
                // The same formula would also give 0 for the first bar, so both branches place
                // bars at a stride of barWidth + gap.
                rectF.left = (i * barWidth) + (gap * i);
            }
            rectF.right = rectF.left + barWidth;
            // Heights cycle by index modulo 5: remainder 0 gives 60, 1 gives 20, 2 and 3 give 48,
            // and 4 gives 32, all in raw pixels.
            if (i % 5 == 4) {
                //bars height 32
                rectF.top = centerY - 16;
                rectF.bottom = centerY + 16;
            } else if (i % 5 == 1) {
                //bars height 20
                rectF.top = centerY - 10;
                rectF.bottom = centerY + 10;
            } else if (i % 5 == 2 || i % 5 == 3) {
                //bars height 48
                rectF.top = centerY - 24;
                rectF.bottom = centerY + 24;
            } else {
                //bars height 60
                rectF.top = centerY - 30;
                rectF.bottom = centerY + 30;
            }
            // The background colour is painted under every bar first, so unfilled bars and the
            // unfilled part of the boundary bar still show; the corner radius is half the bar
            // width.
            canvas.drawRoundRect(rectF, barWidth / 2, barWidth / 2, backgroundPaint);
            // A bar counts as fully filled only when its whole unit lies below v, i.e. i + 1 <= v.
            if (i <= v - 1) {
                canvas.drawRoundRect(rectF, barWidth / 2, barWidth / 2, progressPaint);
            } else if (i == maxIndex && vLeft > 0) {
                //draw partially filled bar
                canvas.save();
                RectF clip = new RectF();
                clip.left = rectF.left;
                clip.top = rectF.top;
                clip.bottom = rectF.bottom;
                // The clip keeps only the filled fraction of the bar's width; e.g. vLeft 0.5 with
                // width 6 leaves the left 3 pixels. save/restore keeps this clip from affecting
                // the bars drawn after it.
                clip.right = rectF.left + barWidth * vLeft;
                canvas.clipRect(clip);
                canvas.drawRoundRect(rectF, barWidth / 2, barWidth / 2, progressPaint);
                canvas.restore();
            }
        }
    }
}
