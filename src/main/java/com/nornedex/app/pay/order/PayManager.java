/*
 * Starts payment for an order in three ways: Alipay and WeChat Pay first ask the app's server for
 * an order string or signed parameters and hand them to the JPay SDK, while balance payment
 * finishes with the server call alone. Each outcome shows a toast on the held Activity and posts a
 * ListItem(channel, status, price) on the default EventBus. Channel 1 is Alipay and 2 is WeChat or
 * balance, and status 1, 2 or 3 comes from the success, error or cancel callback. One shared
 * instance holds the Activity, so getInstance must be given the current Activity before each
 * payment. The two build methods produce request URLs from a PayRequest for callers such as
 * PrepayTask.
 */
package com.nornedex.app.pay.order;

import android.app.Activity;
import android.widget.Toast;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.OrderInfo;
import com.nornedex.app.event.ListItem;
import com.nornedex.app.pay.PayRequest;
import com.nornedex.app.pay.PayUrlBuilder;
import com.nornedex.app.pay.PayUrls;
import com.nornedex.app.util.ToastUtil;
import com.jpay.alipay.JPay;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayManager {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static PayManager instance = null;

    /**
     * Replaced on every getInstance call, so callbacks that fire later read whichever Activity was
     * passed last, not necessarily the one that started the payment.
     */
    private Activity activity;

    private PayManager(Activity activity) {
        this.activity = activity;
    }


    /**
     * Only the first call creates the instance; each call hands it the Activity that the later
     * toasts and SDK calls use.
     */
    public static PayManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager(activity);
                }
            }
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * An enabled request sends its amount, turned to text by string concatenation, under the key
     * price to one WeChat endpoint. Any other request sends its out-trade number under orderNo to
     * the other endpoint. The result is whatever PayUrlBuilder.request returns, and PrepayTask
     * parses it as a JSON reply.
     */
    public String buildWxPayUrl(final PayRequest payRequest) {
        String url = "";
        if (payRequest.isEnabled()) {
            Map<String, String> param = new HashMap<String, String>();
            param.put("price", payRequest.getAmount() + "");
            url = PayUrlBuilder.request(PayUrls.WXPAY_URL_0, param);
        } else {
            String orderId = payRequest.getOutTradeNo();
            Map<String, String> param = new HashMap<String, String>();
            param.put("orderNo", orderId);
            url = PayUrlBuilder.request(PayUrls.WXPAY_URL, param);
        }
        return url;
    }

    /**
     * Same branching as buildWxPayUrl, but the amount goes under the key fee and the Alipay
     * endpoints are used.
     */
    public String buildAliPayUrl(final PayRequest payRequest) {
        String url = "";
        if (payRequest.isEnabled()) {
            Map<String, String> param = new HashMap<String, String>();
            param.put("fee", payRequest.getAmount() + "");
            url = PayUrlBuilder.request(PayUrls.ALIPAY_URL_0, param);
        } else {
            String orderId = payRequest.getOutTradeNo();
            Map<String, String> param = new HashMap<String, String>();
            param.put("orderNo", orderId);
            url = PayUrlBuilder.request(PayUrls.ALIPAY_URL, param);
        }
        return url;
    }

    /**
     * On a non-empty server response the data string is passed unchanged to startAliPay as the
     * Alipay order string, and the order fee is carried along only as the price in the posted
     * events. An empty response does nothing here.
     */
    public void payWithAlipay(final OrderInfo orderInfo) {
        if (orderInfo != null) {
            ApiManager.post(DefaultApiService.instance.alipayApp(orderInfo),
                    new LoadingRequestCallBack<ObjectModel<String>>(activity) {

                        @Override
                        public void success(ObjectModel<String> objectModel) {
                            if (objectModel != null && !objectModel.isEmpty()) {
                                startAliPay(objectModel.getData(), orderInfo.getOrderFee() + "");
                            }
                        }
                    });
        } else {
            // A null order only shows a toast and no request is sent; the other two pay methods do
            // the same.
            ToastUtil.showToastOnMain("订单信息为空");
        }

    }

    /**
     * There is no SDK step: a non-empty server response counts as success. The event uses channel
     * 2, the same as WeChat, so listeners cannot tell the two apart by that number.
     */
    public void payWithBalance(final OrderInfo orderInfo) {
        if (orderInfo != null) {
            ApiManager.post(DefaultApiService.instance.balanceApp(orderInfo),
                    new LoadingRequestCallBack<ObjectModel<String>>(activity) {

                        @Override
                        public void success(ObjectModel<String> objectModel) {
                            if (objectModel != null && !objectModel.isEmpty()) {
                                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ListItem(2, 1, orderInfo.getOrderFee() + ""));
                            }
                        }
                    });
        } else {
            ToastUtil.showToastOnMain("订单信息为空");
        }

    }

    /**
     * The response data must be a JSON string holding all six signed fields. Bad JSON or any
     * missing field throws inside the try, and the error is only printed, so the user sees no
     * toast and no event is posted.
     */
    public void payWithWxpay(final OrderInfo orderInfo) {
        if (orderInfo != null) {
            ApiManager.post(DefaultApiService.instance.wxpayApp(orderInfo),
                    new LoadingRequestCallBack<ObjectModel<String>>(activity) {

                        @Override
                        public void success(ObjectModel<String> objectModel) {
                            if (objectModel != null && !objectModel.isEmpty()) {
                                try {
                                    JSONObject json = new JSONObject(objectModel.getData());
                                    String sign = json.getString("sign");
                                    String timestamp = json.getString("timestamp");
                                    String noncestr = json.getString("noncestr");
                                    String partnerid = json.getString("partnerid");
                                    String prepayid = json.getString("prepayid");
                                    String appid = json.getString("appid");

                                    startWxPay(appid, partnerid, prepayid, noncestr, timestamp, sign, orderInfo.getOrderFee() + "");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            ToastUtil.showToastOnMain("订单信息为空");
        }

    }

    /**
     * orderInfo here is the order string returned by the server, not an OrderInfo object. price is
     * not used for payment; it is only copied into the Alipay events with status 1, 2 or 3.
     */
    public void startAliPay(String orderInfo, final String price) {
        JPay.getIntance(activity).toAliPay(orderInfo, new JPay.AliPayListener() {

            @Override
            public void onPaySuccess() {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new ListItem(1, 1, price));
            }

            @Override
            public void onPayError(int error_code, String message) {
                // The toast appends the SDK's error code and message so the failure reason is
                // visible to the user.
                Toast.makeText(activity, "支付失败>" + error_code + " "
                        + message, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new ListItem(1, 2, price));
            }

            @Override
            public void onPayCancel() {
                Toast.makeText(activity, "取消了支付", Toast.LENGTH_SHORT)
                        .show();
                EventBus.getDefault().post(new ListItem(1, 3, price));
            }
        });
    }

    /**
     * Follows the same pattern as startAliPay with channel 2. Arguments reach toWxPay in a fixed
     * order (appId, partnerId, prepayId, nonceStr, timeStamp, sign), so callers must map the
     * server fields to these positions.
     */
    public void startWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, final String price) {
        com.jpay.wxpay.JPay.getIntance(activity).toWxPay(appId, partnerId,
                prepayId, nonceStr, timeStamp, sign,
                new com.jpay.wxpay.JPay.WxPayListener() {
                    @Override
                    public void onPaySuccess() {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ListItem(2, 1, price));
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        Toast.makeText(activity, "支付失败>" + error_code + " "
                                        + message, Toast.LENGTH_SHORT)
                                .show();
                        EventBus.getDefault().post(new ListItem(2, 2, price));
                    }

                    @Override
                    public void onPayCancel() {
                        Toast.makeText(activity, "取消了支付", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ListItem(2, 3, price));
                    }
                });
    }
}
