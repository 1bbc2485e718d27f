// Stand-in for the app's backend (not to be had): the older prepay requests (GET /wxpay/app, /alipay/app by order number); orders stay unpaid.
package backend;

import backend.BackendServer.Refused;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.route;
import static backend.WorkRoutes.first;

/**
 * The older payment path asks by a plain GET, without the session, for an order that the backend already made: the
 * order number names it. WeChat gets the prepay fields as an object, Alipay the order string. An unknown or paid order
 * is refused. (The test-amount requests /wxpay/app0 and /alipay/app0 are in OldHomeRoutes.)
 */
final class PayRoutes {

    private PayRoutes() {
    }

    static void register() {
        route("GET", "/wxpay/app", req -> {
            Map<String, Object> o = unpaid(req.query.get("orderNo"));
            Map<String, Object> pay = new LinkedHashMap<>();
            for (String k : new String[]{"appid", "partnerid", "noncestr", "sign"}) {
                pay.put(k, "stand-in");
            }
            pay.put("prepayid", "wx" + o.get("orderNo"));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return pay;
        });
        route("GET", "/alipay/app", req -> {
            Map<String, Object> o = unpaid(req.query.get("orderNo"));
            return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + o.get("orderNo") + "\",\"total_amount\":\"" + o.get("orderFee") + "\"}";
        });
    }

    private static Map<String, Object> unpaid(String orderNo) throws Refused {
        Map<String, Object> o = first("order", x -> String.valueOf(x.get("orderNo")).equals(orderNo));
        if (o == null) {
            throw new Refused(404, "1092", "订单不存在");
        }
        if (Integer.valueOf(1).equals(o.get("payStatus"))) {
            throw new Refused(400, "1093", "订单已支付");
        }
        return o;
    }
}
