// Stand-in for MagicIndicator (not served): LinePagerIndicator, a line under the selected title that
// slides (its two ends eased by their own interpolators) as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors;
    private List<PositionData> positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    /**
     * Any int is kept, and values other than the three modes act as MODE_MATCH_EDGE; the library
     * throws IllegalArgumentException for them.
     */
    public void setMode(int mode) { this.mode = mode; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public void setStartInterpolator(Interpolator i) { startInterpolator = i == null ? new LinearInterpolator() : i; }
    public void setEndInterpolator(Interpolator i) { endInterpolator = i == null ? new LinearInterpolator() : i; }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    private float left(PositionData p) {
        if (mode == MODE_EXACTLY) return p.horizontalCenter() - lineWidth / 2;
        return mode == MODE_WRAP_CONTENT ? p.mContentLeft : p.mLeft;
    }

    private float right(PositionData p) {
        if (mode == MODE_EXACTLY) return p.horizontalCenter() + lineWidth / 2;
        return mode == MODE_WRAP_CONTENT ? p.mContentRight : p.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        // Past the last title this clamps to it, so the line stops there; the library extrapolates
        // a position beyond the edge instead.
        PositionData cur = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float l = left(cur) + (left(next) - left(cur)) * startInterpolator.getInterpolation(positionOffset);
        float r = right(cur) + (right(next) - right(cur)) * endInterpolator.getInterpolation(positionOffset);
        rect.set(l, getHeight() - lineHeight, r, getHeight());
        if (colors != null && !colors.isEmpty()) {
            int c1 = colors.get(position % colors.size());
            int c2 = colors.get((position + 1) % colors.size());
            paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, c1, c2));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library's line ignores onPageSelected; here it jumps to the selected title at once.
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
