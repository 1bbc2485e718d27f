/*
 * A RecyclerView that resolves touch conflicts with its parent in dispatchTouchEvent. On down it
 * claims the gesture by blocking the parent's interception. On each move it keeps that claim only
 * if it can still scroll along the axis the finger has moved furthest on. On up or cancel it
 * releases the claim, and every event then goes on to the normal RecyclerView handling.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoConflictRecyclerView extends RecyclerView {

    private int downX;
    private int downY;

    public NoConflictRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NoConflictRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoConflictRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                //判断水平还是竖直方向滑动距离更远
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    // downX − moveX is positive when the finger moves left, which asks whether
                    // content can scroll toward its end. If it cannot, the parent may intercept.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY));
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
