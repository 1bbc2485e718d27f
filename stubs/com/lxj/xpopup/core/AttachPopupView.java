// Stand-in for XPopup 2.x (not served): AttachPopupView, content placed below (or above) the view given to Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    /** True when the content sits above the anchor. */
    protected boolean isShowUp;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        popupContentView.setLayoutParams(new LayoutParams(size(getPopupWidth()), size(getPopupHeight()), Gravity.TOP | Gravity.LEFT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = info().atView;
        if (anchor == null || popupContentView == null) return;
        int[] at = new int[2], me = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(me);
        int ax = at[0] - me[0], ay = at[1] - me[1];
        int w = popupContentView.getMeasuredWidth(), h = popupContentView.getMeasuredHeight();
        PopupPosition position = info().popupPosition;
        boolean up = position == PopupPosition.Top
                || (position == null && ay + anchor.getHeight() + h > getHeight() && ay - h >= 0);
        if (up != isShowUp) {
            isShowUp = up;
            onShowUpChanged();
        }
        int x = Math.max(0, Math.min(ax + info().offsetX, getWidth() - w));
        int y = up ? ay - h - info().offsetY : ay + anchor.getHeight() + info().offsetY;
        popupContentView.layout(x, y, x + w, y + h);
    }

    /** Called when the content moves between below and above the anchor. */
    void onShowUpChanged() {
    }
}
