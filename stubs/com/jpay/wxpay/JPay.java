// Stand-in for JPay's WeChat Pay side (not served; needs the WeChat app): billing answers unpaid (cancelled); only a test's payNextForTest() makes the next payment succeed.
package com.jpay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JPay {
    private static volatile boolean paidNext;

    public interface WxPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }

    /** Test hook: the next toWxPay answers paid. */
    public static void payNextForTest() {
        paidNext = true;
    }

    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign,
                        final WxPayListener listener) {
        final boolean paid = paidNext;
        paidNext = false;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) listener.onPaySuccess();
            else listener.onPayCancel();
        });
    }
}
