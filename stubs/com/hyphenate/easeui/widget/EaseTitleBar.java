// Stand-in for EaseIMKit's EaseTitleBar (not served): a back arrow and a centred title.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EaseTitleBar extends RelativeLayout {
    public interface OnBackPressListener {
        void onBackPress(View view);
    }

    private final TextView back;
    private final TextView title;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        back = new TextView(context);
        // The back control is a text arrow here, while EaseIMKit's title bar shows a back icon
        // image on its left side.
        back.setText("‹");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        back.setPadding(pad, 0, pad, 0);
        back.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(back, lp);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(CENTER_IN_PARENT);
        addView(title, tp);
        setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public TextView getTitle() {
        return title;
    }

    public void setLeftLayoutVisibility(int visibility) {
        back.setVisibility(visibility);
    }

    public void setOnBackPressListener(final OnBackPressListener listener) {
        back.setOnClickListener(listener == null ? null : listener::onBackPress);
    }
}
