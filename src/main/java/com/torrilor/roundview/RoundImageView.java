/*
 * Forwards background colour, stroke colour and size changes to a RoundViewDelegate built from the
 * attributes, and draws the picture between the delegate's clip and stroke calls.
 */
package com.torrilor.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose picture is clipped to rounded corners, with an optional stroke. */
public class RoundImageView extends AppCompatImageView {
    /**
     * Protected so subclasses such as CircleImageView can configure it in their constructors.
     */
    protected RoundViewDelegate delegate;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    public void setStrokeColor(int color) {
        delegate.setStrokeColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        // delegate is still null while the superclass constructor runs, so such a call uses the
        // plain View method.
        if (delegate == null) super.setBackgroundColor(color);
        else delegate.setBackgroundColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.applyBackground(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first lets restoreToCount undo whatever clip the delegate sets before the picture
        // is drawn.
        int save = canvas.save();
        delegate.clip(canvas);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // The stroke comes after the restore, so no clip from the delegate limits it.
        delegate.drawStroke(canvas);
    }
}
