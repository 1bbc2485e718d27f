/*
 * Draws four rounded bars. While playing, a runnable bumps a frame counter and redraws every 80
 * ms, and each frame gives every bar a new height from a sine of the frame. When stopped, the bars
 * sit at a quarter of the height. Detaching removes the pending runnable, and attaching posts it
 * again if the icon is still playing.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A few vertical bars that bounce while audio plays (start) and rest low when stopped (stop). */
public class AudioPlayingIcon extends View {
    private static final int BARS = 4;
    private static final long FRAME_MS = 80;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean playing;
    private long frame;

    /**
     * Reposts itself only while playing, so a stop ends the loop even if a run was already
     * pending.
     */
    private final Runnable animate = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            frame++;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public AudioPlayingIcon(Context context) {
        this(context, null);
    }

    public AudioPlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF5A5F);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        // The guard keeps a second runnable from being posted, which would otherwise double the
        // animation speed.
        if (playing) return;
        playing = true;
        post(animate);
    }

    public void stop() {
        playing = false;
        removeCallbacks(animate);
        // Resetting the frame makes the next start begin from the same bar heights.
        frame = 0;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(animate);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pending runnable was removed on detach, so a view that is still playing needs it
        // posted again when it returns.
        if (playing) {
            removeCallbacks(animate);
            post(animate);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Four bars with three equal gaps make seven slots. For w = 70, barWidth is 10 and the
        // bars start at 0, 20, 40 and 60 past the left padding.
        float barWidth = w / (BARS * 2 - 1);
        for (int i = 0; i < BARS; i++) {
            // Each bar moves on its own phase; at rest all bars are a quarter high.
            float level = playing ? 0.25f + 0.75f * (float) Math.abs(Math.sin((frame + i * 3) * 0.45)) : 0.25f;
            float left = getPaddingLeft() + i * barWidth * 2;
            rect.set(left, getPaddingTop() + h * (1 - level), left + barWidth, getPaddingTop() + h);
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint);
        }
    }
}
