/*
 * Clips an image view to a shape with one curved edge before the image is drawn. The constructor
 * reads the arc height in pixels and a direction from XML attributes, both defaulting to 0. Each
 * onDraw builds a closed path for that direction, clips the canvas to it and then lets
 * AppCompatImageView draw inside the clip.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nornedex.app.R;

public class ArcImageView extends AppCompatImageView {

    private static final String TAG = "ArcImageView";

    /**
     * 0 curves the top edge, 1 the bottom, 2 the left and 3 the right; any other value leaves the
     * path empty.
     */
    private int direction = 0;
    //圆弧高度
    private int mArcHeight = 0;


    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView);
        mArcHeight = a.getDimensionPixelSize(R.styleable.ArcImageView_aiv_arcHeight, 0);
        direction = a.getInt(R.styleable.ArcImageView_aiv_direction, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Path path = new Path();
            switch (direction) {
                case 1:
                    //底部圆弧
                    path.moveTo(0, 0);
                    path.lineTo(0, getHeight() - mArcHeight);
                    path.quadTo(getWidth() / 2, getHeight(), getWidth(), getHeight() - mArcHeight);
                    path.lineTo(getWidth(), 0);
                    break;
                case 2:
                    //左侧圆弧
                    path.moveTo(getWidth(), 0);
                    path.lineTo(mArcHeight, 0);
                    path.quadTo(0, getHeight() / 2, mArcHeight, getHeight());
                    path.lineTo(getWidth(), getHeight());
                    break;
                case 3:
                    //右侧圆弧
                    path.moveTo(0, 0);
                    path.lineTo(getWidth() - mArcHeight, 0);
                    path.quadTo(getWidth(), getHeight() / 2, getWidth() - mArcHeight, getHeight());
                    path.lineTo(0, getHeight());
                    break;
                case 0:
                    //顶部圆弧
                    path.moveTo(0, getHeight());
                    path.lineTo(0, mArcHeight);
                    // The control point sits on the edge itself, so the curve reaches only halfway
                    // to it: with arcHeight 40 the middle of the top is cut at y 20 and the
                    // corners at y 40.
                    path.quadTo(getWidth() / 2, 0, getWidth(), mArcHeight);
                    path.lineTo(getWidth(), getHeight());
                    break;
            }

            path.close();
            canvas.clipPath(path);
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
