/*
 * Draws a pulsing white ripple circle at the center of the view. animateRadius runs the pulse
 * through an AnimatorSet, which sets the radius by reflection through setCurrentRadius, and each
 * change triggers a redraw. onDraw picks a gradient whose edge fades more as the radius grows. The
 * radius rests at half of 40 dp and is capped at half the smaller side, known once the view is
 * sized.
 */
package com.nornedex.app.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.nornedex.app.utils.SizeUtils;

public class VoiceWaterRippleView extends View{
    private Paint paint;


    /**
     * 水波纹最小半径
     */
    private float minRadius;
    /**
     * 水波纹最大半径
     */
    private float maxRadius;
    /**
     * 当前半径
     */
    private float currentRadius;

    /**
     * Replaced on each accepted pulse; the previous set is cancelled first if it is still running.
     */
    private AnimatorSet animatorSet = new AnimatorSet();

    public VoiceWaterRippleView(Context context) {
        this(context,null);
    }

    public VoiceWaterRippleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VoiceWaterRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize(){
        paint = new Paint();//创建画笔
        paint.setAntiAlias(true);//设置抗锯齿
        // Nothing is drawn at this radius, so the view is blank at rest.
        minRadius = SizeUtils.dp2px(getContext(),40.0F) / 2.0F;
        currentRadius = minRadius;
    }

    /**
     * 改变半径
     */
    public void animateRadius(float endRadius) {

        // Only a radius larger than the current one starts a pulse. The peak is clamped to the
        // range, then the radius rises to it in 50 ms and falls back to the minimum over 600 ms.
        // With a minimum of 60 and a maximum of 140, a call with 200 peaks at 140, while a call
        // with 100 made while the radius is still 120 is ignored.
        float startRadius;
        //边界值控制逻辑
        if (endRadius <= currentRadius) {
            return;
        }
        if (endRadius > maxRadius) {
            endRadius = maxRadius;
        }else if (endRadius < minRadius) {
            endRadius = minRadius;
        }
        //防止重复绘制
        if (endRadius == currentRadius) {
            return;
        }
        startRadius = endRadius;
        endRadius = minRadius;
        //一些动画相关的设置
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially( //按顺序执行
                ObjectAnimator
                .ofFloat(this, "CurrentRadius", getCurrentRadius(), startRadius)
                .setDuration(50),
                ObjectAnimator
                .ofFloat(this, "CurrentRadius", startRadius, endRadius)
                .setDuration(600));
        //启动动画
        animatorSet.start();
    }

    /**
     * Paired with setCurrentRadius through the animator property name "CurrentRadius", so both
     * must stay public under these names.
     */
    public float getCurrentRadius() {
        return currentRadius;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获得长宽
        int width = getWidth();
        int height = getHeight();
        //动态创建渐变器
        if (currentRadius > minRadius) {
            float distance = currentRadius - minRadius;//距离差值
            float disPerStep = (maxRadius - minRadius) / 4;//每级别差距
            if (distance <= disPerStep) {
                paint.setShader(new RadialGradient(width/2f,height/2f,currentRadius,0xffffffff,Color.argb(180,255,255,255), Shader.TileMode.REPEAT));
            }else if (distance > disPerStep && distance <= 2 * disPerStep) {
                paint.setShader(new RadialGradient(width/2f,height/2f,currentRadius,0xffffffff,Color.argb(130,255,255,255), Shader.TileMode.REPEAT));
            }else if (distance > 2 * disPerStep && distance <= 3 * disPerStep) {
                paint.setShader(new RadialGradient(width/2f,height/2f,currentRadius,0xffffffff,Color.argb(64,255,255,255), Shader.TileMode.REPEAT));
            }else {
                paint.setShader(new RadialGradient(width/2f,height/2f,currentRadius,0xffffffff,Color.argb(32,255,255,255), Shader.TileMode.REPEAT));
            }
            //绘制当前波纹
            canvas.drawCircle(width/2f, height/2f, currentRadius, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // maxRadius stays 0 until the first size change.
        super.onSizeChanged(w, h, oldw, oldh);
        //初始化最大半径
        maxRadius = Math.min(w, h) / 2.0F;
    }

    /**
     * 设置当前半径
     */
    public void setCurrentRadius(float currentRadius) {
        this.currentRadius = currentRadius;
        // Requests a redraw so each animated step appears.
        invalidate();
    }
}
