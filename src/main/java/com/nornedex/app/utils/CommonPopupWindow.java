package com.nornedex.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.nornedex.app.util.PopupWindowHelper;

/**
 * A PopupWindow built from a layout: the Builder collects the settings, PopupWindowHelper applies
 * them, and the ViewInterface binds the inflated views. Dismissing undoes the background dim.
 */
public class CommonPopupWindow extends PopupWindow {
    final PopupWindowHelper controller;
    private boolean dimmed;

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Context context) {
        controller = new PopupWindowHelper(context, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmed) {
            controller.setBackgroundAlpha(1.0f);
        }
    }

    public static class Builder {
        private final PopupWindowHelper.Builder params;
        private ViewInterface listener;

        public Builder(Context context) {
            params = new PopupWindowHelper.Builder(context);
        }

        public Builder setView(int layoutResId) {
            params.contentView = null;
            params.layoutId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        /** The alpha of the activity behind, 0 to 1. */
        public Builder setBackGroundLevel(float level) {
            params.hasAlpha = true;
            params.alpha = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            params.focusable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            params.hasAnimationStyle = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public Builder ClippingEnabled(boolean enabled) {
            params.clippingEnabled = enabled;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popup = new CommonPopupWindow(params.context);
            params.apply(popup.controller);
            popup.dimmed = params.hasAlpha;
            if (listener != null && params.layoutId != 0) {
                listener.getChildView(popup.controller.contentView, params.layoutId);
            }
            return popup;
        }
    }
}
