// Stand-in for the app's backend (not to be had): the older home feed's recommendation slots and its test pay orders.
package backend;

import backend.BackendServer.Req;
import backend.BackendServer.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.route;
import static backend.WorkRoutes.where;

/**
 * /recommend/{works,groups,tasks,albums,users}?position&count: the first count of the kind, most
 * liked works, largest groups, newest tasks and albums, most followed users. /wxpay/app0?price and
 * /alipay/app0?fee: a test order of that amount, unpaid.
 */
final class OldHomeRoutes {

    private OldHomeRoutes() {
    }

    static void register() {
        route("GET", "/recommend/works", req -> top(where("work", w -> num(w, "mineState") == 0), "likeCount", req));
        route("GET", "/recommend/groups", req -> top(where("group", g -> true), "memberCount", req));
        route("GET", "/recommend/tasks", req -> top(where("task", t -> true), "id", req));
        route("GET", "/recommend/albums", req -> top(where("groupAlbum", a -> true), "id", req));
        route("GET", "/recommend/users", req -> {
            Store.User me = req.token == null ? null : STORE.byToken.get(req.token);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.User u : STORE.users.values()) {
                if (me != null && me.id == u.id) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("nickName", u.nickName);
                m.put("headImgUrl", u.headImgUrl);
                m.put("fans", where("follow", f -> f.get("toUserId").equals(u.id)).size());
                m.put("followed", me != null && !where("follow", f -> f.get("fromUserId").equals(me.id) && f.get("toUserId").equals(u.id)).isEmpty());
                out.add(m);
            }
            return top(out, "fans", req);
        });
        route("GET", "/wxpay/app0", req -> testOrder(req, "price"));
        route("GET", "/alipay/app0", req -> {
            Map<String, Object> o = testOrder(req, "fee");
            return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + o.get("orderNo") + "\",\"total_amount\":\"" + o.get("orderFee") + "\"}";
        });
    }

    private static List<Map<String, Object>> top(List<Map<String, Object>> rows, String key, Req req) {
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> num(r, key)).thenComparingInt(r -> num(r, "id")).reversed());
        return new ArrayList<>(rows.subList(0, Math.min(rows.size(), Math.max(0, req.intQuery("count", 10)))));
    }

    /** A test order of the given amount (a positive whole number), stored unpaid. */
    private static Map<String, Object> testOrder(Req req, String amountKey) throws BackendServer.Refused {
        int amount = req.intQuery(amountKey, 0);
        if (amount <= 0) {
            throw new BackendServer.Refused(400, "1091", "金额不正确");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNo", "T" + System.currentTimeMillis());
        o.put("orderFee", amount);
        o.put("payStatus", 0);
        STORE.table("testOrder").add(o);
        Map<String, Object> pay = new LinkedHashMap<>(o);
        for (String k : new String[]{"appid", "partnerid", "noncestr", "sign"}) {
            pay.put(k, "stand-in");
        }
        pay.put("prepayid", "wx" + o.get("orderNo"));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return pay;
    }

    private static int num(Map<String, Object> r, String key) {
        Object v = r.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }
}
