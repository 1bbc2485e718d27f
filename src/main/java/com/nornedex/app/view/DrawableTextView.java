package com.nornedex.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * TextView whose compound drawables (icon left of or above the text) can be swapped by resource id.
 * A new icon takes the size of the icon it replaces, so a like/unlike swap keeps the layout.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftImage(int resId) {
        setImage(0, resId);
    }

    public void setTopImage(int resId) {
        setImage(1, resId);
    }

    public void setRightImage(int resId) {
        setImage(2, resId);
    }

    public void setBottomImage(int resId) {
        setImage(3, resId);
    }

    private void setImage(int index, int resId) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable old = drawables[index];
        Drawable d = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        if (d != null) {
            if (old != null && !old.getBounds().isEmpty()) d.setBounds(old.getBounds());
            else d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        drawables[index] = d;
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
