// Stand-in for XPopup 2.x (not served): BasePopupView, a full-window overlay added to the Activity's content view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.util.KeyboardUtils;

/**
 * The popup is this FrameLayout, laid over the whole content area; its implementation layout
 * (getImplLayoutId) is inflated into one child container that each popup kind places.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    /** Holds the inflated implementation layout. */
    protected FrameLayout popupContentView;
    private boolean created;
    private boolean shown;
    private boolean destroyed;
    private OnBackPressedCallback backCallback;
    private Lifecycle lifecycle;
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return info().maxWidth;
    }

    protected int getMaxHeight() {
        return info().maxHeight;
    }

    protected int getPopupWidth() {
        return info().popupWidth;
    }

    protected int getPopupHeight() {
        return info().popupHeight;
    }

    PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    /** Inflates the implementation layout into the content container. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, true);
        }
    }

    /** Places the content container; each popup kind overrides this. */
    protected void initPopupContent() {
        popupContentView.setLayoutParams(new LayoutParams(size(getPopupWidth()), size(getPopupHeight()), android.view.Gravity.CENTER));
    }

    static int size(int px) {
        return px > 0 ? px : LayoutParams.WRAP_CONTENT;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called once when the popup is destroyed (on dismiss with isDestroyOnDismiss, or when the Activity is destroyed). */
    public void onDestroy() {
    }

    public boolean isShow() {
        return shown;
    }

    public boolean isDismiss() {
        return !shown;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (shown || activity == null || activity.isFinishing()) return this;
        if (!created) {
            created = true;
            popupContentView = new MaxSizeFrame(getContext());
            addView(popupContentView);
            addInnerContent();
            initPopupContent();
            onCreate();
            if (info().xPopupCallback != null) info().xPopupCallback.onCreated(this);
        }
        destroyed = false;
        if (info().xPopupCallback != null) info().xPopupCallback.beforeShow(this);
        setBackgroundColor(Boolean.TRUE.equals(info().hasShadowBg) ? 0x7F000000 : 0);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) host = (ViewGroup) activity.getWindow().getDecorView();
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shown = true;
        setFocusableInTouchMode(true);
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressedInPopup();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (activity instanceof LifecycleOwner && lifecycle == null) {
            lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver(lifecycleObserver);
        }
        onShow();
        if (info().xPopupCallback != null) info().xPopupCallback.onShow(this);
        if (Boolean.TRUE.equals(info().autoOpenSoftInput)) post(this::focusFirstEditText);
        return this;
    }

    /** Back reaches the focused popup first, also where the Activity takes the key itself (overrides onBackPressed). */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP) onBackPressedInPopup();
        return true;
    }

    /** Focus that a view of the popup gives up (its page hidden or removed) comes back to the popup, as in its own window. */
    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
        if (shown) post(() -> { if (shown && !hasFocus()) requestFocus(); });
    }

    private void onBackPressedInPopup() {
        if (info().xPopupCallback != null && info().xPopupCallback.onBackPressed(this)) return;
        if (Boolean.TRUE.equals(info().isDismissOnBackPressed)) dismiss();
    }

    private void focusFirstEditText() {
        EditText editText = firstEditText(this);
        if (editText == null || !info().autoFocusEditText) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void dismiss() {
        if (!shown) return;
        if (info().xPopupCallback != null) info().xPopupCallback.beforeDismiss(this);
        detach();
        onDismiss();
        if (info().xPopupCallback != null) info().xPopupCallback.onDismiss(this);
        if (info().isDestroyOnDismiss) destroy();
    }

    private void detach() {
        shown = false;
        KeyboardUtils.hideSoftInput(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup host = (ViewGroup) getParent();
        host.removeView(this);
        for (int i = host.getChildCount() - 1; i >= 0; i--) {
            if (host.getChildAt(i) instanceof BasePopupView) {
                host.getChildAt(i).requestFocus();
                break;
            }
        }
    }

    /** Removes the popup for good and calls onDestroy once. */
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        if (shown) detach();
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycle = null;
        }
        onDestroy();
    }

    /** Every touch stays in the popup; one outside the content dismisses it when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupContentView != null
                && Boolean.TRUE.equals(info().isDismissOnTouchOutside)) {
            float x = event.getX(), y = event.getY();
            View c = popupContentView;
            if (x < c.getLeft() || x > c.getRight() || y < c.getTop() || y > c.getBottom()) dismiss();
        }
        return true;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Content container that keeps to getMaxWidth/getMaxHeight. */
    private class MaxSizeFrame extends FrameLayout {
        MaxSizeFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = limit(widthMeasureSpec, getMaxWidth());
            super.onMeasure(width, limit(heightMeasureSpec, getMaxHeight()));
            // again at the width it took (a centred layout that matches its parent takes the whole width it may), as a
            // sized popup is: a layout matching it (a list of wrapping rows) measures its rows at the width they are
            // laid out at, not keeping a height taken at another width
            boolean fill = BasePopupView.this instanceof CenterPopupView && getChildCount() > 0
                    && getChildAt(0).getLayoutParams().width == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(width) != MeasureSpec.UNSPECIFIED;
            super.onMeasure(MeasureSpec.makeMeasureSpec(fill ? MeasureSpec.getSize(width) : getMeasuredWidth(), MeasureSpec.EXACTLY), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
