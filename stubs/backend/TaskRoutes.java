// Stand-in for the app's backend (not to be had): the routes of tasks (demands): spec, create with its deposit order, list, detail, submissions, choosing a winner, try-sings.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;
import static backend.WorkRoutes.first;
import static backend.WorkRoutes.id;
import static backend.WorkRoutes.intOf;
import static backend.WorkRoutes.map;
import static backend.WorkRoutes.now;
import static backend.WorkRoutes.str;
import static backend.WorkRoutes.url;
import static backend.WorkRoutes.where;

/**
 * Tables: task (its deposit is the price of the chosen quality for the chosen time; a task with a
 * deposit has an order in the table order and counts as paid once that order is paid, a free one
 * at once), taskApply (a submitted work; each submission makes a contract between the applicant
 * and the task owner), taskSing (try-sings of a submission). Only paid tasks are listed; only a
 * paid task takes submissions, and its owner chooses one winner, which closes it (state 4).
 */
final class TaskRoutes {
    /** Type names by type: 1 lyric, 2 composition, 3 singing, 4 original, 5 arrangement. */
    private static final String[] TYPES = {"", "作词", "作曲", "演唱", "原创", "编曲"};
    private static final int[] DAYS = {0, 3, 7, 15, 30};
    /** Steps of a task, shown on its detail. */
    private static final String[] PROCESS = {"发布需求", "征集作品", "选定作品"};

    private TaskRoutes() {
    }

