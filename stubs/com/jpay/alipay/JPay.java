// Stand-in for JPay's Alipay side (not served; needs the Alipay app): billing answers unpaid (cancelled); only a test's payNextForTest() makes the next payment succeed.
package com.jpay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JPay {
    private static volatile boolean paidNext;

    public interface AliPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }

    /** Test hook: the next toAliPay answers paid. */
    public static void payNextForTest() {
        paidNext = true;
    }

    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toAliPay(String payParameters, final AliPayListener listener) {
        final boolean paid = paidNext;
        paidNext = false;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) listener.onPaySuccess();
            else listener.onPayCancel();
        });
    }
}
