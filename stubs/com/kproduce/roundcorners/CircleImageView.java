// Stand-in for RoundCorners (not served): CircleImageView, an ImageView clipped to a circle, with an optional stroke.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import com.kproduce.roundcorners.util.RoundHelperImpl;

public class CircleImageView extends AppCompatImageView {
    private final RoundHelperImpl helper = new RoundHelperImpl();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.init(context, attrs, this);
        helper.setCircle(true);
    }

    @Override
    public void draw(Canvas canvas) {
        helper.preDraw(canvas);
        super.draw(canvas);
        helper.drawPath(canvas);
    }

    public void setStrokeWidthColor(float widthDp, int color) {
        helper.setStrokeWidthColor(widthDp, color);
    }
}
