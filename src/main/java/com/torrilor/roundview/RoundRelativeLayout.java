/*
 * Forwards background colour, stroke colour and size changes to a RoundViewDelegate built from the
 * view's attributes, and draws the children between the delegate's clip and stroke calls.
 */
package com.torrilor.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** RelativeLayout with a rounded fill and stroke; children are clipped to the rounded corners. */
public class RoundRelativeLayout extends RelativeLayout {
    private RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void setBackgroundColor(int color) {
        // delegate is still null while the superclass constructor runs, so such a call uses the
        // plain View method.
        if (delegate == null) super.setBackgroundColor(color);
        else delegate.setBackgroundColor(color);
    }

    public void setStrokeColor(int color) {
        delegate.setStrokeColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.applyBackground(w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving first lets restoreToCount undo whatever clip the delegate sets on the canvas.
        int save = canvas.save();
        delegate.clip(canvas);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        // Drawn after the restore, so no clip from the delegate limits the stroke.
        delegate.drawStroke(canvas);
    }
}
