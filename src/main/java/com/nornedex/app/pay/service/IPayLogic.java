/*
 * Requests payment order information from the server for WeChat Pay and Alipay, then starts the
 * matching JPay payment flow and reports each outcome as a toast. A single shared instance is
 * reached through getIntance, which also installs the caller's Activity. Toasts and SDK calls
 * therefore use whichever Activity called most recently. WXPay and getAliPayOrderInfo return the
 * server's response string. startAliPay takes one order string, while startWXPay takes six
 * separate fields.
 */
package com.nornedex.app.pay.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.nornedex.app.pay.PayUrls;
import com.nornedex.app.pay.PayUrlBuilder;
import com.nornedex.app.pay.PayRequest;
import com.jpay.alipay.JPay;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有的关于支付的方法方法
 *
 */

public class IPayLogic {

    /**
     * Replaced on every getIntance call, so a payment callback that fires after a later call shows
     * its toast on the newer Activity.
     */
    private Activity mContext;

    private static IPayLogic mIPayLogic;

    private IPayLogic(Activity context) {
        this.mContext = context;
    }

    /**
     * Every call returns the same instance and makes the Activity passed its current one, so
     * toasts and payment calls use the Activity of the latest call.
     */
    public static IPayLogic getIntance(Activity context) {
        if (mIPayLogic == null) {
            synchronized (IPayLogic.class) {
                if (mIPayLogic == null) {
                    mIPayLogic = new IPayLogic(context);
                }
            }
        }
        mIPayLogic.mContext = context;
        return mIPayLogic;
    }



    /**
     * 获取微信支付订单信息
     */
    public String WXPay(PayRequest order) {

        String result = "";
        String url = "";
        // isEnabled picks the request form: when true, only the amount, converted with
        // String.valueOf, is sent as price to WXPAY_URL_0. When false, only the order's trade
        // number is sent as orderNo to WXPAY_URL.
        if (order.isEnabled()) {
            url = PayUrls.WXPAY_URL_0;
            Map<String, String> params = new HashMap<String, String>();
            params.put("price", String.valueOf(order.getAmount()));
            result = PayUrlBuilder.request(url, params);
        } else {
            url = PayUrls.WXPAY_URL;
            String out_trade_no = order.getOutTradeNo();
            Map<String, String> params = new HashMap<String, String>();
            params.put("orderNo", out_trade_no);
            result = PayUrlBuilder.request(url, params);
        }
        return result;
    }

    /**
     * 获取阿里支付订单信息
     */
    public String getAliPayOrderInfo(PayRequest order) {
        String result = "";
        String url = "";
        // Same split as WXPay, but the amount goes under fee instead of price, and the Alipay URLs
        // are used.
        if (order.isEnabled()) {
            url = PayUrls.ALIPAY_URL_0;
            Map<String, String> params = new HashMap<String, String>();
            params.put("fee", String.valueOf(order.getAmount()));
            result = PayUrlBuilder.request(url, params);
        } else {
            url = PayUrls.ALIPAY_URL;
            String out_trade_no = order.getOutTradeNo();
            Map<String, String> params = new HashMap<String, String>();
            params.put("orderNo", out_trade_no);
            //GET HTTP
            result = PayUrlBuilder.request(url, params);
            // Only this orderNo path logs the raw response.
            Log.d("pay Result : ", result);
        }
        return result;
    }


    /**
     * 开始执行支付宝支付
     */
    public void startAliPay(String orderInfo) {
        // Each outcome (success, error with its code and message, or cancel) is reported only as a
        // short toast; nothing is returned to the caller.
        JPay.getIntance(mContext).toAliPay(orderInfo, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess() {
                //支付成功
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPayError(int code, String message) {
                //支付错误
                Toast.makeText(mContext, "支付失败>" + code + " " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPayCancel() {
                //取消支付
                Toast.makeText(mContext, "取消了支付", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 开始执行微信支付
     */
    public void startWXPay(String appid, String partnerid, String prepayId, String nonceStr, String timeStamp, String sign) {
        // WeChat counterpart built on the wxpay package's JPay; the six arguments are passed
        // through unchanged, in this order.
        com.jpay.wxpay.JPay.getIntance(mContext).toWxPay(appid, partnerid, prepayId, nonceStr, timeStamp, sign, new com.jpay.wxpay.JPay.WxPayListener() {
            @Override
            public void onPaySuccess() {
                //支付成功
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPayError(int code, String message) {
                //支付错误
                Toast.makeText(mContext, "支付失败>" + code + " " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPayCancel() {
                //取消支付
                Toast.makeText(mContext, "取消了支付", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
