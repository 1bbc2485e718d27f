/*
 * Configures an existing PopupWindow from a Builder's settings. Builder.apply sets the content
 * first, from a view or else a layout resource, then size and touch behaviour, and optionally
 * window dimming, animation and clipping. The helper keeps the chosen content in contentView.
 */
package com.nornedex.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowHelper {
    private int layoutId;
    public View contentView;
    private PopupWindow popupWindow;
    private Context context;

    public PopupWindowHelper(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    // A layout id takes precedence; otherwise the custom view is used if one was set
    private void updateContentView() {
        // A fresh view is inflated on every call, with no parent attached.
        if (this.layoutId != 0) {
            this.contentView = LayoutInflater.from(this.context).inflate(this.layoutId, null);
        } else {
            View view = this.customView;
            if (view != null) {
                this.contentView = view;
            }
        }
        // When neither source is set, the previous contentView, initially null, is passed on.
        this.popupWindow.setContentView(this.contentView);
    }

    private void setAnimationStyle(int i) {
        this.popupWindow.setAnimationStyle(i);
    }

    private void configureTouch(boolean isTouch) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (!isTouch) {
            popupWindow.setTouchable(true);
        }
        // One flag sets both outside touchability and focus: with true the popup takes focus and
        // receives outside touches, while with false it stays touchable but gets neither.
        popupWindow.setOutsideTouchable(isTouch);
        popupWindow.setFocusable(isTouch);
    }

    private void setSize(int width, int height) {
        // If either dimension is 0, both fall back to wrap content, e.g. width 300 with height 0
        // gives wrap content for both.
        if (width == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
    }

    private Window window;

    public void setBackgroundAlpha(float alpha) {
        // The context must be an Activity, or the cast fails. The alpha applies to the whole host
        // window, e.g. 0.5 makes it half transparent and 1 restores it.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public void disableClipping() {
        this.popupWindow.setClippingEnabled(false);
    }

    private View customView;

    public void setContentLayout(int layoutRes) {
        this.customView = null;
        this.layoutId = layoutRes;
        updateContentView();
    }

    public void setContentView(View view) {
        this.customView = view;
        // Clearing the layout id lets updateContentView fall through to the custom view.
        this.layoutId = 0;
        updateContentView();
    }

    public static class Builder {
        public Context context;
        public int layoutId;
        public int width, height;
        public int animationStyle;
        /**
         * By default clipping stays enabled and the popup is focusable unless these are set
         * otherwise.
         */
        public boolean clippingEnabled = true;
        public boolean focusable = true;
        /**
         * hasAnimationStyle and hasAlpha record whether a value was supplied, so the default 0
         * values are never applied.
         */
        public boolean hasAnimationStyle;
        public View contentView;
        public float alpha;
        public boolean hasAlpha;

        public Builder(Context context) {
            this.context = context;
        }

        public void apply(PopupWindowHelper popup) {
            // A view takes priority over a layout id; with neither, apply throws before changing
            // anything.
            if (this.contentView != null) {
                popup.setContentView(this.contentView);
            } else if (this.layoutId != 0) {
                popup.setContentLayout(this.layoutId);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }
            popup.setSize(this.width, this.height);
            popup.configureTouch(this.focusable);
            if (hasAlpha) {
                popup.setBackgroundAlpha(alpha);
            }

            if (this.hasAnimationStyle) {
                popup.setAnimationStyle(this.animationStyle);
            }
            if (!this.clippingEnabled) {
                popup.disableClipping();
            }
        }
    }

}
