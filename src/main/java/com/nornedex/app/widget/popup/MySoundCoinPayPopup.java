/*
 * Full-screen popup that reports a coin payment result and lets the user finish or pay again. Once
 * the views exist, updateResult switches the icon, texts, close button and finish button between
 * success and failure, and the finish button's selected state records which case is showing.
 * Finish clicks reach PayActionListener, and each close or finish click dismisses the popup.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class MySoundCoinPayPopup extends FullScreenPopupView {
    private ImageView closeButton;
    private ImageView payFlagView;
    private TextView resultText;
    private TextView coinText;
    private RoundTextView finishButton;

    /**
     * Public and also set by setOnClickEventListener; when it is null, clicks only dismiss.
     */
    public PayActionListener listener;
    public interface PayActionListener{
        void onRepay();

        void onFinish();
    }

    public MySoundCoinPayPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The XPopupCallback here is the library's lifecycle callback, separate from
     * PayActionListener, which is set on the instance.
     */
    public static BasePopupView showPopup(Context ctx, com.lxj.xpopup.interfaces.XPopupCallback listener) {
        return new XPopup.Builder(ctx)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(Boolean.FALSE)
                .setPopupCallback(listener)
                .asCustom(new MySoundCoinPayPopup(ctx))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        View blankView = findViewById(R.id.view_blank);
        closeButton = findViewById(R.id.ib_close);
        payFlagView = findViewById(R.id.iv_pay_flag);
        resultText = findViewById(R.id.tv_pay_result);
        coinText = findViewById(R.id.tv_give_voice_coin);
        finishButton = findViewById(R.id.rtv_finish_btn);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        finishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state holds the last result. Selected means success and
                // calls onFinish; unselected means failure and calls onRepay. dismiss() runs either way.
                if (finishButton.isSelected() && listener != null){
                    listener.onFinish();
                }else if (!finishButton.isSelected()){
                    if (listener != null){
                        listener.onRepay();
                    }
                }
                dismiss();
            }
        });

    }

    /**
     * Call only after onCreate() has bound the views; before that they are null. For example, result true
     * with coin "50" shows 获得50声币.
     */
    public void updateResult(boolean result, String coin) {
        payFlagView.setImageDrawable(getContext().getResources().getDrawable(result ? R.drawable.ic_pay_suc : R.drawable.ic_pay_fail));
        // On success the close button is gone, which leaves the finish button to dismiss.
        closeButton.setVisibility(result ? GONE : VISIBLE);
        resultText.setText(result ? "支付成功" : "支付失败");
        coinText.setVisibility(result ? VISIBLE : GONE);
        // On failure the coin text is cleared as well as hidden, so no earlier amount remains if
        // it is shown again.
        coinText.setText(result ? "获得"+coin+"声币" : "");
        finishButton.setText(getResources().getString(result ? R.string.finish : R.string.repayment));
        // The click handler reads this flag, not the label, to choose onFinish or onRepay, so it
        // must match the texts set above.
        finishButton.setSelected(result);
    }

    public void setOnClickEventListener(PayActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_my_sound_coin_pay;
    }

}
