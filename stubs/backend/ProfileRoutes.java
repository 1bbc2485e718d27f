// Stand-in for the app's backend (not to be had): the routes of the first-run profile (roles, styles, plans, rank tags).
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.route;

final class ProfileRoutes {
    /** Per user: role, style, gender, rankTag, birthday, and the other first-run fields. */
    private static final Map<Integer, Map<String, Object>> PROFILES = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> ROLES = new ArrayList<>();
    private static final List<Map<String, Object>> STYLES = new ArrayList<>();
    private static final List<Map<String, Object>> RANK_TAGS = new ArrayList<>();

    private ProfileRoutes() {
    }

    static void register() {
        route("GET", "/common/roleAndStyle", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("roles", ROLES);
            r.put("styles", STYLES);
            return r;
        });
        route("GET", "/common/role/list", req -> ROLES); // each role as an option of its own
        route("GET", "/user/rankTags", req -> RANK_TAGS);
        route("GET", "/mine/roleAndStyle", req -> profile(req.user()));
        route("POST", "/mine/roleAndStyle/set", req -> {
            Store.User u = req.user();
            JsonObject body = req.json();
            Map<String, Object> p = profile(u);
            Integer[] role = ids(body, "role");
            Integer[] style = ids(body, "style");
            if (role == null || role.length == 0) {
                throw new Refused(400, "1020", "请至少选择一个角色");
            }
            p.put("role", role);
            if (style != null) p.put("style", style);
            copy(body, p, "rankTag", "birthday");
            if (body.has("gender")) u.gender = body.get("gender").getAsInt();
            u.withRole = true;
            return created(u);
        });
        route("POST", "/mine/role/set", req -> {
            Store.User u = req.user();
            JsonObject body = req.json();
            Integer[] role = ids(body, "role");
            if (role == null || role.length == 0) {
                throw new Refused(400, "1020", "请至少选择一个角色");
            }
            Map<String, Object> p = profile(u);
            p.put("role", role);
            copy(body, p, "rankTag", "birthday");
            if (body.has("gender")) u.gender = body.get("gender").getAsInt();
            u.withRole = true;
            return created(u);
        });
        route("POST", "/mine/style/set", req -> {
            Store.User u = req.user();
            Integer[] style = ids(req.json(), "style");
            if (style == null || style.length == 0) {
                throw new Refused(400, "1021", "请至少选择一个曲风");
            }
            profile(u).put("style", style);
            return created(u);
        });
        // The profile form; only the fields sent are changed.
        route("POST", "/mine/info/update", req -> {
            Store.User u = req.user();
            JsonObject body = req.json();
            String name = str(body, "nickName");
            if (name != null) {
                if (name.trim().isEmpty() || name.trim().length() > 8) {
                    throw new Refused(400, "1011", "请输入不超过8个字的昵称");
                }
                u.nickName = name.trim();
            }
            if (str(body, "headImgUrl") != null) u.headImgUrl = str(body, "headImgUrl");
            if (body.has("gender") && !body.get("gender").isJsonNull()) u.gender = body.get("gender").getAsInt();
            if (str(body, "moments") != null) u.moments = str(body, "moments");
            if (str(body, "introduction") != null) u.introduction = str(body, "introduction");
            copy(body, profile(u), "birthday", "fromUserPhone", "lat", "lng");
            return created(u);
        });

        seed();
    }

    private static void seed() {
        String[] roles = {"作词", "作曲", "编曲", "演唱", "混音", "制作人"};
        for (int i = 0; i < roles.length; i++) {
            ROLES.add(option(i + 1, roles[i], null));
        }
        // The fifth group is the plans the plan step offers.
        String[][] styles = {
                {"流行", "流行", "抒情", "舞曲"},
                {"摇滚", "摇滚", "朋克", "金属"},
                {"民谣", "民谣", "校园", "乡村"},
                {"国风", "古风", "戏腔", "民乐"},
                {"计划", "发布作品", "参与征集", "组建乐队", "学习创作"},
        };
        int id = 100;
        for (int g = 0; g < styles.length; g++) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (int c = 1; c < styles[g].length; c++) {
                children.add(option(++id, styles[g][c], null));
            }
            STYLES.add(option(g + 1, styles[g][0], children));
        }
        RANK_TAGS.add(rankTag(1, "少侠", "初入江湖的男生"));
        RANK_TAGS.add(rankTag(2, "女侠", "初入江湖的女生"));
    }

    private static Map<String, Object> option(int id, String name, List<Map<String, Object>> children) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        if (children != null) o.put("children", children);
        return o;
    }

    private static Map<String, Object> rankTag(int type, String name, String remark) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("type", type);
        t.put("rankName", name);
        t.put("tag", name);
        t.put("remark", remark);
        return t;
    }

    static Map<String, Object> profile(Store.User u) {
        Map<String, Object> p = PROFILES.computeIfAbsent(u.id, k -> new ConcurrentHashMap<>());
        p.put("gender", u.gender);
        return p;
    }

    private static Map<String, Object> created(Store.User u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", u.id);
        r.put("userId", u.id);
        r.put("userNickName", u.nickName);
        r.put("userHeadImgUrl", MediaHosts.head(u.headImgUrl));
        r.put("createTime", System.currentTimeMillis());
        r.put("status", 1);
        return r;
    }

    private static Integer[] ids(JsonObject body, String key) {
        if (!body.has(key) || !body.get(key).isJsonArray()) return null;
        JsonArray a = body.getAsJsonArray(key);
        Integer[] ids = new Integer[a.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = a.get(i).getAsInt();
        }
        return ids;
    }

    private static void copy(JsonObject body, Map<String, Object> into, String... keys) {
        for (String k : keys) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) into.put(k, e.getAsString());
        }
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
