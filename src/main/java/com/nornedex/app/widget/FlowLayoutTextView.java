package com.nornedex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.widget.flowlayout.FlowLayout;

/** The topics of a post as "#title" labels in a wrapping row; a tap tells which label it was (getNumber). */
public class FlowLayoutTextView extends FlowLayout {

    public FlowLayoutTextView(Context context) {
        super(context);
    }

    public FlowLayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the labels with one per title; each label's click goes to the listener. */
    public void addSubjectLable(String[] titles, View.OnClickListener listener) {
        removeAllViews();
        if (titles == null) return;
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (String title : titles) {
            if (title == null || title.trim().isEmpty()) continue;
            TextView label = new TextView(getContext());
            label.setText("#" + title.trim());
            label.setTextColor(0xFF4A7BF7);
            label.setPadding(0, pad, pad * 3, pad);
            label.setOnClickListener(listener);
            addView(label);
        }
    }

    /** Index of the label among the labels shown. */
    public int getNumber(View label) {
        return indexOfChild(label);
    }
}
