// Stand-in for the app's backend (not to be had): the routes the older "Me" and pay screens call (points total, prizes, chat dialogs, joined rewards, my comments, bills, applied tasks).
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;
import static backend.WorkRoutes.first;
import static backend.WorkRoutes.intOf;
import static backend.WorkRoutes.map;
import static backend.WorkRoutes.now;
import static backend.WorkRoutes.where;

/**
 * Works on MineRoutes' tables: integralRecord, prize, balanceRecord, taskApply, comment, plus
 * chatMessage (fromUserId, toUserId, content, time in ms) and rewardApply (rewardId, userId,
 * workName, rank) over the reward table. Comment types: 1 work, 2 reward, 3 task.
 */
final class OldMineRoutes {
    private static final String[] COMMENT_KINDS = {"", "work", "reward", "task"};

    private OldMineRoutes() {
    }

    static void register() {
        registerPage();
        // Points: the balance, and this month's gains and spendings from the records.
        route("GET", "/integral/total", req -> {
            int me = req.user().id;
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            int gain = 0;
            int consume = 0;
            for (Map<String, Object> r : where("integralRecord", r -> r.get("userId").equals(me)
                    && String.valueOf(r.get("createTime")).startsWith(month))) {
                int n = Math.abs((int) Double.parseDouble(String.valueOf(r.getOrDefault("number", "0"))));
                if (Integer.valueOf(1).equals(r.get("type"))) gain += n;
                else consume += n;
            }
            return map("total", MineRoutes.mine(me).points, "monthGain", gain, "monthConsume", consume);
        });

        // Prizes: a posted prize (gift type 1) takes a delivery address once; a red packet
        // (gift type 2, paid to the balance) is received once.
        route("POST", "/mine/prize/address", req -> {
            Map<String, Object> p = prize(req.user().id, intOf(req.json(), "id"));
            String address = req.str("deliveryAddress");
            if (address == null || address.isEmpty()) {
                throw new Refused(400, "1200", "请填写收货地址");
            }
            if (p.get("deliveryAddress") != null) {
                throw new Refused(400, "1201", "已填写过收货地址");
            }
            p.put("deliveryAddress", address);
            return null;
        });
        route("POST", "/mine/prize/receive", req -> {
            Store.User u = req.user();
            Map<String, Object> p = prize(u.id, intOf(req.json(), "id"));
            if (Integer.valueOf(1).equals(p.get("writeOffStatus"))) {
                throw new Refused(400, "1202", "奖品已领取");
            }
            Object endTime = p.get("endTime");
            if (endTime != null && String.valueOf(endTime).compareTo(now()) < 0) {
                throw new Refused(400, "1203", "奖品已过期");
            }
            double amount = p.get("amount") instanceof Number ? ((Number) p.get("amount")).doubleValue() : 0;
            MineRoutes.Mine m = MineRoutes.mine(u.id);
            synchronized (m) {
                m.balance += amount;
            }
            MineRoutes.record("balanceRecord", u.id, 1, amount, "奖品 " + p.get("giftName"));
            p.put("writeOffStatus", 1);
            p.put("writeOffTime", now());
            return map("id", p.get("id"), "createTime", p.get("writeOffTime"), "userId", u.id);
        });

        // Chat dialogs: one per other user, with the last message between us, newest first.
        route("GET", "/message/dialog", req -> {
            int me = req.user().id;
            String kw = req.query.get("keywords");
            Map<Integer, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> m : where("chatMessage", m -> m.get("fromUserId").equals(me) || m.get("toUserId").equals(me))) {
                int other = (int) (m.get("fromUserId").equals(me) ? m.get("toUserId") : m.get("fromUserId"));
                Map<String, Object> had = last.get(other);
                if (had == null || ((Number) had.get("time")).longValue() <= ((Number) m.get("time")).longValue()) {
                    last.put(other, m);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Integer, Map<String, Object>> e : last.entrySet()) {
                Store.User o = STORE.users.get(e.getKey());
                String name = o == null ? "" : o.nickName;
                if (kw != null && !kw.isEmpty() && !name.contains(kw)) continue;
                Map<String, Object> m = e.getValue();
                out.add(map("friendId", e.getKey(), "friendNickName", name, "friendHeadImgUrl", o == null ? null : MediaHosts.head(o.headImgUrl),
                        "lastContent", m.get("content"), "lastTime", m.get("time"), "self", m.get("fromUserId").equals(me)));
            }
            out.sort((a, b) -> Long.compare(((Number) b.get("lastTime")).longValue(), ((Number) a.get("lastTime")).longValue()));
            return page(out, req);
        });

        // Rewards I entered, and leaving one that has not ended.
        route("GET", "/mine/rewards/apply", req -> {
            int me = req.user().id;
            String kw = req.query.get("keywords");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : where("rewardApply", a -> a.get("userId").equals(me))) {
                Map<String, Object> r = first("reward", x -> x.get("id").equals(a.get("rewardId")));
                if (r == null || kw != null && !kw.isEmpty() && !String.valueOf(r.get("name")).contains(kw)) continue;
                Map<String, Object> v = new LinkedHashMap<>(r);
                v.put("applyId", a.get("id"));
                v.put("workName", a.get("workName"));
                v.put("rank", a.get("rank"));
                v.put("createTime", a.get("createTime"));
                out.add(v);
            }
            return page(out, req);
        });
        route("POST", "/reward/cancel", req -> {
            int me = req.user().id;
            int id = intOf(req.json(), "id");
            Map<String, Object> a = first("rewardApply", x -> x.get("id").equals(id) && x.get("userId").equals(me));
            if (a == null) {
                throw new Refused(404, "1210", "未参加该悬赏");
            }
            Map<String, Object> r = first("reward", x -> x.get("id").equals(a.get("rewardId")));
            if (r != null && Boolean.TRUE.equals(r.get("end"))) {
                throw new Refused(400, "1211", "悬赏已结束");
            }
            STORE.table("rewardApply").remove(a);
            return null;
        });

