// Stand-in for zhpan viewpagerindicator (not served): BaseIndicatorView, draws one slider per page and
// moves the checked one as the pager scrolls.
package com.zhpan.indicator.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class BaseIndicatorView extends View implements IIndicator {
    private IndicatorOptions options = new IndicatorOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BaseIndicatorView(Context context) {
        this(context, null, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorOptions getIndicatorOptions() {
        return options;
    }

    @Override
    public void setIndicatorOptions(IndicatorOptions options) {
        this.options = options;
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    private float dp(float v, float dp) {
        return v >= 0 ? v : dp * getResources().getDisplayMetrics().density;
    }

    private float normalWidth() { return dp(options.normalSliderWidth, 8); }
    private float checkedWidth() { return options.checkedSliderWidth >= 0 ? options.checkedSliderWidth : normalWidth(); }
    private float gap() { return dp(options.sliderGap, 8); }
    private float height() { return options.indicatorStyle == 0 ? Math.max(normalWidth(), checkedWidth()) : dp(options.sliderHeight, normalWidth() / getResources().getDisplayMetrics().density); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = options.pageSize;
        float w = n <= 0 ? 0 : (n - 1) * (normalWidth() + gap()) + checkedWidth();
        setMeasuredDimension(resolveSize((int) Math.ceil(w) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = options.pageSize;
        if (n <= 1) return;
        float h = height();
        float x = getPaddingLeft();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2f;
        for (int i = 0; i < n; i++) {
            boolean checked = i == options.currentPosition;
            float w = checked ? checkedWidth() : normalWidth();
            paint.setColor(checked ? options.checkedSliderColor : options.normalSliderColor);
            rect.set(x, top, x + w, top + h);
            float r = options.indicatorStyle == 0 ? h / 2f : dp(options.sliderRadius, 0) > 0 ? options.sliderRadius : h / 2f;
            if (options.indicatorStyle == 2) canvas.drawRect(rect, paint);
            else canvas.drawRoundRect(rect, r, r, paint);
            x += w + gap();
        }
    }

    /**
     * The offset is only stored: onDraw in this stub reads neither slideProgress nor slideMode, so
     * the checked slider jumps when onPageSelected runs, whereas the library's smooth, worm and
     * scale modes move it along as the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        options.slideProgress = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        options.currentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
