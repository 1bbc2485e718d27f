// Stand-in for the app's backend (not to be had): the routes of scripts (screenplays) and their dubbing works.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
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
 * Tables: screenplayTag, screenplay (duration in ms, usageCount = number of dubbings made of it),
 * dubbing (a user's dubbing of a screenplay; playCount counted by addPlaysCount). Likes and
 * comments on a dubbing are the "dubbing" kind of the like and comment tables.
 */
final class ScriptRoutes {
    private ScriptRoutes() {
    }

    static void register() {
        route("GET", "/screenplay/tag/list", req -> STORE.table("screenplayTag"));
        route("GET", "/screenplay/list", req -> {
            int tagId = req.intQuery("tagId", 0);
            int min = req.intQuery("minDuration", -1);
            int max = req.intQuery("maxDuration", 0);
            String kw = req.query.get("keywords");
            List<Map<String, Object>> list = where("screenplay", s -> {
                long minutes = ((Number) s.get("duration")).longValue() / 60000;
                return !Integer.valueOf(0).equals(s.get("status")) && (tagId == 0 || tagIds(s).contains(tagId))
                        && (min < 0 || (minutes >= min && (max == 0 || minutes < max)))
                        && (kw == null || String.valueOf(s.get("name")).contains(kw));
            });
            // orderBy 1: most dubbed first; otherwise newest first.
            list.sort(req.intQuery("orderBy", 2) == 1
                    ? Comparator.comparingInt(s -> -(int) s.get("usageCount"))
                    : Comparator.comparingInt(s -> -(int) s.get("screenplayId")));
            return page(list, req);
        });
        route("GET", "/screenplay/detail", req -> screenplay(req.intQuery("id", 0)));
        route("POST", "/screenplay/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            String name = str(b, "name");
            if (name == null || name.trim().isEmpty() || name.trim().length() > 30) {
                throw new Refused(400, "1600", "请输入不超过30个字的剧本名称");
            }
            String part = str(b, "part");
            if (part == null || part.trim().isEmpty() || part.length() > 5000) {
                throw new Refused(400, "1601", "请输入不超过5000个字的台词");
            }
            if (isEmpty(str(b, "content")) || isEmpty(str(b, "original"))) {
                throw new Refused(400, "1602", "请上传原视频和配音视频");
            }
            Map<String, Object> s = map("screenplayId", id(), "userId", u.id, "name", name.trim(),
                    "role", str(b, "role"), "part", part.trim(), "intro", str(b, "intro"),
                    "content", url(str(b, "content")), "original", url(str(b, "original")), "image", url(str(b, "image")),
                    "duration", b.has("duration") ? b.get("duration").getAsLong() : 0L, "usageCount", 0,
                    "tagIds", new ArrayList<Integer>(), "createTime", now(), "status", 0);   // 0: under review
            s.put("id", s.get("screenplayId"));
            STORE.table("screenplay").add(s);
            return null;
        });

        route("GET", "/screenplay/dubbing/list", req -> {
            Integer me = me(req);
            int screenplayId = req.intQuery("screenplayId", 0);
            int userId = req.intQuery("userId", 0);
            String kw = req.query.get("keywords");
            List<Map<String, Object>> list = where("dubbing", d -> (screenplayId == 0 || d.get("screenplayId").equals(screenplayId))
                    && (userId == 0 || d.get("userId").equals(userId))
                    && (kw == null || String.valueOf(d.get("name")).contains(kw) || String.valueOf(d.get("screenplayName")).contains(kw)));
            list.sort(Comparator.comparingInt(d -> -(int) d.get("id")));
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> d : list) {
                views.add(view(d, me));
            }
            return page(views, req);
        });
        route("GET", "/screenplay/dubbing/detail", req -> view(dubbing(req.intQuery("id", 0)), me(req)));
        route("GET", "/screenplay/dubbing/addPlaysCount", req -> {
            Map<String, Object> d = dubbing(req.intQuery("id", 0));
            synchronized (d) {
                d.put("playCount", (int) d.get("playCount") + 1);
            }
            return null;
        });
        route("POST", "/screenplay/create/dubbing", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> s = screenplay(intOf(b, "screenplayId"));
            String name = str(b, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new Refused(400, "1610", "请输入作品名字");
            }
            if (isEmpty(str(b, "content"))) {
                throw new Refused(400, "1611", "请上传配音视频");
            }
            int id = id();
            Map<String, Object> d = map("id", id, "dubbingId", id, "screenplayId", s.get("screenplayId"),
                    "screenplayName", s.get("name"), "name", name.trim(), "content", url(str(b, "content")),
                    "image", url(str(b, "image")), "duration", (int) (((Number) s.get("duration")).longValue() / 1000),
                    "playCount", 0, "userId", u.id, "tags", tags(s), "createTime", now());
            STORE.table("dubbing").add(d);
            synchronized (s) {
                s.put("usageCount", (int) s.get("usageCount") + 1);
            }
            return view(d, u.id);
        });
        seed();
    }

    /** Tags, and two scripts whose videos this server holds. */
    private static void seed() {
        String[] tags = {"搞笑", "影视", "动漫", "方言"};
        for (int i = 0; i < tags.length; i++) {
            STORE.table("screenplayTag").add(map("id", i + 1, "name", tags[i], "tagName", tags[i], "status", 1));
        }
        String[][] plays = {{"经典台词挑战", "旁白", "你好，欢迎来到配音世界。", "1"}, {"动漫名场面", "主角", "我一定会成为最强的！", "3"}};
        for (String[] p : plays) {
            int id = id();
            String key = "screenplay/" + id + ".mp4";
            STORE.objects.put(key, ("screenplay video " + id).getBytes(StandardCharsets.UTF_8));
            List<Integer> tagIds = new ArrayList<>();
            tagIds.add(Integer.parseInt(p[3]));
            STORE.table("screenplay").add(map("id", id, "screenplayId", id, "userId", 0, "name", p[0], "role", p[1],
                    "part", p[2], "intro", p[0], "content", url(key), "original", url(key), "image", null,
                    "duration", 90000L, "usageCount", 0, "tagIds", tagIds, "createTime", now()));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> tagIds(Map<String, Object> s) {
        return (List<Integer>) s.get("tagIds");
    }

    private static List<Object> tags(Map<String, Object> s) {
        List<Object> out = new ArrayList<>();
        for (Integer id : tagIds(s)) {
            Map<String, Object> t = first("screenplayTag", x -> x.get("id").equals(id));
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    private static Integer me(Req req) {
        Store.User u = req.token == null ? null : STORE.byToken.get(req.token);
        return u == null ? null : u.id;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, Object> screenplay(int id) throws Refused {
        Map<String, Object> s = first("screenplay", x -> x.get("screenplayId").equals(id));
        if (s == null) {
            throw new Refused(404, "1603", "剧本不存在");
        }
        return s;
    }

    private static Map<String, Object> dubbing(int id) throws Refused {
        Map<String, Object> d = first("dubbing", x -> x.get("id").equals(id));
        if (d == null) {
            throw new Refused(404, "1612", "配音作品不存在");
        }
        return d;
    }

    private static Map<String, Object> view(Map<String, Object> d, Integer me) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        int id = (int) d.get("id");
        v.put("likeCount", where("like", l -> "dubbing".equals(l.get("kind")) && l.get("targetId").equals(id)).size());
        Map<String, Object> like = me == null ? null
                : first("like", l -> "dubbing".equals(l.get("kind")) && l.get("targetId").equals(id) && l.get("userId").equals(me));
        v.put("likeId", like == null ? 0 : like.get("id"));
        v.put("commentCount", where("comment", c -> "dubbing".equals(c.get("kind")) && c.get("targetId").equals(id)).size());
        Map<String, Object> user = TaskRoutes.avatar((int) d.get("userId"));
        user.put("followed", me != null && first("follow", f -> me.equals(f.get("fromUserId")) && d.get("userId").equals(f.get("toUserId"))) != null);
        v.put("userInfo", user);
        return v;
    }
}
