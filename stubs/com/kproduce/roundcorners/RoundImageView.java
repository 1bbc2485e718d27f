// Stand-in for RoundCorners (not served): RoundImageView, an AppCompatImageView clipped to rounded corners, with an optional stroke.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import com.kproduce.roundcorners.util.RoundHelperImpl;

public class RoundImageView extends AppCompatImageView {
    private final RoundHelperImpl helper = new RoundHelperImpl();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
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
