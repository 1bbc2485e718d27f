/*
 * Draws a row of dots centred in the view, with the dot at the current index dark and the rest
 * light; each setter just stores its value and redraws.
 */
package com.nornedex.app.widget.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Page dots under a pager; the current page's dot is dark. */
public class IndicatorView extends View {
    private int count;
    private int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrentIndicator(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One page or none draws no dots at all.
        if (count <= 1) return;
        float d = getResources().getDisplayMetrics().density;
        float r = 3 * d, gap = 8 * d;
        // start is the first dot's centre; at density 1, count 3 and width 100, the dots are 14 px
        // apart, so start is (100 - 28) / 2 = 36 and the dots sit at 36, 50 and 64.
        float start = (getWidth() - (count - 1) * (2 * r + gap)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF666666 : 0xFFCCCCCC);
            canvas.drawCircle(start + i * (2 * r + gap), getHeight() / 2f, r, paint);
        }
    }
}
