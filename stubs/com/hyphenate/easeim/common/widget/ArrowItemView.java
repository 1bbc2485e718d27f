// Stand-in for the Easemob demo module's ArrowItemView (not served): a settings row, title on the left, content and an arrow on the right.
package com.hyphenate.easeim.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrowItemView extends LinearLayout {
    private final TextView title;
    private final TextView content;

    public ArrowItemView(Context context) {
        this(context, null);
    }

    public ArrowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Title and content are never read from attrs here; the demo's ArrowItemView takes them from
     * its XML attributes.
     */
    public ArrowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        content = new TextView(context);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView arrow = new TextView(context);
        arrow.setText(" ›");
        addView(arrow);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public TextView getTvContent() {
        return content;
    }
}
