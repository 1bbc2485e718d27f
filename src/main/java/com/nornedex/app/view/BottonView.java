/*
 * Subclass of BaseIndicatorView that adds only a three-argument constructor; all behaviour comes
 * from the base.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

public class BottonView extends BaseIndicatorView {


    public BottonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }
}