        // My comments of one kind, each with what it was written on.
        route("GET", "/comment/mine/list", req -> {
            int me = req.user().id;
            int type = req.intQuery("type", 1);
            String kind = type > 0 && type < COMMENT_KINDS.length ? COMMENT_KINDS[type] : "";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : where("comment", c -> c.get("userId").equals(me) && kind.equals(c.get("kind")))) {
                Map<String, Object> t = first(kind, x -> x.get("id").equals(c.get("targetId")));
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("targetContent", t == null ? "" : t.get("name"));
                out.add(0, v);
            }
            return page(out, req);
        });

        // The wallet's bills as the older list shows them: type 1 income, 2 spending, 3 unpaid orders.
        route("GET", "/balance/records2", req -> {
            int me = req.user().id;
            int type = req.intQuery("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            if (type != 3) {
                for (Map<String, Object> r : where("balanceRecord", r -> r.get("userId").equals(me) && (type == 0 || r.get("type").equals(type)))) {
                    String remark = String.valueOf(r.get("remark"));
                    out.add(map("objName", remark, "objType", remark.startsWith("提现") ? 4 : remark.startsWith("奖品") ? 3 : 1,
                            "type", r.get("type"), "price", String.valueOf(r.get("amount")).replaceAll("^[+-]", ""),
                            "payTime", r.get("createTime")));
                }
            }
            if (type == 0 || type == 3) {
                for (Map<String, Object> o : where("order", o -> o.get("userId").equals(me) && Integer.valueOf(0).equals(o.get("payStatus")))) {
                    out.add(map("objName", o.get("orderNo"), "objType", 1, "type", 2, "price", String.format("%.2f", ((Number) o.get("orderFee")).doubleValue()),
                            "payTime", o.get("createTime"), "order", o));
                }
            }
            return page(out, req);
        });

        // The tasks I entered a work in, one row per entry, as task rows with the entry's id.
        route("GET", "/mine/task/applied", req -> {
            int me = req.user().id;
            String kw = req.query.get("keywords");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : where("taskApply", a -> a.get("userId").equals(me))) {
                Map<String, Object> t = first("task", x -> x.get("id").equals(a.get("taskId")));
                if (t == null || kw != null && !kw.isEmpty() && !String.valueOf(t.get("name")).contains(kw)) continue;
                Store.User owner = STORE.users.get(t.get("userId"));
                Map<String, Object> work = a.get("workInfo") instanceof Map ? (Map<String, Object>) a.get("workInfo") : null;
                Object state = t.get("state");
                out.add(map("id", t.get("id"), "applyId", a.get("id"), "name", t.get("name"),
                        "userNickName", owner == null ? "" : owner.nickName, "userHeadImgUrl", owner == null ? null : MediaHosts.head(owner.headImgUrl),
                        "workName", work != null ? work.get("name") : a.get("name"), "createTime", a.get("createTime"),
                        "likeCount", where("like", l -> "apply".equals(l.get("kind")) && a.get("id").equals(l.get("targetId"))).size(),
                        "ended", state instanceof Number && ((Number) state).intValue() >= 4,
                        "selected", Integer.valueOf(1).equals(a.get("selected"))));
            }
            return page(out, req);
        });
    }

    /** The older "Me" page: daily check-in, the user's shares of works and interactions, a week of listening, liked works. */
    static void registerPage() {
        // One check-in a day: 5 points and a record; the series counts the days in a row.
        route("GET", "/user/check", req -> {
            Store.User u = req.user();
            String today = now().substring(0, 10);
            if (first("userCheck", c -> c.get("userId").equals(u.id) && today.equals(c.get("day"))) != null) {
                throw new Refused(400, "1220", "今天已签到");
            }
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
            Map<String, Object> last = first("userCheck", c -> c.get("userId").equals(u.id) && yesterday.equals(c.get("day")));
            int series = last == null ? 1 : (int) last.get("series") + 1;
            STORE.table("userCheck").add(map("userId", u.id, "day", today, "series", series));
            MineRoutes.Mine m = MineRoutes.mine(u.id);
            synchronized (m) {
                m.points += 5;
            }
            MineRoutes.record("integralRecord", u.id, 1, 5, "每日签到");
            return map("id", u.id, "createTime", now(), "userId", u.id);
        });
        route("GET", "/interact/work/ratio", req -> {
            int who = req.intQuery("userId", 0);
            List<Map<String, Object>> works = where("work", w -> ((Number) w.getOrDefault("mineState", 0)).intValue() == 0);
            int mine = (int) works.stream().filter(w -> Integer.valueOf(who).equals(w.get("userId"))).count();
            return map("mineWorkCount", mine, "workCount", works.size());
        });
        route("GET", "/interact/ratio", req -> {
            int who = req.intQuery("userId", 0);
            List<Map<String, Object>> comments = where("comment", c -> true);
            List<Map<String, Object>> likes = where("like", l -> true);
            return map("mineCommentCount", comments.stream().filter(c -> Integer.valueOf(who).equals(c.get("userId"))).count(),
                    "commentCount", comments.size(),
                    "mineLikeCount", likes.stream().filter(l -> Integer.valueOf(who).equals(l.get("userId"))).count(),
                    "likeCount", likes.size());
        });
        // Plays of the user's works per day over the last seven days, as {"yyyy-MM-dd":n,..}.
        route("GET", "/interact/listened/week", req -> {
            int who = req.intQuery("userId", 0);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            StringBuilder out = new StringBuilder("{");
            for (int i = 6; i >= 0; i--) {
                String d = day.format(new Date(System.currentTimeMillis() - i * 86400000L));
                int n = where("listen", l -> Integer.valueOf(who).equals(l.get("ownerId")) && String.valueOf(l.get("createTime")).startsWith(d)).size();
                out.append(out.length() > 1 ? "," : "").append('"').append(d).append("\":").append(n);
            }
            return out.append('}').toString();
        });
        // The works I liked; deleting the interaction takes the like back.
        route("GET", "/interact/works", req -> {
            int me = req.user().id;
            String kw = req.query.get("keywords");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : where("like", l -> "work".equals(l.get("kind")) && l.get("userId").equals(me))) {
                Map<String, Object> w = first("work", x -> x.get("id").equals(l.get("targetId")));
                if (w == null || kw != null && !kw.isEmpty() && !String.valueOf(w.get("name")).contains(kw)) continue;
                out.add(0, map("id", w.get("id"), "name", w.get("name"), "coverImage", w.get("coverImage"), "createTime", w.get("createTime"),
                        "likeCount", w.getOrDefault("likeCount", 0), "liked", l.get("id"), "interactId", l.get("id")));
            }
            return page(out, req);
        });
        route("GET", "/interact/delete", req -> {
            int me = req.user().id;
            int id = req.intQuery("id", 0);
            Map<String, Object> l = first("like", x -> x.get("id").equals(id) && x.get("userId").equals(me));
            if (l == null) {
                throw new Refused(404, "1230", "互动不存在");
            }
            STORE.table("like").remove(l);
            Map<String, Object> w = first("work", x -> x.get("id").equals(l.get("targetId")));
            if (w != null && w.get("likeCount") instanceof Number) {
                w.put("likeCount", Math.max(0, ((Number) w.get("likeCount")).intValue() - 1));
            }
            return null;
        });
    }

    private static Map<String, Object> prize(int me, int id) throws Refused {
        Map<String, Object> p = first("prize", x -> x.get("id") != null && x.get("id").equals(id) && x.get("userId").equals(me));
        if (p == null) {
            throw new Refused(404, "1204", "奖品不存在");
        }
        return p;
    }
}
