/*
 * A centered confirmation dialog built on XPopup, with a title, a message, an optional reminder
 * line and a cancel/confirm button pair. Setters store options in fields and return the popup so
 * calls can be chained. onCreate reads those fields once and applies them to the inflated layout,
 * so every setter must run before the popup is shown. Button taps go only to the ConfirmListener,
 * and the popup does not dismiss itself, so the listener has to do that.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Defaults are a white panel, a light grey cancel button and a dark red confirm button, with title
 * and buttons shown and the message centered.
 */
public class BaseConfirmPopup extends CenterPopupView {

    private String title;
    private String message;
    private boolean showTitle = true;
    private boolean showButtons = true;
    private boolean hideCancel = false;
    private int messageGravity;
    private int layoutBgColor;
    private Drawable cancelBackground;
    private int cancelBgColor;
    private int sureBgColor;
    private int titleColor;
    private int messageColor;
    private int cancelTextColor;
    private int sureTextColor;
    private String remindMessage;
    private ConfirmListener listener;
    private String cancelText;
    private String sureText;

    /**
     * Both constructors set the same default colors and gravity; a change to one should be copied
     * to the other.
     */
    public BaseConfirmPopup(@NonNull Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
        messageGravity = Gravity.CENTER;
        layoutBgColor = Color.WHITE;
        cancelBgColor = Color.parseColor("#f3f3f3");
        sureBgColor = Color.parseColor("#9D1420");
        titleColor = Color.parseColor("#333333");
        messageColor = Color.parseColor("#333333");
        cancelTextColor = Color.BLACK;
        sureTextColor = Color.WHITE;
    }

    /**
     * Leaves message null, so onCreate hides the message view and only the title and buttons
     * appear.
     */
    public BaseConfirmPopup(@NonNull Context context, String title) {
        super(context);
        this.title = title;
        messageGravity = Gravity.CENTER;
        layoutBgColor = Color.WHITE;
        cancelBgColor = Color.parseColor("#f3f3f3");
        sureBgColor = Color.parseColor("#9D1420");
        titleColor = Color.parseColor("#333333");
        messageColor = Color.parseColor("#333333");
        cancelTextColor = Color.BLACK;
        sureTextColor = Color.WHITE;
    }

    /**
     * Shows the popup so that a tap outside or the back key closes it, and destroys it on dismiss.
     */
    public static BasePopupView show(Context context, BaseConfirmPopup confirmPopup) {
        BasePopupView popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(confirmPopup)
                .show();
        return popupView;
    }

    /**
     * touchEnable drives both outside-tap and back-key dismissal; passing false leaves the
     * buttons, through the listener, as the only way out.
     */
    public static BasePopupView showWithOption(Context context, boolean touchEnable, BaseConfirmPopup confirmPopup) {
        BasePopupView popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(touchEnable)
                .dismissOnBackPressed(touchEnable)
                .asCustom(confirmPopup)
                .show();
        return popupView;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_base_confirm;
    }

    /**
     * Runs after the layout is inflated; every visibility, text and color decision here comes from
     * the fields as they are at this moment.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        final RoundLinearLayout llContain = findViewById(R.id.rll_contain);
        final TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        LinearLayout layoutOpera = findViewById(R.id.layout_opera);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        TextView tvRemindMsg = findViewById(R.id.tv_remind_msg);

        // With buttons shown, hideCancel leaves only the confirm button. Empty custom texts keep
        // whatever text the layout defines.
        if (showButtons) {
            layoutOpera.setVisibility(VISIBLE);
            if (hideCancel) {
                tvCancel.setVisibility(GONE);
            } else {
                tvCancel.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(cancelText)) {
                    tvCancel.setText(cancelText);
                }
            }
            if (!TextUtils.isEmpty(sureText)) {
                tvSure.setText(sureText);
            }
        } else {
            layoutOpera.setVisibility(GONE);
        }

        tvMessage.setGravity(messageGravity);

        // Null and empty reminder text both hide the reminder view.
        if (TextUtils.isEmpty(remindMessage)) {
            tvRemindMsg.setVisibility(GONE);
        } else {
            tvRemindMsg.setVisibility(VISIBLE);
            tvRemindMsg.setText(remindMessage);
        }

        if (showTitle) {
            tvTitle.setVisibility(VISIBLE);
            // A null title falls back to a fixed default string, but an empty title is shown as
            // empty.
            tvTitle.setText(title==null?"提示":title);
        } else {
            tvTitle.setVisibility(GONE);
        }
        llContain.setBackgroundColor(layoutBgColor);
        tvTitle.setTextColor(titleColor);
        tvMessage.setTextColor(messageColor);
        tvCancel.setTextColor(cancelTextColor);
        // A drawable set with setCancelBackground takes priority, and cancelBgColor is then
        // ignored.
        if (cancelBackground!=null) {
            tvCancel.setBackgroundDrawable(cancelBackground);
        } else {
            tvCancel.setBackgroundColor(cancelBgColor);
        }

        tvSure.setTextColor(sureTextColor);
        tvSure.setBackgroundColor(sureBgColor);
        // The message view is hidden for null or empty text, for example when the one-message-free
        // constructor was used.
        tvMessage.setText(message==null?"":message);
        tvMessage.setVisibility(TextUtils.isEmpty(message)?GONE:VISIBLE);
        // With no listener set, taps on either button do nothing, and the dialog stays open.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener !=null) {
                    listener.onCancel(BaseConfirmPopup.this);
                }
            }
        });

        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener !=null) {
                    listener.onSure(BaseConfirmPopup.this);
                }
            }
        });
    }

    public BaseConfirmPopup setCancelBgColor(int cancelBgColor) {
        this.cancelBgColor = cancelBgColor;
        return this;
    }

    public BaseConfirmPopup setLayoutBgColor(int layoutBgColor) {
        this.layoutBgColor = layoutBgColor;
        return this;
    }

    public BaseConfirmPopup setCancelBackground(Drawable cancelBackground) {
        this.cancelBackground = cancelBackground;
        return this;
    }

    public BaseConfirmPopup setSureBgColor(int sureBgColor) {
        this.sureBgColor = sureBgColor;
        return this;
    }

    public BaseConfirmPopup setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public BaseConfirmPopup setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public BaseConfirmPopup setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes a Gravity value such as Gravity.START and is applied to the message view in onCreate.
     */
    public BaseConfirmPopup setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
        return this;
    }

    public BaseConfirmPopup setMessageColor(int messageColor) {
        this.messageColor = messageColor;
        return this;
    }

    public BaseConfirmPopup setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
        return this;
    }

    /**
     * Only takes effect while showButtons is true; if buttons are hidden the whole button row is
     * gone anyway.
     */
    public BaseConfirmPopup setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        return this;
    }

    public BaseConfirmPopup setRemindMessage(String remindMessage) {
        this.remindMessage = remindMessage;
        return this;
    }

    /**
     * False hides the whole button row, so the dialog can then close only by the outside tap or
     * back key, if those are enabled.
     */
    public BaseConfirmPopup setShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
        return this;
    }

    public BaseConfirmPopup setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public BaseConfirmPopup setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public BaseConfirmPopup setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /**
     * Both callbacks receive the popup so the implementation can dismiss it.
     */
    public interface ConfirmListener {
        void onSure(BaseConfirmPopup popup);

        void onCancel(BaseConfirmPopup popup);
    }

}
