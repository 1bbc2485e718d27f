/*
 * Calls PayManager.buildWxPayUrl for a PayRequest off the main thread, then parses the returned
 * string on the main thread as a JSON reply with code, message and data. A code of "0" starts
 * WeChat Pay through startWxPay with the six signed fields from data. Any other code, a null
 * result or a parse error ends in a toast.
 */
package com.nornedex.app.pay.prepay;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nornedex.app.pay.PayRequest;
import com.nornedex.app.pay.order.PayManager;

import org.json.JSONObject;

public class PrepayTask extends AsyncTask<Object, Integer, String> {

    private Activity activity;

    public PrepayTask(Activity activity){
        this.activity = activity;
    }


    @Override
    protected String doInBackground(Object... params) {
        try {
            // An empty params array also fails here and so ends in null.
            PayRequest payRequest = (PayRequest) params[0];
            // This also sets the shared PayManager's Activity from the worker thread.
            String url = PayManager.getInstance(activity).buildWxPayUrl(payRequest);
            return url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a params[0] of another type, yields null, which onPostExecute
        // logs and reports to the user.
        return null;
    }

    @Override
    protected void onPostExecute(String url) {
        try {
            if (url != null) {
                System.out.println("TestPayPrepay result>" + url);
                // A string that is not JSON, or one lacking message or code, throws and is
                // reported by the catch below.
                JSONObject json = new JSONObject(url);
                String msg = json.getString("message");
                String code = json.getString("code");
                if (code.equals("0")) {
                    // data is only read once code reports success.
                    JSONObject data = json.getJSONObject("data");
                    //成功得到prepay_id
                    String sign = data.getString("sign");
                    String timeStamp = data.getString("timestamp");
                    String nonceStr = data.getString("noncestr");
                    String partnerId = data.getString("partnerid");
                    String prepayId = data.getString("prepayid");
                    String appId = data.getString("appid");
                    Toast.makeText(activity, "正在调起支付", Toast.LENGTH_SHORT).show();
                    // The price argument is the literal "0", so events posted from this path carry
                    // "0" rather than the order amount.
                    PayManager.getInstance(activity).startWxPay(appId,partnerId,prepayId,nonceStr,timeStamp,sign,"0");
                } else {
                    String msgShow = "返回错误" + msg;
                    // The toast shows the server's message text alone.
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }

            } else {
                System.out.println("get  prepayid exception, is null");
                Toast.makeText(activity, "获取支付信息失败", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            String msgShow = "异常：" + e.getMessage();
            // Covers JSON errors such as a missing data field; the toast shows the exception
            // message.
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(url);
    }

}
