// Stand-in for XPopup 2.x (not served): BottomPopupView, content full width at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        popupContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, size(getPopupHeight()), Gravity.BOTTOM));
    }
}
