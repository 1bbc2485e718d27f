/*
 * Auto-scrolls a ListView by reposting one step Runnable every 50 ms while running is true. Each
 * step nudges the list down 2 px, or jumps back to the first row once it can scroll no further.
 * resumePlay and destroy switch running on and off. A touch drops the pending step and its release
 * reposts it after 2 s, and detaching and attaching drop and repost it.
 */
package com.nornedex.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * List that scrolls itself slowly upward and starts over at the top after the last row, like a
 * ticker. A touch holds it; resumePlay starts it again and destroy stops it for good.
 */
public class VerticalScrollView2 extends ListView {
    private static final long STEP_MS = 50;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop; it restarts only through resumePlay, a
            // touch release or an attach.
            if (!running || getAdapter() == null) return;
            if (!canScrollVertically(1)) setSelection(0);
            else smoothScrollBy(2, (int) STEP_MS);
            postDelayed(this, STEP_MS);
        }
    };

    public VerticalScrollView2(Context context) {
        super(context);
    }

    public VerticalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resumePlay() {
        // Removing first keeps a repeated call from starting a second chain of steps.
        removeCallbacks(step);
        running = true;
        postDelayed(step, STEP_MS);
    }

    public void destroy() {
        running = false;
        removeCallbacks(step);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) removeCallbacks(step);
        else if (running && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) postDelayed(step, 2000);
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) postDelayed(step, STEP_MS);
    }
}
