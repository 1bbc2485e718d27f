// Stand-in for the app's backend (not to be had): the older home feed (recommendation slots, the page JSON), the
// works of a group, and its test pay orders.
package backend;

import backend.BackendServer.Req;
import backend.BackendServer.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;
import static backend.WorkRoutes.BASE;
import static backend.WorkRoutes.first;
import static backend.WorkRoutes.map;
import static backend.WorkRoutes.where;

/**
 * /recommend/{works,groups,tasks,albums,users}?position&count: the first count of the kind, most
 * liked works, largest groups, newest tasks and albums, most followed users. /wxpay/app0?price and
 * /alipay/app0?fee: a test order of that amount, unpaid. /index/json: the older home page as one JSON
 * (not in the envelope), built from the advises, activities, topics and works. /group/works?groupId: the
 * published works of the group's members, less those the owner took out (/group/work/delete).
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
                m.put("headImgUrl", MediaHosts.head(u.headImgUrl));
                m.put("fans", where("follow", f -> f.get("toUserId").equals(u.id)).size());
                m.put("followed", me != null && !where("follow", f -> f.get("fromUserId").equals(me.id) && f.get("toUserId").equals(u.id)).isEmpty());
                out.add(m);
            }
            return top(out, "fans", req);
        });
        route("GET", "/group/works", req -> {
            Map<String, Object> g = group(req.intQuery("groupId", 0));
            String kw = req.query.getOrDefault("keywords", "");
            List<?> members = (List<?>) g.get("memberIds"), out = removed(g);
            List<Map<String, Object>> works = where("work", w -> num(w, "mineState") == 0 && members.contains(w.get("userId"))
                    && !out.contains(w.get("id")) && String.valueOf(w.get("name")).contains(kw));
            works.sort(Comparator.comparingInt((Map<String, Object> w) -> num(w, "id")).reversed());
            return page(works, req);
        });
        route("POST", "/group/work/delete", req -> {
            Map<String, Object> g = group(req.json().has("groupId") ? req.json().get("groupId").getAsInt() : 0);
            if (!Integer.valueOf(req.user().id).equals(g.get("masterId"))) {
                throw new BackendServer.Refused(403, "1331", "只有圈主可以移出作品");
            }
            int workId = req.json().has("workId") ? req.json().get("workId").getAsInt() : 0;
            removed(g).add(workId);
            return map("id", workId);
        });
        route("GET", "/wxpay/app0", req -> testOrder(req, "price"));
        route("GET", "/alipay/app0", req -> {
            Map<String, Object> o = testOrder(req, "fee");
            return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + o.get("orderNo") + "\",\"total_amount\":\"" + o.get("orderFee") + "\"}";
        });
    }

    /** The older home page: each section is left out (null) when there is nothing to show in it. */
    static Map<String, Object> indexJson() {
        Map<String, Object> page = new LinkedHashMap<>();
        List<Object> banner = new ArrayList<>();
        for (Map<String, Object> a : where("advise", a -> Integer.valueOf(2).equals(a.get("position")))) {
            banner.add(map("img", a.get("pic"), "toUrl", a.get("link")));
        }
        page.put("banner", banner.isEmpty() ? null : banner);
        List<Object> ballad = new ArrayList<>(), events = new ArrayList<>();
        for (Map<String, Object> a : where("activity", a -> Integer.valueOf(1).equals(a.get("state")))) {
            String link = a.get("url") != null ? (String) a.get("url") : BASE + "h5/active/" + a.get("id");
            ballad.add(map("id", String.valueOf(a.get("id")), "title", a.get("name"), "bannerImg", a.get("image"),
                    "logoImg", a.get("image"), "toUrl", link, "text", a.get("detail")));
            events.add(map("id", a.get("id"), "title", a.get("name"), "name", a.get("name"), "img", a.get("image"), "toUrl", link));
        }
        page.put("ballad", ballad.isEmpty() ? null : ballad);
        page.put("hotActivity", map("isShow", !events.isEmpty(), "toUrl", BASE + "h5/active", "dataList", events));
        List<Map<String, Object>> subjects = where("groupSubject", x -> true);
        subjects.sort(Comparator.comparingInt((Map<String, Object> x) -> num(x, "releasesCount")).reversed());
        List<Object> topics = new ArrayList<>();
        for (Map<String, Object> x : subjects) {
            topics.add(map("id", x.get("subjectId"), "name", x.get("subjectTitle"), "title", x.get("subjectTitle"),
                    "img", x.get("subjectImage"), "likeCount", num(x, "releasesCount")));
        }
        page.put("topicOfConversation", topics.isEmpty() ? null : map("dataList", topics));
        List<Map<String, Object>> works = where("work", w -> num(w, "mineState") == 0);
        if (!works.isEmpty()) {
            List<Object> hot = new ArrayList<>();
            String[][] charts = {{"最热", "likeCount"}, {"最新", "id"}, {"热播", "playCount"}, {"热评", "commentCount"}};
            for (String[] c : charts) {
                List<Map<String, Object>> top = new ArrayList<>(works);
                top.sort(Comparator.comparingInt((Map<String, Object> w) -> num(w, c[1])).thenComparingInt(w -> num(w, "id")).reversed());
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> w : top.subList(0, Math.min(10, top.size()))) {
                    Object user = w.get("userInfo");
                    rows.add(map("id", w.get("id"), "name", w.get("name"), "title", w.get("name"), "img", w.get("coverImage"),
                            "nickName", user instanceof Map ? ((Map<?, ?>) user).get("nickName") : null, "likeCount", num(w, "likeCount")));
                }
                hot.add(map("title", c[0], "dataList", rows));
            }
            page.put("hotMusic", hot);
            Map<String, Object> best = works.stream().max(Comparator.comparingInt((Map<String, Object> w) -> num(w, "likeCount"))).get();
            page.put("musicSelfRecomment", map("text", "今日推荐：" + best.get("name"), "img", best.get("coverImage")));
        }
        return page;
    }

    private static Map<String, Object> group(int id) throws BackendServer.Refused {
        Map<String, Object> g = first("group", x -> x.get("id").equals(id));
        if (g == null) {
            throw new BackendServer.Refused(404, "1300", "圈子不存在");
        }
        return g;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> removed(Map<String, Object> g) {
        return (List<Object>) g.computeIfAbsent("removedWorkIds", k -> Collections.synchronizedList(new ArrayList<>()));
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
