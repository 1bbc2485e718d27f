// Stand-in for zhpan viewpagerindicator (not served): IndicatorView, the stock slider indicator.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

public class IndicatorView extends BaseIndicatorView {
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
