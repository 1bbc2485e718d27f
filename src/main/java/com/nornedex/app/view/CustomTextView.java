package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nornedex.app.bean.Resource;

/** TextView that shows a lyric resource as plain lines, with LRC time tags such as [01:02.30] left out. */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(Resource resource) {
        String content = resource == null ? null : resource.getContent();
        setText(content == null ? "" : content.replaceAll("\\[\\d{1,3}:\\d{1,2}(?:[.:]\\d{1,3})?]", "").trim());
    }
}