    static void register() {
        route("GET", "/task/spec", req -> STORE.table("taskSpec").get(0));
        route("POST", "/task/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            String name = str(b, "name");
            int type = intOf(b, "type");
            if (name == null || name.trim().isEmpty() || name.trim().length() > 30) {
                throw new Refused(400, "1500", "请输入不超过30个字的标题");
            }
            if (type < 1 || type >= TYPES.length) {
                throw new Refused(400, "1501", "需求类型错误");
            }
            int opSpec = intOf(b, "opSpec");
            int dateSpec = intOf(b, "dateSpec");
            Integer price = price(opSpec, dateSpec);
            if (price == null) {
                throw new Refused(400, "1502", "请选择品质和时间");
            }
            Map<String, Object> t = map("id", id(), "userId", u.id, "name", name.trim(), "type", type,
                    "typeString", TYPES[type], "intro", str(b, "intro"), "style", str(b, "style"), "genre", str(b, "genre"),
                    "bpm", intOf(b, "bpm"), "lyricContent", str(b, "lyricContent"),
                    "compositionUrl", url(str(b, "compositionUrl")), "singUrl", url(str(b, "singUrl")),
                    "image", url(str(b, "image")), "reference", url(str(b, "reference")),
                    "warrantType", intOf(b, "warrantType"), "workId", intOf(b, "workId"), "topic", intOf(b, "topic"), "opSpec", opSpec,
                    "dateSpec", dateSpec, "deposit", price, "days", DAYS[dateSpec], "state", 0, "status", 1,
                    "createTime", now(), "created", System.currentTimeMillis());
            if (price > 0) {
                Map<String, Object> o = map("id", id(), "orderNo", "TK" + System.currentTimeMillis() + t.get("id"),
                        "orderType", 1, "orderObjId", t.get("id"), "orderFee", (double) price, "payAmount", (double) price,
                        "payStatus", 0, "status", 0, "userId", u.id, "createTime", now());
                STORE.table("order").add(o);
                t.put("orderNo", o.get("orderNo"));
            }
            if ((int) t.get("workId") == 0) {
                // What was uploaded with the task, not one of the owner's works, stands as its work: the lyric to set, the audio to hear.
                Object lyric = resource(str(b, "lyricContent"), u.id), composition = resource((String) t.get("compositionUrl"), u.id), sing = resource((String) t.get("singUrl"), u.id);
                if (lyric != null || composition != null || sing != null) t.put("workInfo", map("id", 0, "name", t.get("name"), "lyricId", rid(lyric),
                        "compositionId", rid(composition), "singId", rid(sing), "lyricResource", lyric, "compositionResource", composition, "singResource", sing));
            }
            STORE.table("task").add(t);
            return view(t, u.id);
        });
        route("GET", "/task/list", req -> {
            Integer me = me(req);
            int type = req.intQuery("type", 0);
            String kw = req.query.get("keywords");
            int topic = req.intQuery("topic", 0);
            List<Map<String, Object>> list = where("task", t -> !Boolean.TRUE.equals(t.get("deleted")) && paid(t)
                    && (type == 0 || t.get("type").equals(type))
                    && (topic == 0 || Integer.valueOf(topic).equals(t.get("topic")))
                    && (kw == null || String.valueOf(t.get("name")).contains(kw) || String.valueOf(t.get("intro")).contains(kw))
                    && within(req, "minPrice", "maxPrice", (int) t.get("deposit"))
                    && within(req, "minDate", "maxDate", (int) t.get("days")));
            // the older lists ask for "like_count desc"
            int order = "like_count desc".equals(req.query.get("orderBy")) ? 3 : req.intQuery("orderBy", 0);
            Comparator<Map<String, Object>> by = order == 1 ? Comparator.comparingInt(t -> applies(t).size())
                    : order == 2 ? Comparator.comparingInt(t -> (int) t.get("deposit"))
                    : order == 3 ? Comparator.comparingInt(t -> where("like", l -> "task".equals(l.get("kind")) && l.get("targetId").equals(t.get("id"))).size())
                    : Comparator.comparingLong(t -> (long) t.get("created"));
            // sort 1 ascending, otherwise descending; without orderBy, newest first.
            list.sort(order != 0 && req.intQuery("sort", 2) == 1 ? by : by.reversed());
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> t : list) {
                views.add(view(t, me));
            }
            return page(views, req);
        });
        route("GET", "/task/detail", req -> view(task(req.intQuery("id", 0)), me(req)));

        // Submissions: a chosen work of the applicant's own, or one made on the spot.
        route("POST", "/task/apply", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> t = open(task(intOf(b, "id")), u);
            int workId = intOf(b, "workId");
            Map<String, Object> w = first("work", x -> x.get("id").equals(workId) && Integer.valueOf(u.id).equals(x.get("userId")));
            if (w == null) {
                throw new Refused(404, "1510", "作品不存在");
            }
            if (first("taskApply", a -> a.get("taskId").equals(t.get("id")) && a.get("workId").equals(workId)) != null) {
                throw new Refused(400, "1511", "该作品已投稿");
            }
            return apply(t, u, w, (String) w.get("name"), res(w, "lyric"), res(w, "composition"), res(w, "sing"));
        });
        route("POST", "/task/apply/quickCreate", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> t = open(task(intOf(b, "taskId")), u);
            String name = str(b, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new Refused(400, "1512", "请输入作品名称");
            }
            String lyric = str(b, "lyricContent");
            String composition = url(str(b, "compositionUrl"));
            String sing = url(str(b, "singUrl"));
            if (isEmpty(lyric) && isEmpty(composition) && isEmpty(sing)) {
                throw new Refused(400, "1513", "请上传作品内容");
            }
            return apply(t, u, null, name.trim(), resource(lyric, u.id), resource(composition, u.id), resource(sing, u.id));
        });
        route("GET", "/task/apply/list", req -> {
            Integer me = me(req);
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> a : applies(task(req.intQuery("taskId", 0)))) {
                views.add(applyView(a, me));
            }
            return page(views, req);
        });
        route("POST", "/task/select", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> t = task(intOf(b, "taskId"));
            if (!t.get("userId").equals(u.id)) {
                throw new Refused(403, "1520", "只有需求发布者可以选稿");
            }
            if (!paid(t)) {
                throw new Refused(400, "1521", "该需求未支付");
            }
            if ((int) t.get("state") >= 4) {
                throw new Refused(400, "1522", "该需求已选稿");
            }
            int applyId = intOf(b, "applyId");
            Map<String, Object> a = first("taskApply", x -> x.get("id").equals(applyId) && x.get("taskId").equals(t.get("id")));
            if (a == null) {
                throw new Refused(404, "1523", "投稿不存在");
            }
            Store.User author = STORE.users.get((Integer) a.get("userId"));
            int contractId = contract(t, "需求选稿协议", u.id, u.nickName, (int) a.get("userId"),
                    author == null ? "" : author.nickName, "Winning work: " + a.get("name"));
            t.put("state", 4);
            a.put("selected", 1);
            a.put("status", 2);
            return map("id", contractId, "contractId", contractId, "taskId", t.get("id"), "workId", a.get("workId"),
                    "userId", a.get("userId"), "selected", "1", "status", "2", "createTime", now());
        });

        // Try-sings: a voice recorded over a submission.
        route("GET", "/task/sing/list", req -> {
            int taskId = req.intQuery("taskId", 0);
            int applyId = req.intQuery("applyId", 0);
            Integer me = me(req);
            List<Object> views = new ArrayList<>();
            List<Map<String, Object>> list = where("taskSing", s -> s.get("taskId").equals(taskId) && (applyId == 0 || s.get("applyId").equals(applyId)));
            list.sort(Comparator.comparingInt(s -> -(int) s.get("id")));
            for (Map<String, Object> s : list) {
                Map<String, Object> v = new LinkedHashMap<>(s);
                v.put("likeCount", where("like", l -> "apply/sing".equals(l.get("kind")) && l.get("targetId").equals(s.get("id"))).size());
                v.put("likeId", likeId("apply/sing", (int) s.get("id"), me));
                v.put("commentCount", where("comment", c -> "apply/sing".equals(c.get("kind")) && c.get("targetId").equals(s.get("id"))).size());
                v.put("userInfo", avatar((int) s.get("userId")));
                views.add(v);
            }
            return page(views, req);
        });
        route("POST", "/task/sing/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            int taskId = intOf(b, "taskId");
            int applyId = intOf(b, "applyId");
            task(taskId);
            if (first("taskApply", a -> a.get("id").equals(applyId) && a.get("taskId").equals(taskId)) == null) {
                throw new Refused(404, "1530", "投稿不存在");
            }
            String audio = url(str(b, "audio"));
            if (isEmpty(audio)) {
                throw new Refused(400, "1531", "请先录音");
            }
            Map<String, Object> s = map("id", id(), "taskId", taskId, "applyId", applyId, "userId", u.id,
                    "singResource", resource(audio, u.id), "playCount", 0, "commentCount", 0, "status", 1, "createTime", now());
            s.put("singId", ((Map<?, ?>) s.get("singResource")).get("id"));
            STORE.table("taskSing").add(s);
            return s;
        });
        route("POST", "/task/sing/addPlaysCount", req -> {
            int id = intOf(req.json(), "id");
            Map<String, Object> s = first("taskSing", x -> x.get("id").equals(id));
            if (s == null) {
                throw new Refused(404, "1532", "试唱不存在");
            }
            s.put("playCount", (int) s.get("playCount") + 1);
            return s;
        });
        seed();
    }

    /** Qualities, each with a price per time; times carry the number of days. */
    private static void seed() {
        List<Object> dates = new ArrayList<>();
        String[] dateNames = {"", "3天", "7天", "15天", "30天"};
        for (int d = 1; d < dateNames.length; d++) {
            dates.add(map("id", d, "name", dateNames[d], "price", 0));
        }
        List<Object> ops = new ArrayList<>();
        String[][] opNames = {{"免费体验", "不收取押金"}, {"普通", "适合小样"}, {"优质", "适合正式发行"}, {"精品", "专业团队制作"}};
        int[] base = {0, 100, 300, 800};
        for (int o = 0; o < opNames.length; o++) {
            List<Object> detail = new ArrayList<>();
            for (int d = 1; d < dateNames.length; d++) {
                // A shorter time costs more: 3 days twice the 30-day price.
                detail.add(map("id", d, "name", dateNames[d], "price", base[o] * (2 * 30 - DAYS[d]) / 30));
            }
            ops.add(map("id", o + 1, "name", opNames[o][0], "desc", opNames[o][1], "detail", detail));
        }
        STORE.table("taskSpec").add(map("op", ops, "date", dates));
    }

    @SuppressWarnings("unchecked")
    private static Integer price(int opSpec, int dateSpec) {
        for (Object op : (List<Object>) STORE.table("taskSpec").get(0).get("op")) {
            Map<String, Object> o = (Map<String, Object>) op;
            if (o.get("id").equals(opSpec)) {
                for (Object d : (List<Object>) o.get("detail")) {
                    if (((Map<String, Object>) d).get("id").equals(dateSpec)) {
                        return (Integer) ((Map<String, Object>) d).get("price");
                    }
                }
            }
        }
        return null;
    }

    private static Integer me(Req req) {
        Store.User u = req.token == null ? null : STORE.byToken.get(req.token);
        return u == null ? null : u.id;
    }

    private static Map<String, Object> task(int id) throws Refused {
        Map<String, Object> t = first("task", x -> x.get("id").equals(id) && !Boolean.TRUE.equals(x.get("deleted")));
        if (t == null) {
            throw new Refused(404, "1503", "需求不存在");
        }
        return t;
    }

    private static Map<String, Object> order(Map<String, Object> t) {
        return t.get("orderNo") == null ? null : first("order", o -> o.get("orderNo").equals(t.get("orderNo")));
    }

    static boolean paid(Map<String, Object> t) {
        Map<String, Object> o = order(t);
        return o == null ? t.get("orderNo") == null : Integer.valueOf(1).equals(o.get("payStatus"));
    }

    /** A task that takes submissions from this user. */
    private static Map<String, Object> open(Map<String, Object> t, Store.User u) throws Refused {
        if (t.get("userId").equals(u.id)) {
            throw new Refused(400, "1504", "不能投稿自己的需求");
        }
        if (!paid(t)) {
            throw new Refused(400, "1505", "该需求未支付");
        }
        if ((int) t.get("state") >= 4) {
            throw new Refused(400, "1506", "该需求已选稿");
        }
        return t;
    }

    private static boolean within(Req req, String minKey, String maxKey, int value) {
        int min = req.intQuery(minKey, Integer.MIN_VALUE);
        int max = req.intQuery(maxKey, Integer.MAX_VALUE);
        return value >= min && value <= max;
    }

    static List<Map<String, Object>> applies(Map<String, Object> t) {
        List<Map<String, Object>> list = where("taskApply", a -> a.get("taskId").equals(t.get("id")));
        list.sort(Comparator.comparingInt(a -> -(int) a.get("id")));
        return list;
    }

    private static Map<String, Object> view(Map<String, Object> t, Integer me) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        v.remove("created");
        boolean paid = paid(t);
        v.put("payStatus", paid ? 1 : 0);
        v.put("deposited", paid);
        v.put("orderInfo", order(t));
        long left = (int) t.get("days") - (System.currentTimeMillis() - (long) t.get("created")) / 86400000L;
        v.put("days", (int) Math.max(0, left));
        v.put("ended", left <= 0 || (int) t.get("state") >= 4);
        v.put("selected", (int) t.get("state") >= 4);
        v.put("applyCount", applies(t).size());
        v.put("likeCount", where("like", l -> "task".equals(l.get("kind")) && l.get("targetId").equals(t.get("id"))).size());
        v.put("likeId", likeId("task", (int) t.get("id"), me));
        v.put("commentCount", where("comment", c -> "task".equals(c.get("kind")) && c.get("targetId").equals(t.get("id"))).size());
        Map<String, Object> owner = avatar((int) t.get("userId"));
        v.put("userInfo", owner);
        v.put("userNickName", owner.get("nickName"));
        v.put("userHeadImgUrl", owner.get("headImgUrl"));
        int workId = (int) t.get("workId");
        v.put("workInfo", workId == 0 ? t.get("workInfo") : first("work", w -> w.get("id").equals(workId)));
        // The task's steps, the one it stands at checked: published (unpaid), taking submissions, chosen.
        int at = !paid ? 1 : (int) t.get("state") >= 4 ? 3 : 2;
        List<Object> steps = new ArrayList<>();
        for (int i = 1; i <= PROCESS.length; i++) {
            steps.add(map("id", i, "processName", PROCESS[i - 1], "checked", i == at));
        }
        v.put("processService", steps);
        return v;
    }

    private static Map<String, Object> applyView(Map<String, Object> a, Integer me) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.remove("task");
        v.remove("workInfo");
        v.put("likeCount", where("like", l -> "apply".equals(l.get("kind")) && l.get("targetId").equals(a.get("id"))).size());
        v.put("likeId", likeId("apply", (int) a.get("id"), me));
        v.put("commentCount", where("comment", c -> "apply".equals(c.get("kind")) && c.get("targetId").equals(a.get("id"))).size());
        v.put("singCount", where("taskSing", s -> s.get("applyId").equals(a.get("id"))).size());
        v.put("userInfo", avatar((int) a.get("userId")));
        return v;
    }

    private static Map<String, Object> apply(Map<String, Object> t, Store.User u, Map<String, Object> work, String name,
                                             Object lyric, Object composition, Object sing) throws Refused {
        Store.User owner = STORE.users.get((Integer) t.get("userId"));
        int contractId = contract(t, "需求投稿协议", u.id, u.nickName, (int) t.get("userId"),
                owner == null ? "" : owner.nickName, "Submitted work: " + name);
        int id = id();
        Map<String, Object> a = map("id", id, "taskId", t.get("id"), "userId", u.id,
                "workId", work == null ? 0 : work.get("id"), "name", name, "lyricResource", lyric,
                "compositionResource", composition, "singResource", sing, "playCount", 0, "selected", 0, "status", 1,
                "isSigned", 0, "contractId", contractId, "createTime", now(), "task", t,
                "workInfo", work != null ? work : map("id", 0, "name", name, "lyricResource", lyric,
                        "compositionResource", composition, "singResource", sing));
        STORE.table("taskApply").add(a);
        return map("id", contractId, "contractId", contractId, "taskId", t.get("id"), "workId", a.get("workId"),
                "userId", u.id, "selected", "0", "status", "1", "isSigned", "0", "createTime", a.get("createTime"));
    }

    /** A contract to sign, party A the one who hands the work over; its text is a one-page PDF. */
    private static int contract(Map<String, Object> t, String title, int aId, String aName, int bId, String bName,
                                String line) {
        int contractId = id();
        String key = "contract/" + contractId + ".pdf";
        List<String> lines = new ArrayList<>();
        lines.add("Task ID: " + t.get("id") + "   Deposit: " + t.get("deposit"));
        lines.add(line);
        lines.add("Party A: user " + aId);
        lines.add("Party B: user " + bId);
        STORE.objects.put(key, WorkRoutes.pdf(title, lines));
        STORE.table("contract").add(map("id", contractId, "name", t.get("name") + title, "status", 1,
                "partyAId", aId, "partyAName", aName, "partyASignState", 0, "partyBId", bId, "partyBName", bName,
                "partyBSignState", 0, "content", url(key), "targetType", title.startsWith("需求选稿") ? "中标" : "投稿", "targetId", t.get("id"),
                "createTime", now()));
        return contractId;
    }

    private static Object res(Map<String, Object> work, String part) {
        return work.get(part + "Resource");
    }

    /** A resource record for content given as text or an address, or null for none. */
    private static Object resource(String content, int userId) {
        if (isEmpty(content)) {
            return null;
        }
        Map<String, Object> r = map("id", id(), "content", content, "userId", userId, "createTime", now());
        STORE.table("resource").add(r);
        return r;
    }

    private static Object rid(Object resource) {
        return resource == null ? 0 : ((Map<?, ?>) resource).get("id");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int likeId(String kind, int target, Integer me) {
        Map<String, Object> l = me == null ? null
                : first("like", x -> kind.equals(x.get("kind")) && x.get("targetId").equals(target) && x.get("userId").equals(me));
        return l == null ? 0 : (int) l.get("id");
    }

    static Map<String, Object> avatar(int userId) {
        Store.User u = STORE.users.get(userId);
        return u == null ? map("userId", userId) : map("userId", u.id, "nickName", u.nickName, "headImgUrl", MediaHosts.head(u.headImgUrl));
    }
}
