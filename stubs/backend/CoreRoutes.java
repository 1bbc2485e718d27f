// Stand-in for the app's backend (not to be had): the routes of the way in (login, profile) and the main tabs.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

final class CoreRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;

    private CoreRoutes() {
    }

    static void register() {
        // One-key login: the carrier token stands for the device's number ("phone:<number>", or
        // the token itself as an opaque number).
        route("POST", "/login/onekey", req -> {
            String token = req.str("token");
            String phone = token == null ? null : com.mobile.auth.gatewayauth.CarrierGateway.verify(token,
                    System.getProperty("pns.secret", "YOUR_AUTH_SDK_INFO"));
            if (phone == null) {
                throw new Refused(400, "1000", "一键登录失败");
            }
            return login(STORE.userForPhone(phone));
        });
        route("POST", "/login/send", req -> {
            String phone = req.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Refused(400, "1002", "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            STORE.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE_MS)});
            BackendServer.log("SMS code for " + phone + ": " + code);
            return null;
        });
        route("POST", "/login/sms", req -> {
            String phone = req.str("phone");
            String code = req.str("code");
            String[] sent = phone == null ? null : STORE.smsCodes.get(phone);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
                throw new Refused(400, "1003", "验证码已失效，请重新获取");
            }
            if (!sent[0].equals(code)) {
                throw new Refused(400, "1001", "验证码错误");
            }
            STORE.smsCodes.remove(phone);
            return login(STORE.userForPhone(phone));
        });

        route("GET", "/user/getUserInfo", req -> avatar(find(req.intQuery("userId", 0))));
        route("GET", "/agora/im/userInfo", req -> {
            List<Object> list = new ArrayList<>();
            String ids = req.query.get("userIds");
            if (ids != null) {
                for (String id : ids.split(",")) {
                    Store.User u = STORE.users.get(parse(id.trim()));
                    if (u != null) {
                        list.add(avatar(u));
                    }
                }
            }
            return list;
        });
        route("POST", "/user/avatar/update", req -> {
            Store.User u = req.user();
            String avatar = req.str("avatar");
            if (avatar == null || avatar.isEmpty()) {
                throw new Refused(400, "1010", "头像不能为空");
            }
            u.headImgUrl = avatar;
            return null;
        });
        route("POST", "/user/nickname/update", req -> {
            Store.User u = req.user();
            String name = req.str("nickname");
            if (name == null || name.trim().isEmpty() || name.trim().length() > 8) {
                throw new Refused(400, "1011", "请输入不超过8个字的昵称");
            }
            u.nickName = name.trim();
            return null;
        });
        route("GET", "/user/certify/list", req -> {
            Store.User u = req.user();
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> c : STORE.table("certify")) {
                if (Integer.valueOf(u.id).equals(c.get("userId"))) {
                    mine.add(c);
                }
            }
            return mine;
        });

        // Main tabs: pages and lists of what the store holds.
        route("GET", "/musician/role/list", req -> STORE.table("musicianRole"));
        // Musicians, of one role when roleId names one (the rows carry role names).
        route("GET", "/musician/list", req -> {
            int roleId = req.intQuery("roleId", 0);
            Object role = null;
            for (Map<String, Object> r : STORE.table("musicianRole")) {
                if (Integer.valueOf(roleId).equals(r.get("id"))) {
                    role = r.get("name");
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : STORE.table("musician")) {
                Object roles = m.get("roles");
                if (roleId == 0 || roles instanceof List && ((List<?>) roles).contains(role)) {
                    // with the count of the musician's listed works and the newest of them (the home card's work)
                    Map<String, Object> row = new LinkedHashMap<>(m);
                    row.put("avatar", WorkRoutes.url((String) m.get("avatar")));   // the pictures' keys as their addresses
                    row.put("background", WorkRoutes.url((String) m.get("background")));
                    List<Map<String, Object>> works = WorkRoutes.where("work", w -> Objects.equals(m.get("userId"), w.get("userId"))
                            && Integer.valueOf(0).equals(w.getOrDefault("mineState", 0)));
                    row.put("worksCount", works.size());
                    row.put("followed", req.token != null && MineRoutes.has("musicianFollow", req.user().id, m.get("musicianId")));
                    if (!works.isEmpty()) {
                        Map<String, Object> w = works.get(works.size() - 1);
                        row.put("workDto", WorkRoutes.map("workId", w.get("id"), "name", w.get("name"), "intro", w.get("intro"),
                                "coverImage", w.get("coverImage"), "singUrl", content(w.get("singResource")),
                                "compositionUrl", content(w.get("compositionResource"))));
                    }
                    out.add(row);
                }
            }
            return page(out, req);
        });
        route("GET", "/task/topic", req -> STORE.table("taskTopic"));
        route("GET", "/group/mayLike", req -> {
            Store.User u = req.user();
            int limit = req.intQuery("limit", 10);
            List<Map<String, Object>> other = new ArrayList<>();
            for (Map<String, Object> g : STORE.table("group")) {
                if (!members(g).contains(u.id) && other.size() < limit) {
                    other.add(g);
                }
            }
            return other;
        });
        route("GET", "/group/subject/list", req -> page(STORE.table("groupSubject"), req));

        seed();
    }

    /** Reference data a fresh backend starts with: musician roles and task topics, with their pictures. */
    private static void seed() {
        String[] roles = {"作词", "作曲", "编曲", "演唱", "混音"};
        for (int i = 0; i < roles.length; i++) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", i + 1);
            r.put("name", roles[i]);
            STORE.table("musicianRole").add(r);
        }
        String[] topics = {"词曲征集", "翻唱", "配音", "编曲"};
        int[] colours = {0xBCAAA4, 0x90CAF9, 0xA5D6A7, 0xFFCC80};
        for (int i = 0; i < topics.length; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", i + 1);
            t.put("name", topics[i]);
            STORE.objects.put("task/topic/" + (i + 1) + ".png", MediaHosts.placeholderImage(colours[i]));
            t.put("image", MediaHosts.MEDIA_HOST + "task/topic/" + (i + 1) + ".png");
            t.put("sort", i);
            t.put("status", 1);
            STORE.table("taskTopic").add(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> members(Map<String, Object> group) {
        return (List<Integer>) group.computeIfAbsent("memberIds", k -> new ArrayList<Integer>());
    }

    /** A work's resource file (its composition or song), or null where it has none. */
    private static Object content(Object resource) {
        return resource instanceof Map ? ((Map<?, ?>) resource).get("content") : null;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Store.User find(int id) throws Refused {
        Store.User u = STORE.users.get(id);
        if (u == null) {
            throw new Refused(404, "1404", "用户不存在");
        }
        return u;
    }

    /** Gives the user a new session token; the old one stops working. */
    private static Map<String, Object> login(Store.User u) {
        synchronized (u) {
            if (u.token != null) {
                STORE.byToken.remove(u.token);
            }
            u.token = UUID.randomUUID().toString().replace("-", "");
            STORE.byToken.put(u.token, u);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", u.id);
        r.put("username", u.nickName);
        r.put("avatar", MediaHosts.head(u.headImgUrl));
        r.put("withRole", u.withRole);
        r.put("token", u.token);
        return r;
    }

    private static Map<String, Object> avatar(Store.User u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", u.id);
        r.put("nickName", u.nickName);
        r.put("headImgUrl", MediaHosts.head(u.headImgUrl));
        r.put("gender", u.gender);
        r.put("moments", u.moments);
        return r;
    }
}
