/*
 * Forwards background colour, stroke colour and each new size of this button to a
 * RoundViewDelegate built from its attributes.
 */
package com.torrilor.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** Button with a rounded fill and stroke (RoundView attributes). */
public class RoundButton extends AppCompatButton {
    private RoundViewDelegate delegate;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void setBackgroundColor(int color) {
        // delegate is still null while the superclass constructor runs, so a call made then falls
        // back to the plain View method.
        if (delegate == null) super.setBackgroundColor(color);
        else delegate.setBackgroundColor(color);
    }

    public void setStrokeColor(int color) {
        delegate.setStrokeColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The delegate receives every new size after the superclass has handled it.
        delegate.applyBackground(w, h);
    }
}
