/*
 * Decides on each move event whether the parent may intercept the gesture, before the RecyclerView
 * itself handles the event. On down it records the start point and blocks interception. On moves
 * past the touch slop it compares movement along the list's axis with movement across it, and lets
 * the parent intercept unless the list owns the drag. Every event is then passed to RecyclerView's
 * own dispatch.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a ViewPager2 page. A drag along the list's own direction stays with the list
 * while the list can still scroll that way; otherwise the pager gets it and turns the page.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    private final int touchSlop;
    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(Context context) {
        this(context, null);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Blocking on down keeps the parent from taking the gesture before the first move
                // can be judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                LayoutManager lm = getLayoutManager();
                // With no layout manager the list is treated as vertical.
                boolean horizontal = lm != null && lm.canScrollHorizontally();
                float along = horizontal ? dx : dy;
                float across = horizontal ? dy : dx;
                // Inside the slop nothing changes, and the decision from down or an earlier move
                // stands.
                if (Math.abs(along) > touchSlop || Math.abs(across) > touchSlop) {
                    // A positive drag (right or down) reveals earlier content, so it checks
                    // direction -1. Example: on a horizontal list at its first item, dx = 30 and
                    // dy = 5 makes canScrollHorizontally(-1) false, so mine is false and the pager
                    // takes the drag.
                    boolean mine = Math.abs(along) > Math.abs(across)
                            && (horizontal ? canScrollHorizontally(along > 0 ? -1 : 1) : canScrollVertically(along > 0 ? -1 : 1));
                    getParent().requestDisallowInterceptTouchEvent(mine);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
