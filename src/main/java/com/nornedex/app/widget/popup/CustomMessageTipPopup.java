/*
 * Shows a message with an optional title, an optional row of confirm and cancel buttons, and an
 * optional remind line, and reports button taps to a TipListener. The constructor takes the title
 * and message, chained setters adjust the rest, and one of the two static helpers shows it.
 * onCreate() then reads each field once to set visibility, text and gravity. Neither button closes
 * the popup itself, so the listener decides when to dismiss.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered message popup. The title, button row, cancel button, remind line and message gravity
 * are chosen with the setters, and onCreate() applies them to the views.
 */
public class CustomMessageTipPopup extends CenterPopupView {

    private TipListener listener;
    private String title, message, sureText, cancelText,remindMessage;
    /**
     * Defaults: the title is shown, the button row is shown, and the cancel button is shown
     * because showCancel starts false.
     */
    private boolean showTitle = true, showOpera = true, showCancel = false;
    /**
     * Applied only to the message TextView; the default centers the text.
     */
    private int gravity = Gravity.CENTER;

    public CustomMessageTipPopup(@NonNull Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    /**
     * This helper always lets the user close the popup by touching outside it or pressing back.
     */
    public static BasePopupView showTipPopup(Context context, CustomMessageTipPopup tipPopup) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(tipPopup).show();
    }

    /**
     * showFlag controls outside-touch and back-key dismissal together. Passing false leaves
     * closing to code, such as the TipListener handlers calling dismiss().
     */
    public static BasePopupView showTipPopupWithFlag(Context context, boolean showFlag, CustomMessageTipPopup tipPopup) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(showFlag)
                .dismissOnBackPressed(showFlag)
                .asCustom(tipPopup).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_message = findViewById(R.id.tv_message);
        LinearLayout layout_opera = findViewById(R.id.layout_opera);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_sure);
        TextView tvRemindMessage=findViewById(R.id.tv_remind_msg);
        // When showOpera is false, the whole row is gone, so cancelText, sureText and showCancel
        // have no visible effect.
        if (showOpera) {
            layout_opera.setVisibility(VISIBLE);
            // showCancel set to true hides the cancel button
            if (showCancel) {
                tv_cancel.setVisibility(GONE);
            } else {
                tv_cancel.setVisibility(VISIBLE);
                // A null or empty cancelText keeps the layout's label, and the same rule applies
                // to sureText below.
                if (!TextUtils.isEmpty(cancelText)) {
                    tv_cancel.setText(cancelText);
                }
            }
            if (!TextUtils.isEmpty(sureText)) {
                tv_sure.setText(sureText);
            }
        } else {
            layout_opera.setVisibility(GONE);
        }
        tv_message.setGravity(gravity);
        // A null or empty remindMessage hides the line instead of leaving a blank row.
        if(TextUtils.isEmpty(remindMessage)){
            tvRemindMessage.setVisibility(GONE);
        }else{
            tvRemindMessage.setVisibility(VISIBLE);
            tvRemindMessage.setText(remindMessage);
        }
        if (showTitle) {
            tv_title.setVisibility(VISIBLE);
            // Only null falls back to the fixed default text. An empty title is set as it is,
            // which leaves a visible but blank title row.
            tv_title.setText(title == null ? "提示" : title);
        } else {
            tv_title.setVisibility(GONE);
        }
        // A null message is shown as empty text.
        tv_message.setText(message == null ? "" : message);
        // The listener field is read at click time, so a setListener call made after the popup is
        // shown still takes effect.
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(CustomMessageTipPopup.this);
                }

            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(CustomMessageTipPopup.this);
                }
            }
        });
    }

    public CustomMessageTipPopup setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustomMessageTipPopup setListener(TipListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomMessageTipPopup setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomMessageTipPopup setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }
    public CustomMessageTipPopup setRemindMessage(String remindMessage) {
        this.remindMessage = remindMessage;
        return this;
    }

    public CustomMessageTipPopup setShowOpera(boolean showOpera) {
        this.showOpera = showOpera;
        return this;
    }

    public CustomMessageTipPopup setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public CustomMessageTipPopup setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_message_tip;
    }

    /**
     * Both callbacks receive the popup so a handler can dismiss it.
     */
    public interface TipListener {
        void onCancel(CustomMessageTipPopup popup);

        void onConfirm(CustomMessageTipPopup popup);
    }
}
