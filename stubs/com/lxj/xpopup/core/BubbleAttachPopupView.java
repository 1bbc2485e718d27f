// Stand-in for XPopup 2.x (not served): BubbleAttachPopupView, an attach popup drawn as a rounded bubble with an arrow toward the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class BubbleAttachPopupView extends AttachPopupView {
    private int bubbleBgColor = 0xFFFFFFFF;
    private int bubbleRadius;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowRadius;
    private final Bubble bubble = new Bubble();

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubbleRadius = XPopupUtils.dp2px(context, 10);
        arrowWidth = XPopupUtils.dp2px(context, 9);
        arrowHeight = XPopupUtils.dp2px(context, 9);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleRadius = radius;
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        popupContentView.setBackground(bubble);
        onShowUpChanged();
    }

    @Override
    void onShowUpChanged() {
        popupContentView.setPadding(0, isShowUp ? 0 : arrowHeight, 0, isShowUp ? arrowHeight : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = info().atView;
        if (anchor == null || popupContentView == null) return;
        int[] at = new int[2], box = new int[2];
        anchor.getLocationInWindow(at);
        popupContentView.getLocationInWindow(box);
        bubble.arrowX = at[0] + anchor.getWidth() / 2f - box[0];
        bubble.invalidateSelf();
    }

    /** Rounded rectangle plus a triangle on the side facing the anchor. */
    private class Bubble extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float arrowX = -1;

        /**
         * Paints the body and arrow flat with no shadow layer, unlike XPopup's bubble, which by
         * default casts a light shadow around them.
         */
        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            paint.setColor(bubbleBgColor);
            RectF body = new RectF(b.left, b.top + (isShowUp ? 0 : arrowHeight), b.right, b.bottom - (isShowUp ? arrowHeight : 0));
            canvas.drawRoundRect(body, bubbleRadius, bubbleRadius, paint);
            float x = arrowX < 0 ? b.exactCenterX() : Math.max(b.left + bubbleRadius + arrowWidth / 2f,
                    Math.min(arrowX, b.right - bubbleRadius - arrowWidth / 2f));
            Path arrow = new Path();
            float base = isShowUp ? body.bottom : body.top, tip = isShowUp ? b.bottom : b.top;
            arrow.moveTo(x - arrowWidth / 2f, base);
            arrow.lineTo(x, tip);
            arrow.lineTo(x + arrowWidth / 2f, base);
            arrow.close();
            Paint arrowPaint = new Paint(paint);
            if (arrowRadius > 0) arrowPaint.setPathEffect(new android.graphics.CornerPathEffect(arrowRadius));
            canvas.drawPath(arrow, arrowPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
