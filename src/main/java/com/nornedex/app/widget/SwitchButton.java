/*
 * Draws an on/off switch whose checked state and thumb position are kept in step. Taps go through
 * performClick to toggle, which, like setChecked, changes the state, starts slide and calls the
 * listener at once, before the thumb arrives. slide animates fraction from its current value
 * toward the new end. onDraw reads fraction to place the thumb and blend the track colour, so a
 * second change in mid-slide turns back from wherever the thumb is.
 */
package com.nornedex.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.nornedex.app.R;

/**
 * On/off switch: a rounded track with a round thumb that slides across. A change of state, by tap or
 * by setChecked, tells the listener when it is made; the slide only draws it.
 */
public class SwitchButton extends View implements Checkable {
    private static final long SLIDE_MS = 200;

    private boolean checked;
    /** 0 = thumb at the off end, 1 = at the on end. */
    private float fraction;
    private final int checkedColor;
    private final int uncheckColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        checked = ta.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        checkedColor = ta.getColor(R.styleable.SwitchButton_sb_checked_color, Color.parseColor("#FF5A5F"));
        uncheckColor = ta.getColor(R.styleable.SwitchButton_sb_uncheck_color, Color.parseColor("#DDDDDD"));
        ta.recycle();
        // Starts the thumb at the matching end without animating, and bypasses setChecked so the
        // listener is not called during inflation.
        fraction = checked ? 1f : 0f;
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any click listener already sees the new state.
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing: no slide and no listener call.
        if (this.checked == checked) return;
        this.checked = checked;
        slide();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void slide() {
        // Cancelling leaves fraction where the old slide stopped, so the new slide starts from
        // there, e.g. going back from 0.4 to 0 instead of jumping.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(fraction, checked ? 1f : 0f);
        animator.setDuration(SLIDE_MS);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Cancel is followed by onAnimationEnd, so this flag keeps a cancelled slide from
            // snapping fraction to its end while the replacing slide is running.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                fraction = checked ? 1f : 0f;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 48 by 28 dp, e.g. 96 by 56 px at density 2, and resolveSize lets an exact or
        // smaller size from the parent win.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = h / 2f;
        paint.setColor(blend(uncheckColor, checkedColor, fraction));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        float inset = h / 12f;
        // The thumb centre runs from r to w - r; with w 96 and h 56, r is 28, so cx goes from 28
        // at fraction 0 to 68 at 1, and the thumb radius is 28 - 56/12, about 23.3.
        float cx = r + (w - 2 * r) * fraction;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, r, r - inset, paint);
    }

    private static int blend(int from, int to, float f) {
        // Each ARGB channel is blended linearly and truncated by the int cast; e.g. a channel of
        // 200 blending to 100 at f 0.25 gives 200 - 100 × 0.25 = 175.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
