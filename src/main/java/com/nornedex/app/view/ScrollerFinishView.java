/*
 * Lets the user drag the bound content down, or right in horizontal mode; past a threshold it
 * animates the content off screen and notifies a listener, otherwise it animates the content back
 * to rest. dispatchTouchEvent drives every step. A down event records the start point and resets
 * the gesture flags. Move events go to the axis-specific handler, which decides whether a drag has
 * started and then scrolls the content with the finger. An up or cancel event picks the finish or
 * the return animation. The flags scrolling, canSwipe, disallowIntercept and animating are shared
 * across these steps, and animating blocks move and release handling until the running animation
 * ends.
 */
package com.nornedex.app.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.tools.ScreenUtils;
import com.nornedex.app.R;
import com.nornedex.app.util.LogUtils;

public class ScrollerFinishView extends FrameLayout {

    private static final String TAG = "ScrollerFinishView";
    /**
     * Raw screen coordinates of the last down event; every drag distance is measured from them.
     */
    private float startY;
    private float startX;
    /**
     * View that gets scrolled; it is set by bindRootView or, at the first down event without a
     * binding, by the root of this view's hierarchy.
     */
    private View contentView;
    /**
     * True once a drag in the allowed direction has passed the touch slop; while it is true,
     * events are consumed here and not passed to children.
     */
    private boolean scrolling = false;
    private boolean animating = false;
    private OnScrollFinishListener scrollFinishListener;
    /**
     * Cleared for the rest of a gesture when the finger first moves backward past the slop, and
     * reset on each down event.
     */
    private boolean canSwipe = true;
    /**
     * Mirrors the last requestDisallowInterceptTouchEvent call from a child, so a child can
     * suspend swipe handling for one gesture.
     */
    private boolean disallowIntercept = false;
    /**
     * Minimum movement in pixels before a drag counts, taken from the system's scaled touch slop.
     */
    private int mTouch_slop;
    private int mode = MODE_VERTICAL;

    private final static int MODE_HORIZONTAL = 0;
    private final static int MODE_VERTICAL = 1;

