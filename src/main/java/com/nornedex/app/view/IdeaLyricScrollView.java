/*
 * A NestedScrollView that decides, during a touch, whether its parent may take the gesture. On
 * finger down it stops the parent from intercepting. On a vertical drag it keeps the gesture while
 * the content can still scroll that way, and hands it to the parent at the top or bottom edge or
 * on a sideways move. On finger lift it calls the click listener if the finger stayed within the
 * touch slop and no drag was recorded.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.nornedex.app.util.LogUtils;

public class IdeaLyricScrollView extends NestedScrollView {

    private static final String TAG = "IdeaLyricScrollView";
    /**
     * Minimum movement in pixels before a move counts as a drag, taken from the system touch slop.
     */
    private float touchSlop = 0.0f;
    private boolean isDragging = false;
    private float downY = 0;
    private float downX = 0;
    private OnIdeaScrollClickListener clickListener;

    public IdeaLyricScrollView(@NonNull Context context) {
        this(context, null);
    }

    public IdeaLyricScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdeaLyricScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // 判断是否为滑动的最小距离
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first, so scrolling happens on every event before the parent decisions below.
        boolean handle = super.onTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            downY = ev.getRawY();
            downX = ev.getRawX();
            isDragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float moveY = ev.getRawY();
            float moveX = ev.getRawX();
            int viewHeight = getMeasuredHeight();
            // Needs a child at index 0; its height is compared with the visible height to detect
            // the bottom edge.
            int childViewHeight = getChildAt(0).getMeasuredHeight();
            if (Math.abs(downY - moveY) > touchSlop) {
                if (downY > moveY) {
                    // up
                    if (viewHeight + getScrollY() >= childViewHeight) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    } else {
                        isDragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    //down
                    int currentY = getScrollY();
                    // At scrollY 0 nothing is left to scroll down to, so the gesture goes to the
                    // parent.
                    if (currentY == 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    } else {
                        isDragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            } else {
                // Vertical movement stays within the slop, so the gesture goes to the parent only
                // if the horizontal movement goes past it.
                if (Math.abs(downX - moveX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        } else {
            // Any other action, such as up or cancel, lets the parent intercept again.
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Both axes must stay within the slop and no drag may have been recorded; isDragging
            // is then reset for the next gesture.
            if (Math.abs(ev.getRawY() - downY) < touchSlop && Math.abs(ev.getRawX() - downX) < touchSlop && !isDragging) {
                LogUtils.log(TAG, "clickListener ");
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
            isDragging = false;
        }

        return handle;
    }

    public void setOnIdeaScrollClickListener(OnIdeaScrollClickListener onIdeaScrollClickListener) {
        clickListener = onIdeaScrollClickListener;
    }

    public interface OnIdeaScrollClickListener {
        void onClick();
    }
}
