// Stand-in for RoundCorners (not served): RoundFrameLayout, a FrameLayout clipped to rounded corners, with an optional stroke.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kproduce.roundcorners.util.RoundHelperImpl;

public class RoundFrameLayout extends FrameLayout {
    private final RoundHelperImpl helper = new RoundHelperImpl();

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.init(context, attrs, this);
    }

    @Override
    public void draw(Canvas canvas) {
        helper.preDraw(canvas);
        super.draw(canvas);
        helper.drawPath(canvas);
    }

    public void setRadius(float radiusDp) {
        helper.setRadius(radiusDp);
    }

    public void setStrokeWidthColor(float widthDp, int color) {
        helper.setStrokeWidthColor(widthDp, color);
    }
}
