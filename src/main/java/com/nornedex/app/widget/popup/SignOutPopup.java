/*
 * Centered notice with an optional message and a single confirm button. The caller builds it, sets
 * the message and listener through chained setters, then passes the instance to show(). Outside
 * touches and back are both disabled, so the confirm listener is the only shown way to act on it.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Only tv_sure is wired, and nothing in this class calls dismiss(). The listener receives the popup so
 * it can act on it.
 */
public class SignOutPopup extends CenterPopupView {
    /**
     * Read only in onCreate, so setMessage must come before show to take effect; when it is null
     * the layout's own text stays.
     */
    private String message;

    /**
     * Takes an already configured instance instead of building one, so setters must be applied
     * before this call.
     */
    public static BasePopupView show(Context context, SignOutPopup signOutPopup) {
        return new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(signOutPopup).show();
    }

    public SignOutPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (message != null) {
            ((TextView) findViewById(R.id.tv_message)).setText(message);
        }
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onSureClick(SignOutPopup.this);
                }
            }
        });
    }

    public interface SureClickListener {
        void onSureClick(SignOutPopup signOutPopup);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sign_out;
    }

    /**
     * May be null, in which case tapping tv_sure does nothing.
     */
    private SureClickListener listener;

    public SignOutPopup setListener(SureClickListener listener) {
            this.listener = listener;
            return this;
    }
    public SignOutPopup setMessage(String message){
        this.message = message;
        return this;
    }
}
