/*
 * Runs a ticker of flying item views. The emit Runnable builds one view for the next data
 * position, wraps the position to cycle the data, and reposts itself after a random gap between
 * minInterval and maxInterval. showItem places each view on a random line and animates
 * translationX across the whole width; its animator stays in running until it ends, when the view
 * is removed. start begins emitting, onPause and onResume freeze and resume both the emitting and
 * the items in flight, and onDestroy stops everything.
 */
package com.nornedex.app.widget.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Bullet comments: item views built by the ViewHolder fly across from right to left on one of the
 * display lines, one new item every min..max interval, cycling through the data.
 */
public class BarrageView extends FrameLayout {

    public interface ViewHolder {
        View getItemView(Context context, Object data, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private final List<ObjectAnimator> running = new ArrayList<>();
    private final Random random = new Random();
    private ViewHolder holder;
    private int lines = 1;
    private long minInterval = 1000;
    private long maxInterval = 2000;
    private long animationTime = 6000;
    private int next;
    private boolean started;

    private final Runnable emit = new Runnable() {
        @Override
        public void run() {
            // With no data or holder the loop stops instead of reposting, and only start begins it
            // again.
            if (!started || data.isEmpty() || holder == null) return;
            showItem(next);
            next = (next + 1) % data.size();
            // Example: min 1000 and max 2000 give a gap in [1000, 2000) ms; when max is not above
            // min, the gap is exactly min.
            long gap = minInterval + (maxInterval > minInterval ? (long) (random.nextDouble() * (maxInterval - minInterval)) : 0);
            postDelayed(this, gap);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> list, ViewHolder holder) {
        data.clear();
        if (list != null) data.addAll(list);
        this.holder = holder;
        // Restarting at position 0 keeps next inside the new list.
        next = 0;
    }

    public void setDisplayLines(int lines) {
        this.lines = Math.max(1, lines);
    }

    public void setMinIntervalTime(long ms) {
        this.minInterval = ms;
    }

    public void setMaxIntervalTime(long ms) {
        this.maxInterval = ms;
    }

    /** Time an item takes to cross the view. */
    public void setAnimationTime(long ms) {
        this.animationTime = ms;
    }

    public void start() {
        started = true;
        removeCallbacks(emit);
        post(emit);
    }

    private void showItem(int position) {
        View item = holder.getItemView(getContext(), data.get(position), position);
        if (item == null) return;
        addView(item);
        // Measuring without limits gives the item's natural width, which the end point below needs
        // before the item has been laid out.
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int line = random.nextInt(lines);
        item.setTranslationY(getHeight() / (float) lines * line);
        // Starts just past the right edge and ends once the item's right edge has passed the left
        // edge.
        ObjectAnimator anim = ObjectAnimator.ofFloat(item, "translationX", getWidth(), -item.getMeasuredWidth());
        anim.setDuration(animationTime);
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(anim);
                removeView(item);
            }
        });
        running.add(anim);
        anim.start();
    }

    public void onResume() {
        for (ObjectAnimator a : running) a.resume();
        if (started) {
            removeCallbacks(emit);
            postDelayed(emit, minInterval);
        }
    }

    public void onPause() {
        removeCallbacks(emit);
        for (ObjectAnimator a : running) a.pause();
    }

    public void onDestroy() {
        started = false;
        removeCallbacks(emit);
        // Iterates a copy because cancelling fires onAnimationEnd, which removes the animator from
        // running.
        for (ObjectAnimator a : new ArrayList<>(running)) a.cancel();
        running.clear();
        removeAllViews();
    }
}
