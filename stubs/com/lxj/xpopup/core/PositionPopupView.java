// Stand-in for XPopup 2.x (not served): PositionPopupView, content at offsetX/offsetY from the top left of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        LayoutParams lp = new LayoutParams(size(getPopupWidth()), size(getPopupHeight()), Gravity.TOP | Gravity.LEFT);
        lp.leftMargin = info().offsetX;
        lp.topMargin = info().offsetY;
        popupContentView.setLayoutParams(lp);
    }
}
