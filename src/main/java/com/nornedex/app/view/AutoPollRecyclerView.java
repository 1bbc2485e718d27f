package com.nornedex.app.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a carousel: while auto scroll runs, it sends the given handler an empty
 * message every few seconds, and the handler scrolls to the row it wants next.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long INTERVAL_MS = 3000;
    private Handler target;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (target == null) return;
            target.sendEmptyMessage(0);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(Handler handler) {
        stopAutoScroll();
        target = handler;
        postDelayed(poll, INTERVAL_MS);
    }

    public void stopAutoScroll() {
        removeCallbacks(poll);
        target = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
