// Stand-in for XPopup 2.x (not served): CenterPopupView, content centred, at most 80% of the screen wide by default.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return info().maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f) : info().maxWidth;
    }
}
