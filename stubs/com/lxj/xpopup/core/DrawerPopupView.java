// Stand-in for XPopup 2.x (not served): DrawerPopupView, full-height content at the left (or, with PopupPosition.Right, the right) edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        int gravity = info().popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT;
        popupContentView.setLayoutParams(new LayoutParams(size(getPopupWidth()), LayoutParams.MATCH_PARENT, gravity));
    }
}
