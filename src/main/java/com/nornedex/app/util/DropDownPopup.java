/*
 * A popup window that can only be made through PopupBuilder. The builder gathers settings in a
 * PopupWindowHelper.Builder and applies them to the popup's own PopupWindowHelper. It then
 * measures the content view so getWidth and getHeight can report its size. Dismissing the popup
 * resets the background alpha to 1.0.
 */
package com.nornedex.app.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 下拉弹窗，在 Android N 及以上下拉显示时高度限制为锚点下方的屏幕空间
 */
public class DropDownPopup extends PopupWindow {

    /**
     * Holds the content view and the background-alpha handling. It is public so the builder can
     * apply its config to it.
     */
    public final PopupWindowHelper controller;

    private DropDownPopup(Context context) {
        controller = new PopupWindowHelper(context, this);
    }

    @Override
    public int getWidth() {
        // Returns the measured content width, which stays 0 unless the view has been measured, as
        // create() does.
        return controller.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.contentView.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the parent dismiss and sets background alpha back to 1.0, whatever dim was
        // applied.
        controller.setBackgroundAlpha(1.0f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // getGlobalVisibleRect gives the anchor's visible bounds in screen coordinates. On a
            // 1920px-high display, an anchor ending at 400 leaves a height of 1520. Earlier
            // Android versions keep whatever height was already set.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public static class PopupBuilder {
        private final PopupWindowHelper.Builder config;
        private OnPopupShowListener listener;

        public PopupBuilder(Context context) {
            config = new PopupWindowHelper.Builder(context);
        }

        public PopupBuilder setFocusable(boolean clippingEnabled) {
            // Stores the flag as config.clippingEnabled.
            config.clippingEnabled = clippingEnabled;
            return this;
        }

        public PopupBuilder setGravity(int resId) {
            // Records resId as the animation style and marks it as set; setAnimationStyle routes
            // here too.
            config.hasAnimationStyle = true;
            config.animationStyle = resId;
            return this;
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            return setGravity(animationStyle);
        }

        public PopupBuilder setDimAmount(float dimAmount) {
            config.hasAlpha = true;
            config.alpha = dimAmount;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            // Stores the flag as config.focusable.
            config.focusable = outsideTouchable;
            return this;
        }

        public PopupBuilder setContentResId(int layoutId) {
            // Content comes from either a layout id or a view. Each setter clears the other, so
            // the last call wins.
            config.contentView = null;
            config.layoutId = layoutId;
            return this;
        }

        public PopupBuilder setContentView(View contentView) {
            config.contentView = contentView;
            config.layoutId = 0;
            return this;
        }

        public PopupBuilder setOnShowListener(OnPopupShowListener listener) {
            this.listener = listener;
            return this;
        }

        public PopupBuilder setOffset(int width, int height) {
            // Stores the two values as the config's width and height.
            config.width = width;
            config.height = height;
            return this;
        }

        public DropDownPopup create() {
            DropDownPopup popup = new DropDownPopup(this.config.context);
            config.apply(popup.controller);

            // The show listener runs only when the content was given by layout id, and only after
            // the config has been applied. A view passed with setContentView never triggers it.
            if (listener != null && config.layoutId != 0) {
                listener.onShow(popup.controller.contentView, config.layoutId);
            }

            // Measured last, so the size reflects the applied config and any changes made by the
            // listener. getWidth and getHeight read these values.
            PopupUtils.measureView(popup.controller.contentView);

            return popup;
        }
    }

    public interface OnPopupShowListener {
        void onShow(View popupView, int layoutId);
    }
}
