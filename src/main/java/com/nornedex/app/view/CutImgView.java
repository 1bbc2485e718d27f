/*
 * Image view that clips its drawing to a polygon with one corner cut off diagonally, chosen by
 * civ_corner: 1 cuts top-left, 2 bottom-left, 3 top-right and 4 bottom-right. onLayout stores the
 * view size, and onDraw uses it to build the clip path.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nornedex.app.R;

/**
 * 剪切图片
 */
public class CutImgView extends AppCompatImageView {
    int width;
    /**
     * Size of the cut in pixels along both edges; for corner 1 on a 300×200 view the removed
     * triangle is (0,0), (75,0), (0,75).
     */
    int length = 75;
    int height;
    /**
     * Read from the civ_corner attribute. Values 1–4 each cut one corner. Any
     * other value draws the image uncut.
     */
    private int corner;

    public CutImgView(Context context) {
        this(context, null);
    }

    public CutImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CutImgView);
        // Read only when attributes are given, so a view built in code keeps corner 0 and is drawn
        // uncut.
        if (attrs != null) {
            corner = typedArray.getInt(R.styleable.CutImgView_civ_corner, 0);
        }
        typedArray.recycle();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is left open; clipping fills it as if closed, joining the last point back to
        // the first, and that join forms the diagonal edge.
        Path path = new Path();
        switch (corner) {
            case 1:
                path.moveTo(length, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.lineTo(0, length);
                break;
            case 2:
                path.moveTo(0, height - length);
                path.lineTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(length, height);
                break;
            case 3:
                path.moveTo(width, length);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.lineTo(0, 0);
                path.lineTo(width - length, 0);
                break;
            case 4:
                path.moveTo(width - length, height);
                path.lineTo(0, height);
                path.lineTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height - length);
                break;
            default:
                super.onDraw(canvas);
                return;
        }
        // If clipping throws, the error is printed and the image is still drawn, only without the
        // cut.
        try {
            canvas.clipPath(path);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDraw(canvas);
    }
}
