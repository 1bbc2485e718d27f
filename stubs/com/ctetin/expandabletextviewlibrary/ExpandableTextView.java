// Stand-in for ExpandableTextView (not served): text that shows at most ep_max_line lines (found by
// name, 4 by default) with an end ellipsis until tapped, and all lines after; one that isn't cut takes no tap.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.model.StatusType;

public class ExpandableTextView extends AppCompatTextView {
    private int maxLine = 4;
    private StatusType status = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ep_max_line".equals(attrs.getAttributeName(i)) && attrs.getAttributeNameResource(i) != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
                maxLine = a.getInt(0, maxLine);
                a.recycle();
            }
        }
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> setCurrStatus(status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND));
        apply();
    }

    public void setContent(String content) {
        setText(content);
        apply();
    }

    public void setCurrStatus(StatusType status) {
        this.status = status;
        apply();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // only a text cut at ep_max_line unfolds and folds; a tap on one shown whole goes to what holds it
        setClickable(getLineCount() > maxLine || getLineCount() > 0 && getLayout().getEllipsisCount(getLineCount() - 1) > 0);
    }

    private void apply() {
        setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : maxLine);
    }
}
