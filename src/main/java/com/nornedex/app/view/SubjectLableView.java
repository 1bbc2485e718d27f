/*
 * Builds a horizontal chip in code: a rounded background, a TextView, then a small icon ImageView
 * after it, with sizes given in dp and scaled by display density. Callers set the text and attach
 * listeners through the two getters, since the view sets neither itself.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A chosen topic: its title and a small delete mark, on a light rounded background. */
public class SubjectLableView extends LinearLayout {
    private final TextView textView;
    private final ImageView imageView;

    public SubjectLableView(Context context) {
        this(context, null);
    }

    public SubjectLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // d converts dp to px. At density 2 the corner radius is 28 px and the icon is 28 by 28 px
        // with an 8 px left margin.
        float d = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF2F2F2);
        bg.setCornerRadius(14 * d);
        setBackground(bg);
        textView = new TextView(context);
        // setTextSize with one argument takes sp, so the text follows the user's font scale.
        textView.setTextSize(13);
        textView.setTextColor(0xFF333333);
        addView(textView);
        imageView = new ImageView(context);
        imageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams lp = new LayoutParams((int) (14 * d), (int) (14 * d));
        lp.leftMargin = (int) (4 * d);
        addView(imageView, lp);
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
