// Stand-in for Kongzue DialogV3 (not served): BaseDialog, shows a dialog's view over the Activity's content until doDismiss.
package com.kongzue.dialog.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A shown dialog is a dimmed full-size layer added to the Activity's content view, holding the
 * view that the subclass builds in createView. Back and a tap on the dim close it when cancelable.
 */
public abstract class BaseDialog {
    public enum ALIGN {
        DEFAULT, TOP, BOTTOM
    }

    protected final AppCompatActivity context;
    protected boolean cancelable = true;
    protected DialogSettings.STYLE style = DialogSettings.style;
    protected ALIGN align = ALIGN.DEFAULT;
    protected boolean fullScreen;
    private FrameLayout layer;
    private View content;
    private OnBackPressedCallback backCallback;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** Builds the dialog's own view; called on show and again when a setter changes a shown dialog. */
    protected abstract View createView();

    protected void showDialog() {
        if (layer != null || context == null || context.isFinishing()) return;
        layer = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && cancelable && content != null
                        && (event.getY() < content.getTop() || event.getY() > content.getBottom()
                        || event.getX() < content.getLeft() || event.getX() > content.getRight())) {
                    doDismiss();
                }
                return true;
            }
        };
        layer.setBackgroundColor(0x7F000000);
        layer.setClickable(true);
        ViewGroup host = context.findViewById(android.R.id.content);
        host.addView(layer, new FrameLayout.LayoutParams(-1, -1));
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (cancelable) doDismiss();
            }
        };
        context.getOnBackPressedDispatcher().addCallback(backCallback);
        refreshView();
    }

    /** Rebuilds the view of a shown dialog. */
    protected void refreshView() {
        if (layer == null) return;
        layer.removeAllViews();
        content = createView();
        int gravity = align == ALIGN.BOTTOM ? Gravity.BOTTOM : align == ALIGN.TOP ? Gravity.TOP : Gravity.CENTER;
        int height = fullScreen && align == ALIGN.DEFAULT ? -1 : -2;
        layer.addView(content, new FrameLayout.LayoutParams(contentWidth(), height, gravity));
    }

    /** Width of the dialog's view: the screen's when full screen or aligned to an edge, else 80% of it. */
    protected int contentWidth() {
        return fullScreen || align != ALIGN.DEFAULT ? -1 : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    public boolean isShow() {
        return layer != null;
    }

    public void doDismiss() {
        if (layer == null) return;
        // callbacks (an upload's) close dialogs from their own threads: the views change on the main thread, as the library's do
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this::doDismiss);
            return;
        }
        if (layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        content = null;
        backCallback.remove();
        onDismiss();
    }

    /** Called after the dialog is removed. */
    protected void onDismiss() {
    }

    protected static GradientDrawable box(Context context, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(context, 10));
        return bg;
    }

    protected static TextView text(Context context, CharSequence text, float sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = dp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The font colour of DialogSettings.buttonTextInfo, or the given default. */
    protected static int buttonColor(int defaultColor) {
        TextInfo info = DialogSettings.buttonTextInfo;
        return info == null || info.getFontColor() == 1 ? defaultColor : info.getFontColor();
    }
}
