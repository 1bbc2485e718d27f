/*
 * Draws a round countdown button: a stroked ring arc, a translucent filled inner circle and a
 * centred label. setCountdownTime must be called before startCountdown, which builds a linear
 * 0-to-100 ValueAnimator. Its update listener turns each value into degrees in progress and
 * requests a redraw, and onDraw reads progress to size the arc. When the animator ends, the finish
 * listener is called and the view becomes clickable. stopCountdown and getStatus both act on the
 * last animator that startCountdown created.
 */
package com.nornedex.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.utils.SizeUtils;

public class CountDownView extends View {
    /**
     * onLayout sets both fields to the larger of the measured width and height, so after layout
     * they hold the same value.
     */
    private int circleSize, boundsSize;
    /**
     * Alpha from 0 to 255 for the inner circle; the constructor replaces it with the
     * cdv_circleAlpha attribute, which also defaults to 180.
     */
    private int circleAlpha = 180; //圆背景透明
    private int circleColor, textColor, textSize;
    private String skipText = "跳过";
    private ValueAnimator countdownAnimator;
    private int centerX, centerY; //圆心坐标
    /**
     * progress is in degrees from 0 to 360, written by the animator and read by onDraw; ringWidth
     * is the stroke width in pixels.
     */
    private float progress, ringWidth;//当前进度，圆环宽
    private long countdownTime;//倒计时的时间(毫秒)
    private OnCountDownFinishListener finishListener; //倒计时结束监听器
    private Paint ringPaint;
    private int ringColor;    //圆环的颜色
    /**
     * When true the ring starts full and shrinks as time passes; when false it starts empty and
     * grows.
     */
    private boolean reverse = true;

    /**
     * Requests a redraw; stopCountdown removes it from the view's message queue in case it was
     * posted.
     */
    Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };
    private Rect bounds = new Rect();
    private RectF arcBounds = new RectF();

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        ringColor = typedArray.getColor(R.styleable.CountDownView_cdv_ringColor, context.getResources().getColor(R.color.white));
        // Read as a plain float, so the width is in raw pixels and is not scaled by screen
        // density.
        ringWidth = typedArray.getFloat(R.styleable.CountDownView_cdv_ringWidth, 6);
        textSize = typedArray.getDimensionPixelSize(R.styleable.CountDownView_cdv_textSize, SizeUtils.dp2px(context, 10.0F));
        textColor = typedArray.getColor(R.styleable.CountDownView_cdv_textColor, context.getResources().getColor(R.color.white));
        circleColor = typedArray.getColor(R.styleable.CountDownView_cdv_circleColor, context.getResources().getColor(R.color.gray));
        circleAlpha = typedArray.getInt(R.styleable.CountDownView_cdv_circleAlpha, 180);
        reverse = typedArray.getBoolean(R.styleable.CountDownView_cdv_reverse, true);
        // An empty or missing attribute keeps the built-in default label.
        String skipText = typedArray.getString(R.styleable.CountDownView_cdv_skipText);
        if (!TextUtils.isEmpty(skipText)) {
            this.skipText = skipText;
        }
        typedArray.recycle();
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置画笔
        ringPaint.setAntiAlias(true);    // 消除锯齿
        // 设置背景可以画的
        setWillNotDraw(false);
    }

    // 倒计时
    private ValueAnimator createAnimator(long countdownTime) {
        // Runs linearly from 0 to 100 over the countdown, so each value is the percentage of time
        // elapsed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 100f);
        //设置动画时间为countdownTime毫秒
        valueAnimator.setDuration(countdownTime);
        //变化率(均匀变化)
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(0);
        return valueAnimator;
    }

    // 动画开始
    public void startCountdown() {
        try {
            // Each call builds a new animator and replaces the reference that getStatus and
            // stopCountdown use.
            countdownAnimator = createAnimator(countdownTime); //设置进度动画总时间为countdownTime毫秒
            //动画开始数值变化监听
            countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        // Maps the percentage to degrees, and both branches give the same number:
                        // for a value of 25, progress is 90. The direction is handled in onDraw.
                        float temp = Float.parseFloat(String.valueOf(valueAnimator.getAnimatedValue()));
                        if (reverse) {
                            progress = (int) ((temp / 100) * 360);
                        }else {
                            progress = (int) (temp * 3.6);
                        }
                        // Each update requests a redraw so the ring follows the countdown.
                        invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            countdownAnimator.start(); //开始动画
            // ValueAnimator also reports an end after cancel, so the finish callback and
            // setClickable run after stopCountdown as well as after a full run.
            countdownAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                    //动画结束后可点击
                    setClickable(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum STATUS {IDLE, RUNNING}

    public STATUS getStatus() {
        // Reports IDLE before the first start and after the animator ends or is cancelled.
        return countdownAnimator != null && countdownAnimator.isRunning() ? STATUS.RUNNING : STATUS.IDLE;
    }

    // 停止动画
    public void stopCountdown() {
        if (countdownAnimator != null && countdownAnimator.isRunning()) {
            // Update listeners are removed first so that no further progress values reach the view
            // once cancel is called.
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.cancel();
        }
        if (invalidateTask != null) {
            removeCallbacks(invalidateTask);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取View的中心位置
        getDrawingRect(bounds);
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        // 画圆的颜色以及样式
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        // The arc is inset by the full ring width on every side; the stroke straddles the path, so
        // this keeps it inside the view.
        arcBounds.set(bounds.left + ringWidth, bounds.top + ringWidth, bounds.right - ringWidth, bounds.bottom - ringWidth);
        if (reverse) {
            // progress - 360 is negative, so the arc is drawn counter-clockwise from 12 o'clock.
            // With progress 90 the sweep is -270 and three quarters of the ring remain; the
            // forward branch draws a clockwise quarter instead.
            canvas.drawArc(arcBounds, -90, progress - 360, false, ringPaint);
        }else {
            canvas.drawArc(arcBounds, -90, progress, false, ringPaint);
        }

        //内部圆绘制
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        // setAlpha has to come after setColor, because setColor replaces the alpha channel.
        circlePaint.setAlpha(circleAlpha);
        // The radius is half of the shorter side less 6 px, so the circle fits inside the view.
        canvas.drawCircle(centerX, centerY, (Math.min(bounds.width(), bounds.height()) / 2 - 6), circlePaint);
        //内部文字绘制
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // 高度居中,y是基线的位置
        float textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(skipText, centerX, textY, textPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        circleSize = getMeasuredWidth();
        boundsSize = getMeasuredHeight();
        // Both sizes take the larger of width and height.
        if (circleSize > boundsSize) {
            boundsSize = circleSize;
        } else {
            circleSize = boundsSize;
        }
    }

    /** 接口对外提供使用 **/
    public void setAddCountDownListener(OnCountDownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }


    public void setProgressTime(long progressTime) {
        // onDraw treats the value as degrees; no redraw is requested, so it only appears on the
        // next draw.
        this.progress = progressTime;
    }

    /**
     * 倒计时监听接口
     */
    public interface OnCountDownFinishListener {
        /**
         * 倒计时结束
         */
        void onFinish();
    }
}