    public ScrollerFinishView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollerFinishView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollerFinishView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollerFinishView);
        // Defaults to vertical. isVertical treats any value other than MODE_VERTICAL as
        // horizontal.
        mode = typedArray.getInt(R.styleable.ScrollerFinishView_sfv_mode, MODE_VERTICAL);
        typedArray.recycle();
        mTouch_slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Finishes only for an active drag past a fixed share of the screen: a quarter of the height
     * vertically, an eighth of the width horizontally. On a 1920-pixel-high screen, a downward
     * drag must exceed 480 pixels.
     */
    private boolean shouldFinish(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        int maxHeight = ScreenUtils.getScreenHeight(getContext());
        int maxWidth = ScreenUtils.getScreenWidth(getContext());
        if (!canSwipe || !scrolling) {
            return false;
        }
        if (isVertical()) {
            return y - startY > maxHeight >> 2;
        } else {
            return x - startX > maxWidth >> 3;
        }

    }

    /**
     * Before a drag starts, a rightward move beyond the slop that is also larger than the vertical
     * move starts it, while a leftward move beyond the slop disables swiping for this gesture.
     * Once started, the content is scrolled by the negative distance so that it follows the
     * finger. Positions left of the start are not applied, so the content keeps its last offset.
     */
    private void handleHorizontalMove(MotionEvent event) {
        if (animating) {
            return;
        }
        if (disallowIntercept || !canSwipe) {
            return;
        }

        float x = event.getRawX();
        float y = event.getRawY();
        if (!scrolling) {
            if (x - startX > mTouch_slop && x - startX > Math.abs(y - startY)) {
                scrolling = true;
            } else if (startX - x > mTouch_slop) {
                canSwipe = false;
            }
        } else {
            if (x - startX >= 0) {
                contentView.scrollTo((int) (startX - x), 0);
            }
        }
    }

    /**
     * Same rules as the horizontal handler, along the y axis: a downward drag of 300 pixels
     * scrolls the content to -300, which shows it 300 pixels lower.
     */
    private void handleVerticalMove(MotionEvent event) {
        if (animating) {
            return;
        }
        if (disallowIntercept || !canSwipe) {
            return;
        }

        float x = event.getRawX();
        float y = event.getRawY();
        if (!scrolling) {
            if (y - startY > mTouch_slop && y - startY > Math.abs(x - startX)) {
                scrolling = true;
            } else if (startY - y > mTouch_slop) {
                canSwipe = false;
            }
        } else {
            if (y - startY >= 0) {
                contentView.scrollTo(0, (int) (startY - y));
            }
        }
    }

    /**
     * The animator has no target, so its values reach the view only through
     * onBackHorizontalUpdate, which adds them to the offset captured here. The end value -origin
     * brings the offset to origin + (-origin) = 0.
     */
    private void animateBackHorizontal() {
        int origin = contentView.getScrollX();
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(null, "translationY", -origin);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addUpdateListener(animation -> onBackHorizontalUpdate(origin, animation));
        // Set before starting so that moves and releases are ignored until onAnimationEnd clears
        // it.
        animating = true;
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Runs when a release does not pass the finish threshold.
     */
    private void settleScroll() {
        if (isVertical()) {
            animateBackVertical();
        } else {
            animateBackHorizontal();
        }
    }

    /**
     * Vertical counterpart of animateBackHorizontal, ending at scroll offset 0.
     */
    private void animateBackVertical() {
        int height = contentView.getScrollY();
        LogUtils.logDebug(TAG, "height : " + height);
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(null, "translationY", -height);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addUpdateListener(animation -> onBackVerticalUpdate(height, animation));
        animating = true;
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    private void animateFinish() {
        if (isVertical()) {
            animateFinishVertical();
        } else {
            animateFinishHorizontal();
        }

    }

    /**
     * The end value -(maxWidth + x) gives x - maxWidth - x = -maxWidth. On a 1080-pixel-wide
     * screen the content therefore ends at scroll x -1080, off to the right, and the listener is
     * notified after that.
     */
    private void animateFinishHorizontal() {
        int maxWidth = ScreenUtils.getScreenWidth(getContext());
        int x = contentView.getScrollX();
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(null, "translationY", -(maxWidth + x));
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addUpdateListener(animation -> onFinishHorizontalUpdate(x, animation));
        animating = true;
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // The listener is optional and runs only after the content has left the screen.
                if (scrollFinishListener != null) {
                    scrollFinishListener.onScrollFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Vertical counterpart: the content ends at a scroll y of minus the screen height, below the
     * visible area.
     */
    private void animateFinishVertical() {
        int maxHeight = ScreenUtils.getScreenHeight(getContext());
        int y = contentView.getScrollY();
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(null, "translationY", -(maxHeight + y));
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addUpdateListener(animation -> onFinishVerticalUpdate(y, animation));
        animating = true;
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
                if (scrollFinishListener != null) {
                    scrollFinishListener.onScrollFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    private boolean isVertical(){
        return mode == MODE_VERTICAL;
    }
    /**
     * Offsets of 0 or more are clamped to 0, so the return never scrolls the content past rest the
     * other way.
     */
    private void onBackHorizontalUpdate(int originX, ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        int targetX = originX + value;
        targetX = targetX >= 0 ? 0 : targetX;
        contentView.scrollTo(targetX, 0);
    }

    private void onBackVerticalUpdate(int originHeight, ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        int targetHeight = originHeight + value;
        targetHeight = targetHeight >= 0 ? 0 : targetHeight;
        contentView.scrollTo(0, targetHeight);
    }

    /**
     * The value is added to the offset captured when the animation started, without any clamp.
     */
    private void onFinishHorizontalUpdate(int originWidth, ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        int targetWidth = originWidth + value;
        contentView.scrollTo(targetWidth, 0);
    }

    private void onFinishVerticalUpdate(int originHeight, ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        int targetHeight = originHeight + value;
        contentView.scrollTo(0, targetHeight);
    }

    /**
     * Needed before a down event to scroll a view other than the root; the binding is kept for
     * later gestures.
     */
    public void bindRootView(View rootView) {
        LogUtils.logInfo("bindRootView : " + rootView);
        contentView = rootView;
    }

    /**
     * Returns true for every event, so this view claims the whole gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogUtils.logDebug(TAG, "dispatchTouchEvent : " + event.getAction() + " , isNeedIntercept : " + disallowIntercept + " , isScroller : " + scrolling);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                startX = event.getRawX();
                scrolling = false;
                disallowIntercept = false;
                canSwipe = true;
                if (contentView == null) {
                    // Without a binding, the top view of this view's hierarchy is scrolled.
                    contentView = getRootView();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(isVertical()){
                    handleVerticalMove(event);
                }else {
                    handleHorizontalMove(event);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releases during an animation, or while a child has disallowed interception,
                // leave the content where it is.
                if (animating || disallowIntercept) {
                    break;
                }
                if (shouldFinish(event)) {
                    animateFinish();
                } else {
                    settleScroll();
                }
                break;
        }
        // A drag in progress keeps events from children; scrolling is cleared on release so the
        // next gesture starts fresh.
        if (scrolling) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                scrolling = false;
            }
            return true;
        }
        // Children receive events only through the super call inside this log message, so that
        // call must be kept if the log line changes.
        LogUtils.logDebug(TAG, "dispatchTouchEvent : " + super.dispatchTouchEvent(event) + " , isScroller : " + scrolling);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Still forwards the request to the parent chain, then records the flag for the move and
        // release handlers.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        this.disallowIntercept = disallowIntercept;
    }

    public void setOnScrollFinishListener(OnScrollFinishListener scrollFinishListener) {
        this.scrollFinishListener = scrollFinishListener;
    }


    /**
     * Callback run when a finish animation ends.
     */
    public interface OnScrollFinishListener {
        /**
         * Finish view scroll
         */
        void onScrollFinish();
    }
}
