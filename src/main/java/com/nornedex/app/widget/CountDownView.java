/*
 * Counts a number down in a TextView, animating each shown value. A java.util.Timer runs
 * CountDownTask on its own thread, and that task posts message 1 to CountDownHandler on the thread
 * that built the view. The handler reports onTick, shows the value with a shrink-and-fade
 * animation, and reports onFinish at the end value. One step later it reports onNearEnd, can stop
 * drawing the text, and cancels the timer. currentValue is read on both threads but decremented
 * only by the handler. Every constructor runs initView, so scheduleCountDown can be called right
 * after construction.
 */
package com.nornedex.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
public class CountDownView extends TextView {
    private CountDownHandler handler;
    private Timer timer;
    private CountDownTask countTask;
    private int endValue;
    private int currentValue;
    private long intervalMillis;
    private long delayMillis;
    private CountDownListener listener = null;
    /**
     * drawEnabled takes showValue or hideValue to gate onDraw. hideAtEnd takes activeValue or
     * idleValue to decide whether the text is hidden once the count passes its end.
     */
    private final int showValue = 1;
    private final int hideValue = 0;
    private int drawEnabled = showValue;
    private final int activeValue = 1;
    private final int idleValue = 0;
    private int hideAtEnd = activeValue;
    private AnimationSet animationSet;
    private boolean animateEnabled = true;

    public CountDownView(Context context) {
        this(context, null);
    }

    private void initView() {
        if (timer == null) {
            timer = new Timer();
        }
        if (animationSet == null) {
            initAnimation();
        }
        if (handler == null) {
            handler = new CountDownHandler();
        }
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds a scale from 1 to 0.5 around the view centre, plus a fade from 1 to 0.3.
     * intervalMillis is still 0 when the constructor runs this. The real length comes from
     * scheduleCountDown, whose setDuration on the set is applied to both child animations.
     */
    private void initAnimation() {
        // 每个倒数动画
        if (animationSet == null) {
            animationSet = new AnimationSet(true);
        }
        // 缩放
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, .5f, 1f, .5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(intervalMillis);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, .3f);
        alphaAnimation.setDuration(intervalMillis);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());

        setAnimation(animationSet);
    }

    private void startCountAnimation() {
        if (!animateEnabled) {
            return;
        }
        // Restarts the attached set from now, so the shrink and fade replay for each shown value.
        animationSet.startNow();

    }

    // 移除定时器。可以主动手动调用
    public void stopTimer() {
        timer.cancel();
    }

    /**
     * Clears the animation state and turns per-value animation off. No method here turns it back
     * on.
     */
    public void resetAnimation() {
        animationSet.reset();
        animateEnabled = false;
    }

    /**
     * Counts to 0 with no delay and one tick per second. Example: from 3, the ticks show 3, 2, 1
     * and 0, with onFinish at 0. The fifth tick reports onNearEnd with -1 and cancels the timer.
     */
    public void startCountDown(int from) {
        scheduleCountDown(from, 0, 0, 1000);
    }

    /**
     * The task is created once and reused. A scheduled TimerTask or a cancelled Timer cannot be
     * scheduled again, and Timer throws IllegalStateException if you try. So after stopTimer, GONE
     * visibility or a finished count, resetTimer must run before the next schedule. delay and
     * interval are in milliseconds.
     */
    public void scheduleCountDown(int from, int end, long delay, long interval) {
        currentValue = from;
        endValue = end;
        delayMillis = delay;
        intervalMillis = interval;
        animationSet.setDuration(interval);
        if (countTask == null) {
            countTask = new CountDownTask();
        }
        timer.schedule(countTask, delay, interval);
    }

    // 重写draw 防止显示出来额外绘制
    @Override
    protected void onDraw(Canvas canvas) {
        // Skipping TextView.onDraw hides the text, while View.draw still paints the background.
        if (drawEnabled == 0) {
            return;
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Replaces the cancelled Timer with a fresh one and drops the task, so the next
     * scheduleCountDown builds a new task.
     */
    public void resetTimer() {
        timer.cancel();
        timer = new Timer();
        if (countTask != null) {
            countTask.cancel();
            countTask = null;
        }
    }

    public void enableHideAtEnd() {
        this.hideAtEnd = activeValue;
    }

    public void disableHideAtEnd() {
        this.hideAtEnd = idleValue;
    }

    public void setOnTimeDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE stops ticking; INVISIBLE leaves the timer running.
        if (View.GONE == visibility) {
            timer.cancel();
        }
    }

    public interface CountDownListener {
        // currentValue 当前值
        void onTick(int currentValue);

        // 快到终点时 使用方法通知 处理隐藏后的界面操作
        void onNearEnd(int currentValue);

        // 数值停下动画时调用
        void onFinish(int currentValue);
    }

    private class CountDownTask extends TimerTask {
        @Override
        public void run() {
            // Posts only while the value is at or above end - 1. Once the handler decrements past
            // that, later runs post nothing.
            if (currentValue >= endValue - 1) {
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
            }

        }
    }

    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onTick(currentValue);
                    }
                    if (currentValue >= endValue - 1) {
                        drawEnabled = showValue;
                        if (currentValue >= endValue) {
                            setText(currentValue + "");
                            startCountAnimation();
                            if (currentValue == endValue) {
                                if (listener != null) {
                                    listener.onFinish(currentValue);
                                }
                            }
                        } else if (currentValue == endValue - 1) {
                            if (listener != null) {
                                listener.onNearEnd(currentValue);
                            }
                            // With hideAtEnd active, the end value last set as text stops being
                            // drawn. invalidate forces the redraw either way.
                            if (hideAtEnd == activeValue) {
                                drawEnabled = hideValue;
                            }
                            invalidate();
                            timer.cancel();
                        }
                        // The decrement comes after all reporting, so each callback receives this
                        // tick's value.
                        currentValue--;
                    }
                    break;
            }
        }
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
