/*
 * doInBackground stores the request in a field that onPostExecute reads again for the amount. The
 * fetched text is JSON whose code "0" means success, with the order string in data. A null result,
 * any other code or a parse failure ends with a toast.
 */
package com.nornedex.app.pay.prepay;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nornedex.app.pay.PayRequest;
import com.nornedex.app.pay.order.PayManager;

import org.json.JSONObject;

/**
 * Fetches the Alipay order string off the main thread, then starts Alipay on the main thread.
 * params[0] must be a PayRequest.
 */
public class AliPayTask extends AsyncTask<Object, Integer, String> {
    private final Activity activity;
    private PayRequest payRequest;

    public AliPayTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Object... params) {
        // A non-PayRequest argument fails this cast.
        payRequest = (PayRequest) params[0];
        return PayManager.getInstance(activity).buildAliPayUrl(payRequest);
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            Toast.makeText(activity, "获取订单失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // optString gives an empty string for a missing code, which counts as failure.
            if ("0".equals(json.optString("code"))) {
                // getString throws when data is missing; the catch below turns that into a toast.
                PayManager.getInstance(activity).startAliPay(json.getString("data"), payRequest.getAmount() + "");
            } else {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
