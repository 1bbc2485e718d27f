// Stand-in for Kongzue DialogV3 (not served): CustomDialog, shows an app layout and hands its view to OnBindView.
package com.kongzue.dialog.v3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutResId;
    private final OnBindView onBindView;

    protected CustomDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        super(context);
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(context, layoutResId, onBindView);
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return build(context, layoutResId, onBindView).show();
    }

    public CustomDialog show() {
        showDialog();
        return this;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        refreshView();
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        refreshView();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(layoutResId, new FrameLayout(context), false);
        if (onBindView != null) onBindView.onBind(this, view);
        return view;
    }
}
