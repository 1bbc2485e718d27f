/*
 * Draws everything in onDraw from two flags: a ring (or a 270-degree arc while loading), and
 * inside it either two bars when playing or a triangle when not. play, pause and setLoading set a
 * flag and redraw. While loading, each draw advances spin and posts another redraw 30 ms later, so
 * the spinning continues only while loading stays true and the view keeps being drawn.
 */
package com.nornedex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Round play/pause button: a triangle when paused, two bars when playing, a turning arc while loading. */
public class PlayPauseView extends View {
    private boolean playing;
    private boolean loading;
    private float spin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void pause() {
        playing = false;
        invalidate();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is size/20 wide and the ring is inset by the same amount. At size 100 the
        // stroke is 5 px and the ring's outer edge sits 2.5 px inside the view.
        paint.setStrokeWidth(size / 20);
        rect.set(cx - r + size / 20, cy - r + size / 20, cx + r - size / 20, cy + r - size / 20);
        if (loading) {
            canvas.drawArc(rect, spin, 270, false, paint);
            // Spin moves 12 degrees per frame, so a full turn takes 30 frames, about 0.9 s at 30
            // ms apart, not counting draw time.
            spin = (spin + 12) % 360;
            postInvalidateDelayed(30);
        } else {
            canvas.drawOval(rect, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // Everything inside scales with unit = size/8. At size 80 the unit is 10, and the bars
        // span cx-12 to cx-4 and cx+4 to cx+12, 30 px tall.
        float unit = size / 8;
        if (playing) {
            canvas.drawRect(cx - unit * 1.2f, cy - unit * 1.5f, cx - unit * 0.4f, cy + unit * 1.5f, paint);
            canvas.drawRect(cx + unit * 0.4f, cy - unit * 1.5f, cx + unit * 1.2f, cy + unit * 1.5f, paint);
        } else {
            path.reset();
            // The triangle points right, with its back edge at cx - unit and its tip at cx + 1.5
            // unit.
            path.moveTo(cx - unit, cy - unit * 1.5f);
            path.lineTo(cx + unit * 1.5f, cy);
            path.lineTo(cx - unit, cy + unit * 1.5f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
